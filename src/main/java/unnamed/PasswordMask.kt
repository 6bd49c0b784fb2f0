package unnamed

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Compose's PasswordVisualTransformation as the decompiled code constructs it: bit 0 of `defaults`
 * takes the default mask character.
 */
@Suppress("UNUSED_PARAMETER")
class PasswordMask(mask: Char, defaults: Int, marker: Any?) : VisualTransformation by (
    if (defaults and 1 != 0) PasswordVisualTransformation() else PasswordVisualTransformation(mask)
)
