package unnamed;

import android.util.Patterns;

public final class UrlUtil {
    private UrlUtil() {
    }

    /** True for a web address or domain such as "example.com". */
    public static boolean isValid(String text) {
        return Patterns.WEB_URL.matcher(text).matches();
    }
}
