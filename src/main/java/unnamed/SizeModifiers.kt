package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose's size modifiers under the decompiled code's names; bit 0 of `defaults` takes the default fraction. */
object SizeModifiers {
    @JvmStatic
    @JvmName("fillMaxWidth\$default")
    fun fillMaxWidth(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        fillMaxWidthDefault(modifier, fraction, defaults, marker)

    @JvmStatic
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (defaults and 1 != 0) 1f else fraction)

    @JvmStatic
    @JvmName("fillMaxSize\$default")
    fun fillMaxSize(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (defaults and 1 != 0) 1f else fraction)

    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
}
