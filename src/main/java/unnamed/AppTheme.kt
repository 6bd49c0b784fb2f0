package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app theme's colours as AGThemeCompose sets them (Material 3's colour scheme), with getters that Java can call (the scheme's own are mangled). */
object AppTheme {
    @Composable
    @ReadOnlyComposable
    fun colors(): Colors = Colors(MaterialTheme.colorScheme)

    class Colors(private val scheme: ColorScheme) {
        @get:JvmName("getSurfaceContainerHighest")
        val surfaceContainerHighest: Color get() = scheme.surfaceContainerHighest

        @get:JvmName("getOutline")
        val outline: Color get() = scheme.outline

        @get:JvmName("getBackground")
        val background: Color get() = scheme.background
    }
}
