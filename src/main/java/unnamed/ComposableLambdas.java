package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose's composable-lambda holders for Java callers. They return the plain function type so
 * that the lambda can be handed to a Kotlin {@code @Composable () -> Unit} parameter.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** A composable lambda remembered in the current composition. */
    @SuppressWarnings("rawtypes")
    public static Function2 remember(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** A composable lambda created outside of a composition. */
    @SuppressWarnings("rawtypes")
    public static Function2 create(int key, boolean tracked, Object block) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
