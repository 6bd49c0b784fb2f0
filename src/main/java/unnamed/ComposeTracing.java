package unnamed;

/**
 * Compose's composition tracing hooks under MainActivity's names ({@link ComposeTrace} holds them).
 */
public final class ComposeTracing {
    private ComposeTracing() {
    }

    public static boolean isTracing() {
        return ComposeTrace.isTraceInProgress();
    }

    public static void traceStart(int key, int dirty1, int dirty2, String info) {
        ComposeTrace.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEnd() {
        ComposeTrace.traceEventEnd();
    }
}
