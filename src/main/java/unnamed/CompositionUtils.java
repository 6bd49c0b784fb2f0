package unnamed;

import androidx.compose.runtime.Composer;

/** The same runtime calls as ComposeRuntime under the names the PIN dialog uses. */
public final class CompositionUtils {
    private CompositionUtils() {
    }

    public static long currentKeyHash(Composer composer, int changed) {
        return ComposeRuntime.currentCompositeKeyHash(composer, changed);
    }

    public static void invalidApplier() {
        ComposeRuntime.invalidApplier();
    }
}
