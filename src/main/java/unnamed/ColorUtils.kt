package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Compose colours held as their packed long value, for Java callers.
 */
object ColorUtils {
    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorHashCode(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
