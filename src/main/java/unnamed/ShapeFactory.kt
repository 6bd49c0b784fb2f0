package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Compose's RoundedCornerShape under the decompiled code's name. */
object ShapeFactory {
    @JvmStatic
    @JvmName("roundedCornerShape")
    fun roundedCornerShape(size: Dp): Shape = RoundedCornerShape(size)
}
