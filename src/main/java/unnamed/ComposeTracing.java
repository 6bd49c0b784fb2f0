package unnamed;

import androidx.compose.runtime.ComposerKt;

/**
 * Compose's composition tracing hooks.
 */
public final class ComposeTracing {
    private ComposeTracing() {
    }

    public static boolean isTracing() {
        return ComposerKt.isTraceInProgress();
    }

    public static void traceStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEnd() {
        ComposerKt.traceEventEnd();
    }
}
