/*
 * Converts between SeoHotIntentItem's stored form, a Long colour and an untyped onClick, and the
 * Compose Color and typed handler that the bar uses.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.FragmentActivity
import com.norbelia.browser.viewmodel.MainViewModel

// Kotlin's view of SeoHotIntentItem: built with a Compose colour and a typed action.

fun SeoHotIntentItem(
    id: String,
    titleRes: Int,
    descriptionRes: Int,
    icon: ImageVector,
    isVip: Boolean,
    color: Color,
    handler: (FragmentActivity, MainViewModel) -> Unit
): SeoHotIntentItem = SeoHotIntentItem(id, titleRes, descriptionRes, icon, isVip, color.value.toLong(),
    { activity, viewModel -> handler(activity as FragmentActivity, viewModel as MainViewModel) }, null)

/**
 * Color.value is a ULong, and toLong and toULong keep the same bits, so the colour round-trips
 * unchanged.
 */
val SeoHotIntentItem.color: Color get() = Color(accentColor.toULong())

/**
 * Wraps onClick; the casts in the factory's lambda throw if it is given other types.
 */
val SeoHotIntentItem.handler: (FragmentActivity, MainViewModel) -> Unit
    get() = { activity, viewModel -> onClick.invoke(activity, viewModel) }
