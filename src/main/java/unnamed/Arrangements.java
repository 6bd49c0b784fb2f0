package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement under the decompiled code's name. */
public final class Arrangements {
    public static final Arrangements INSTANCE = new Arrangements();

    private Arrangements() {
    }

    public Arrangement.Vertical top() {
        return Arrangement.INSTANCE.getTop();
    }
}
