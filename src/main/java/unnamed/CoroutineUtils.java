/*
 * Starts or resumes a continuation through interception. Any throwable raised on that path is
 * first delivered to the completion as a failure result and then rethrown unchecked, so the caller
 * also sees it.
 */
package unnamed;

public abstract class CoroutineUtils {
    // Resumes the completion with the failure, then rethrows it unchecked.
    private static final void resumeWithFailureAndRethrow(fj3 completion, Throwable th) {
        mi9.a companion = mi9.b;
        completion.resumeWith(mi9.b(oi9.a(th)));
        throw sneakyThrow(th);
    }

    public static final void resumeCancellable(fj3 continuation, fj3 completion) {
        try {
            // The continuation is intercepted first, then resumed with a success result wrapping
            // ywb.a.
            fj3 intercepted = za6.c(continuation);
            mi9.a companion = mi9.b;
            f74.b(intercepted, mi9.b(ywb.a));
        } catch (Throwable th) {

            resumeWithFailureAndRethrow(completion, th);

        }
    }

    public static final void startCoroutineCancellable(nc5 block, Object receiver, fj3 completion) {
        try {
            // za6.a builds the continuation from block, receiver and completion, and it is
            // intercepted before the same resume step as resumeCancellable.
            fj3 intercepted = za6.c(za6.a(block, receiver, completion));
            mi9.a companion = mi9.b;
            f74.b(intercepted, mi9.b(ywb.a));
        } catch (Throwable th) {

            resumeWithFailureAndRethrow(completion, th);

        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
