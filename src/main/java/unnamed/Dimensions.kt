package unnamed

import androidx.compose.ui.unit.Dp

/** Compose's Dp under the name the PIN dialog uses. */
object Dimensions {
    @JvmStatic
    @JvmName("dp")
    fun dp(value: Float): Dp = DpUnits.dp(value)
}
