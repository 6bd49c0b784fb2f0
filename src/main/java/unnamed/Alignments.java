package unnamed;

import androidx.compose.ui.Alignment;

/** Compose's Alignment companion under the decompiled code's name. */
public final class Alignments {
    public static final Alignments COMPANION = new Alignments();

    private Alignments() {
    }

    public Alignment.Horizontal start() {
        return Alignment.Companion.getStart();
    }
}
