/*
 * Each function forwards its arguments unchanged to Material 3's CardDefaults and fixes a plain
 * JVM name with @JvmName. The Kotlin defaults help only Kotlin callers: with no @JvmOverloads,
 * Java must pass every argument.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.CardDefaults as M3CardDefaults

/** Material 3's CardDefaults colours and elevation for Java, which cannot call their mangled names. */
object CardDefaults {
    /**
     * Content colour defaults to contentColorFor the container, and disabled content to that
     * colour at alpha 0.38; for example, white content gives white at 0.38 when disabled.
     */
    @Composable
    @JvmName("cardColors")
    fun cardColors(
        containerColor: Color,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f),
    ): CardColors = M3CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * Every state defaults to defaultElevation, so passing only 2.dp gives a card that stays at
     * 2.dp when pressed, focused, hovered, dragged or disabled.
     */
    @Composable
    @JvmName("cardElevation")
    fun cardElevation(
        defaultElevation: Dp,
        pressedElevation: Dp = defaultElevation,
        focusedElevation: Dp = defaultElevation,
        hoveredElevation: Dp = defaultElevation,
        draggedElevation: Dp = defaultElevation,
        disabledElevation: Dp = defaultElevation,
    ): CardElevation = M3CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation,
    )
}
