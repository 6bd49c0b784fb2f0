/*
 * Builds matching Material 3 and Material 2 colour sets from one palette and nests the two themes,
 * so components from either library inside the content get the same primary and secondary colours
 * in light and dark.
 */
package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norbelia.total.ui.AGTheme

private val Primary = Color(0xFF1E6FD9)
private val PrimaryDark = Color(0xFF8AB4F8)
private val Secondary = Color(0xFFE8590C)

/**
 * Applies the app's theme to its content: Material 3's colour scheme and typography, and the same
 * colours for the Material 2 components.
 */
@Composable
fun AGThemeCompose(theme: AGTheme, content: @Composable () -> Unit) {
    // Dark only when the theme follows the system and the system is dark; a theme other than
    // FOLLOW_SYSTEM would get the light colours.
    val dark = theme == AGTheme.FOLLOW_SYSTEM && isSystemInDarkTheme()
    val scheme = if (dark) {
        darkColorScheme(primary = PrimaryDark, secondary = Secondary)
    } else {
        lightColorScheme(primary = Primary, secondary = Secondary)
    }
    val colors = if (dark) {
        darkColors(primary = PrimaryDark, secondary = Secondary)
    } else {
        lightColors(primary = Primary, secondary = Secondary)
    }
    // Material 2's theme sits inside Material 3's, so both libraries' theme values are set while
    // the content runs.
    androidx.compose.material3.MaterialTheme(colorScheme = scheme) {
        androidx.compose.material.MaterialTheme(colors = colors, content = content)
    }
}
