package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy(alpha) for Java, which cannot call it by its mangled name, and Color's equals, hashCode and toString. */
object ColorUtils {
    @JvmStatic
    @JvmName("copy")
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
