package unnamed

import androidx.compose.material.Colors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The theme values that AGThemeCompose sets: its Material colours and Material 3 typography.
 */
object MaterialThemeRef {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = androidx.compose.material.MaterialTheme.colors

    val typography: Typography
        @Composable @ReadOnlyComposable get() = androidx.compose.material3.MaterialTheme.typography
}
