package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose's composable-lambda factories (ComposableLambdaKt) under the decompiled code's names. The
 * result is typed by its target (a Function2 or Function3 slot, such as a Kotlin
 * {@code @Composable () -> Unit} parameter), as the Kotlin code had it.
 */
@SuppressWarnings("unchecked")
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static <T> T rememberComposableLambda(int key, boolean tracked, Object block, Composer composer,
            int changed) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** A composable lambda remembered in the current composition. */
    public static <T> T remember(int key, boolean tracked, Object block, Composer composer, int changed) {
        return rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** A composable lambda created outside of a composition. */
    public static <T> T composableLambdaInstance(int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    public static <T> T create(int key, boolean tracked, Object block) {
        return composableLambdaInstance(key, tracked, block);
    }
}
