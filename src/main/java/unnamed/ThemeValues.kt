package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/** The app theme's colours ([AppTheme]) and typography as AGThemeCompose sets them, under the PIN dialog's names. */
object ThemeValues {
    @Composable
    @ReadOnlyComposable
    fun colors(): AppTheme.Colors = AppTheme.colors()

    @Composable
    @ReadOnlyComposable
    fun typography(): Type = Type(MaterialTheme.typography)

    class Type(private val typography: Typography) {
        fun smallBody(): TextStyle = typography.bodySmall
    }
}
