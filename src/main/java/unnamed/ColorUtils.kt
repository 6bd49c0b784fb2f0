package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy(alpha) and Color.toString for Java, which cannot call them by their mangled names. */
object ColorUtils {
    @JvmStatic
    @JvmName("copy")
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
