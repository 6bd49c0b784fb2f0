/*
 * Builds seven filled black polygon icons on a 24-unit viewport, once, when the file's values are
 * first initialised. Each is exposed through an extension property on Icons.Filled, so callers can
 * write Icons.Default.name. The colour comes from the tint wherever the icon is drawn.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Placeholder icons of the hot-intent bar: one solid shape each.

private fun solid(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black), pathBuilder = shape).build()

/**
 * Takes flat x, y pairs: the first pair starts the path, each later pair draws a line, and close
 * joins back to the start, so (2,4, 22,4, 22,16, 2,16) is a rectangle. An odd count of numbers
 * reads past the end and throws.
 */
private fun PathBuilder.polygon(vararg xy: Float) {
    moveTo(xy[0], xy[1])
    for (i in 2 until xy.size step 2) lineTo(xy[i], xy[i + 1])
    close()
}

private val secret = solid("outlineSecretInFill") { polygon(2f, 10f, 22f, 10f, 19f, 4f, 5f, 4f) }
private val pdf = solid("importIntent") { polygon(5f, 2f, 15f, 2f, 19f, 6f, 19f, 22f, 5f, 22f) }
private val desktop = solid("outlineDesktopInFill") { polygon(2f, 4f, 22f, 4f, 22f, 16f, 2f, 16f) }
private val source = solid("outlineLayerSourceInFill") { polygon(12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f) }
private val cloud = solid("cloudInFill") { polygon(6f, 19f, 2f, 14f, 6f, 9f, 11f, 5f, 17f, 7f, 22f, 13f, 18f, 19f) }
private val brightness = solid("outlineBrightnessInFill") { polygon(12f, 2f, 20f, 7f, 20f, 17f, 12f, 22f, 4f, 17f, 4f, 7f) }
private val hotHeader = solid("hotIntentHeaderIcon") { polygon(13f, 2f, 4f, 14f, 11f, 14f, 10f, 22f, 20f, 9f, 13f, 9f) }

/**
 * Each getter returns the shared instance built above rather than a new vector.
 */
val Icons.Filled.outlineSecretInFill: ImageVector get() = secret
val Icons.Filled.importIntent: ImageVector get() = pdf
val Icons.Filled.outlineDesktopInFill: ImageVector get() = desktop
val Icons.Filled.outlineLayerSourceInFill: ImageVector get() = source
val Icons.Filled.cloudInFill: ImageVector get() = cloud
val Icons.Filled.outlineBrightnessInFill: ImageVector get() = brightness
val Icons.Filled.hotIntentHeaderIcon: ImageVector get() = hotHeader
