package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy under the decompiled code's name; bits 0-3 of `defaults` keep alpha, red, green, blue. */
object ColorUtils {
    @JvmStatic
    @JvmName("copy\$default")
    fun copy(color: Color, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Color =
        color.copy(
            alpha = if (defaults and 1 != 0) color.alpha else alpha,
            red = if (defaults and 2 != 0) color.red else red,
            green = if (defaults and 4 != 0) color.green else green,
            blue = if (defaults and 8 != 0) color.blue else blue,
        )


    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
