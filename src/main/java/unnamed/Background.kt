package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's background modifier under the decompiled code's name; bit 1 of `defaults` takes the default shape. */
object Background {
    @JvmStatic
    @JvmName("background\$default")
    fun background(modifier: Modifier, color: Color, shape: Shape?, defaults: Int, marker: Any?): Modifier =
        modifier.background(color, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)
}
