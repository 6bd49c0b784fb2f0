package unnamed;

import toast.ToastUtils;

/**
 * The browser's name for {@link ToastUtils}.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(int resId) {
        ToastUtils.show(resId);
    }

    public static void show(String message) {
        ToastUtils.show(message);
    }
}
