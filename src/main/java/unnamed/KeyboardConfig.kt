package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList

/**
 * Compose's KeyboardOptions as the decompiled code constructs it (the arguments of its default
 * constructor). The callers set only the keyboard type; `defaults` marks the rest as KeyboardOptions'
 * own defaults.
 */
@Suppress("UNUSED_PARAMETER")
class KeyboardConfig(
    capitalization: Int,
    autoCorrectEnabled: Boolean?,
    keyboardType: Any,
    imeAction: Int,
    platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?,
    hintLocales: LocaleList?,
    defaults: Int,
    marker: Any?,
) {
    val options = KeyboardOptions(keyboardType = keyboardType as KeyboardType)
}
