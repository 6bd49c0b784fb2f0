package unnamed;

import android.widget.Toast;

/**
 * Short toasts over the application context.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(int resId) {
        Toast.makeText(ContextHolder.get(), resId, Toast.LENGTH_SHORT).show();
    }
}
