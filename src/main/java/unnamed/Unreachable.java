package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a `when` branch that no constant matches, under the decompiled code's name. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
