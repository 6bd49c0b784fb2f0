package unnamed;

import androidx.compose.runtime.ComposerKt;

/** Compose's composition tracing (ComposerKt) under the decompiled code's two sets of names. */
public final class ComposeTrace {
    private ComposeTrace() {
    }

    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }

    public static boolean isTracing() {
        return isTraceInProgress();
    }

    public static void eventStart(int key, int dirty1, int dirty2, String info) {
        traceEventStart(key, dirty1, dirty2, info);
    }

    public static void eventEnd() {
        traceEventEnd();
    }
}
