package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Compose's RoundedCornerShape(Dp) for Java, which cannot call it by its mangled name. */
object ShapeFactory {
    @JvmStatic
    @JvmName("RoundedCornerShape")
    fun RoundedCornerShape(size: Dp): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(size)
}
