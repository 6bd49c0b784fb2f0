package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's Dp under the decompiled code's name. */
object DpUnits {
    @JvmStatic
    @JvmName("dp")
    fun dp(value: Float): Dp = value.dp
}
