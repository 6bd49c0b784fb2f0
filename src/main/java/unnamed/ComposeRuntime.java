package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;

/** Compose runtime calls of an inlined layout (key hash, applier check) under the decompiled code's names. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static long currentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
