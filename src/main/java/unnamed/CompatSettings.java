package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * AppCompat's switch for vector drawables referenced from resources.
 */
public final class CompatSettings {
    private CompatSettings() {
    }

    public static void setEnabled(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
