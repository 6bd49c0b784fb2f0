package unnamed

import androidx.compose.ui.text.input.KeyboardType

/** Compose's KeyboardType values under the decompiled code's names (boxed, for KeyboardConfig). */
object KeyboardTypes {
    @JvmField
    val KINDS = Kinds()

    class Kinds {
        fun numberPassword(): Any = KeyboardType.NumberPassword
    }
}
