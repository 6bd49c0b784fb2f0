package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The Composer's companion (its empty-slot marker) under the decompiled code's name; the composer
 * itself is Compose's own Composer.
 */
public final class ComposeContext {
    public static final Companion COMPANION = new Companion();

    private ComposeContext() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Object empty() {
            return Composer.Companion.getEmpty();
        }
    }
}
