package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's padding modifier under the decompiled code's name; bits 0 and 1 of `defaults` take 0dp. */
object Paddings {
    @JvmStatic
    @JvmName("padding\$default")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, defaults: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal,
            vertical = if (defaults and 2 != 0) 0.dp else vertical,
        )
}
