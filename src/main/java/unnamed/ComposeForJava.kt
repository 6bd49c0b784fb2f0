@file:JvmName("ComposeForJava")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.background as drawBackground
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.padding as layoutPadding

/*
 * Compose functions that the Java screens (PIN dialog, personalized settings, hot-intent item) call, under
 * their own names. Each takes or gives a value class (Color, Dp, KeyboardType), so Java cannot call the
 * original: its JVM name carries a hash suffix (e.g. AlertDialog-Oix01E0), or, for KeyboardOptions'
 * constructors, it is synthetic. Each function here only passes its arguments on, with the same
 * parameters and defaults.
 */

/** Material 3's Text (String text). */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/** Material 3's AlertDialog (with confirm and dismiss buttons). */
@Composable
@JvmName("AlertDialog")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) = androidx.compose.material3.AlertDialog(
    onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
)

/** ColorScheme.error. */
@JvmName("getError")
fun getError(colorScheme: ColorScheme): Color = colorScheme.error

/** ColorScheme.surfaceContainerHighest. */
@JvmName("getSurfaceContainerHighest")
fun getSurfaceContainerHighest(colorScheme: ColorScheme): Color = colorScheme.surfaceContainerHighest

/** ColorScheme.outline. */
@JvmName("getOutline")
fun getOutline(colorScheme: ColorScheme): Color = colorScheme.outline

/** ColorScheme.background. */
@JvmName("getBackground")
fun getBackground(colorScheme: ColorScheme): Color = colorScheme.background

/** Modifier.height (foundation layout). */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.layoutHeight(height)

/** KeyboardType.NumberPassword. */
@JvmName("getNumberPassword")
fun getNumberPassword(): KeyboardType = KeyboardType.NumberPassword

/** KeyboardOptions with only the keyboard type given; the other options keep their defaults. */
@JvmName("KeyboardOptions")
fun KeyboardOptions(keyboardType: KeyboardType): KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(keyboardType = keyboardType)

/** Modifier.padding(horizontal, vertical) (foundation layout). */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
    modifier.layoutPadding(horizontal = horizontal, vertical = vertical)

/** Modifier.background(color, shape). */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.drawBackground(color, shape)

/** RoundedCornerShape(size). */
@JvmName("RoundedCornerShape")
fun RoundedCornerShape(size: Dp): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(size)

/** Material 3's HorizontalDivider. */
@Composable
@JvmName("HorizontalDivider")
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

/** Color.copy(alpha): red, green and blue stay as they are. */
@JvmName("copy")
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** Color.toString. */
fun colorToString(color: Long): String = Color(color.toULong()).toString()
