package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app theme's colours and typography as AGThemeCompose sets them, under the PIN dialog's names. */
object ThemeValues {
    @Composable
    @ReadOnlyComposable
    fun colors(): Colors = Colors(MaterialTheme.colorScheme)

    @Composable
    @ReadOnlyComposable
    fun typography(): Type = Type(MaterialTheme.typography)

    class Colors(private val scheme: ColorScheme) {
        @JvmName("error")
        fun error(): Color = scheme.error
    }

    class Type(private val typography: Typography) {
        fun smallBody(): TextStyle = typography.bodySmall
    }
}
