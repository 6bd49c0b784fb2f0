package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Material 3's HorizontalDivider for Java, which cannot call its mangled name. */
object Dividers {
    @Composable
    @JvmStatic
    @JvmName("HorizontalDivider")
    fun HorizontalDivider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) = androidx.compose.material3.HorizontalDivider(modifier, thickness, color)
}
