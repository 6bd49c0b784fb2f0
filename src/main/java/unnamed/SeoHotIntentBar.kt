/*
 * Renders a titled header above a horizontally scrolling row of capsule-shaped shortcut chips,
 * where each chip runs its own action against the hosting activity. SeoHotIntentBar builds a fixed
 * list of six SeoHotIntentItem entries, and buildChipRow turns each one into a SeoCapsuleChip
 * whose click calls that item's handler with the activity and view model. Handlers either start a
 * BrowserLauncher mode directly, go through AGVipUtils.vipFunction before opening a URL input
 * dialog, start the view model's cloud sync, or flip the "sp_invert" flag in the default shared
 * preferences. Both URL dialogs prefill a default page, trim the input and fall back to that page
 * when blank before passing the URL to BrowserLauncher.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.norbelia.browser.R
import com.norbelia.total.utils.AGVipUtils
import com.kongzue.dialogx.dialogs.InputDialog
import com.norbelia.browser.viewmodel.MainViewModel
import launcher.BrowserLauncher
import toast.ToastUtils

/**
 * Flips the stored "sp_invert" flag. A missing key reads as false, so the first tap writes true
 * and every later tap inverts the last stored value.
 */
private fun toggleInvertPreference(
    preferences: SharedPreferences,
    activity: FragmentActivity,
    viewModel: MainViewModel
) {
    val enabled = preferences.getBoolean("sp_invert", false)
    // The core-ktx edit block applies the change asynchronously by default. The toast shows the
    // same string whether the flag was turned on or off.
    preferences.edit { putBoolean("sp_invert", !enabled) }
    ToastUtils.show(activity.getString(R.string.seo_intent_night_toggled))
}

/**
 * Emits one lazy item per entry, keyed by id. Ids must be unique within the list, because LazyRow
 * rejects duplicate keys at runtime.
 */
private fun LazyListScope.buildChipRow(
    items: List<SeoHotIntentItem>,
    activity: FragmentActivity,
    viewModel: MainViewModel
) {
    items(items, key = { it.id }) { item ->
        val onClick = remember(item, activity, viewModel) {
            { item.handler(activity, viewModel) }
        }
        // The click lambda is remembered against item, activity and view model. The chip therefore
        // keeps the same instance across recompositions until one of those three changes.
        SeoCapsuleChip(item = item, onClick = onClick)
    }
}

@Composable
private fun SeoCapsuleChip(
    item: SeoHotIntentItem,
    onClick: () -> Unit
) {
    // The theme affects only the border alpha: onSurface at 0.12 on dark themes and 0.08 on light
    // ones. The background is surface in both cases.
    val isLight = MaterialTheme.colors.isLight
    val chipBackground = if (!isLight) {
        MaterialTheme.colors.surface
    } else {
        MaterialTheme.colors.surface
    }
    val chipBorderColor = if (!isLight) {
        MaterialTheme.colors.onSurface
    } else {
        MaterialTheme.colors.onSurface
    }.copy(alpha = if (!isLight) 0.12f else 0.08f)

    // Clipping comes before background and clickable, so the fill and the click ripple stay inside
    // the 20dp rounded shape. The padding comes last, so the 12dp by 8dp inset lies inside the
    // clickable area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(chipBackground)
            .border(1.dp, chipBorderColor, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 26dp circle filled with the item color at 15% alpha holds a 15dp glyph tinted in
            // the full item color.
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(item.color.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = item.icon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = item.color
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(item.titleRes),
                color = MaterialTheme.colors.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            // Only items flagged isVip get the badge. In the list below, those are pdf, source and
            // cloud_sync.
            if (item.isVip) {
                Spacer(modifier = Modifier.width(6.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xFFFFB300))
                        .padding(horizontal = 4.dp, vertical = 1.dp)
                ) {
                    Text(
                        text = "VIP",
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
fun SeoHotIntentBar(
    viewModel: MainViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // When the context is not a FragmentActivity, the composable returns before emitting anything,
    // so no bar appears.
    val activity = context as? FragmentActivity ?: return
    // This is looked up on each composition, and the night item's handler captures this instance.
    val pm = PreferenceManager.getDefaultSharedPreferences(context)

    // The list is rebuilt on every composition, and the chips appear on screen in this order.
    val items = listOf(
        SeoHotIntentItem(
            id = "incognito",
            titleRes = R.string.seo_intent_incognito,
            descriptionRes = R.string.seo_intent_incognito_desc,
            icon = Icons.Default.outlineSecretInFill,
            isVip = false,
            color = Color(0xFF29B6F6),
            handler = { a, v -> openIncognito(a, v) }
        ),
        SeoHotIntentItem(
            id = "pdf",
            titleRes = R.string.seo_intent_pdf,
            descriptionRes = R.string.seo_intent_pdf_desc,
            icon = Icons.Default.importIntent,
            isVip = true,
            color = Color(0xFFE91E63),
            handler = { a, v -> openPdfTool(a, v) }
        ),
        SeoHotIntentItem(
            id = "desktop",
            titleRes = R.string.seo_intent_desktop,
            descriptionRes = R.string.seo_intent_desktop_desc,
            icon = Icons.Default.outlineDesktopInFill,
            isVip = false,
            color = Color(0xFF3F51B5),
            handler = { a, v -> openDesktopSite(a, v) }
        ),
        SeoHotIntentItem(
            id = "source",
            titleRes = R.string.seo_intent_source,
            descriptionRes = R.string.seo_intent_source_desc,
            icon = Icons.Default.outlineLayerSourceInFill,
            isVip = true,
            color = Color(0xFFFF9800),
            handler = { a, v -> openSourceView(a, v) }
        ),
        SeoHotIntentItem(
            id = "cloud_sync",
            titleRes = R.string.seo_intent_cloud_sync,
            descriptionRes = R.string.seo_intent_cloud_sync_desc,
            icon = Icons.Default.cloudInFill,
            isVip = true,
            color = Color(0xFF009688),
            handler = { a, v -> openCloudSync(a, v) }
        ),
        SeoHotIntentItem(
            id = "night",
            titleRes = R.string.seo_intent_night,
            descriptionRes = R.string.seo_intent_night_desc,
            icon = Icons.Default.outlineBrightnessInFill,
            isVip = false,
            color = Color(0xFF9C27B0),
            handler = { a, v -> toggleInvertPreference(pm, a, v) }
        )
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        // The header is inset 16dp horizontally, while the chip row below uses 12dp content
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.hotIntentHeaderIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(0xFFFF5722)
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = stringResource(R.string.seo_intent_bar_title),
                style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold
            )
        }

        // Chips scroll horizontally with 8dp gaps between them.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 12.dp)
        ) {
            buildChipRow(items, activity, viewModel)
        }
    }
}

/**
 * Launches directly, without a dialog or gate.
 */
private fun openIncognito(activity: FragmentActivity, viewModel: MainViewModel) {
    BrowserLauncher.startIncognito(activity)
}

/**
 * The dialog is opened only from the block passed to AGVipUtils.vipFunction together with 300, so
 * whether that block runs is decided by that call.
 */
private fun openPdfTool(activity: FragmentActivity, viewModel: MainViewModel) {
    AGVipUtils.vipFunction(activity, 300) {
        showPdfInputDialog(activity)
    }
}

/**
 * Because the field is prefilled, confirming without editing converts the default page. The OK
 * listener forwards the captured activity to handlePdfInput.
 */
private fun showPdfInputDialog(activity: FragmentActivity) {
    InputDialog.show(
        activity.getString(R.string.seo_intent_pdf),
        activity.getString(R.string.seo_intent_url_hint),
        activity.getString(R.string.dialog_ok),
        activity.getString(R.string.dialog_cancel)
    )
        .setInputText("https://m.baidu.com")
        .setOkButton { dialog, v, edittext ->
            handlePdfInput(activity, dialog, v, edittext)
        }
}

private fun handlePdfInput(
    activity: FragmentActivity,
    dialog: InputDialog,
    v: View,
    edittext: String?
): Boolean {
    // Null input becomes an empty string, and surrounding whitespace is removed. For example, "  "
    // ends up empty and takes the fallback below, while " a.com " becomes "a.com".
    var url = edittext?.trim() ?: ""
    // Fall back to the default page when the input is blank
    if (url.length <= 0) url = "https://m.baidu.com"
    BrowserLauncher.convertToPdf(activity, url)
    // The Boolean is returned to the dialog's OK listener, and this handler always answers false.
    return false
}

/**
 * Launches directly, without a dialog or gate.
 */
private fun openDesktopSite(activity: FragmentActivity, viewModel: MainViewModel) {
    BrowserLauncher.startDesktopMode(activity)
}

/**
 * Uses the same gate pattern as openPdfTool, but the block opens the source-view dialog.
 */
private fun openSourceView(activity: FragmentActivity, viewModel: MainViewModel) {
    AGVipUtils.vipFunction(activity, 300) {
        showSourceInputDialog(activity)
    }
}

/**
 * Mirrors showPdfInputDialog and differs only in its title and in routing to handleSourceInput.
 */
private fun showSourceInputDialog(activity: FragmentActivity) {
    InputDialog.show(
        activity.getString(R.string.seo_intent_source),
        activity.getString(R.string.seo_intent_url_hint),
        activity.getString(R.string.dialog_ok),
        activity.getString(R.string.dialog_cancel)
    )
        .setInputText("https://m.baidu.com")
        .setOkButton { dialog, v, edittext ->
            handleSourceInput(activity, dialog, v, edittext)
        }
}

private fun handleSourceInput(
    activity: FragmentActivity,
    dialog: InputDialog,
    v: View,
    edittext: String?
): Boolean {
    // Uses the same normalisation as handlePdfInput: null becomes empty and is trimmed, then a
    // blank value falls back to the default page.
    var url = edittext?.trim() ?: ""
    // Fall back to the default page when the input is blank
    if (url.length <= 0) url = "https://m.baidu.com"
    // The resulting URL is never empty when it reaches viewSource.
    BrowserLauncher.viewSource(activity, url)
    return false
}

/**
 * Hands off to MainViewModel.startCloudSync with the activity, so nothing here decides how syncing
 * proceeds.
 */
private fun openCloudSync(activity: FragmentActivity, viewModel: MainViewModel) {
    viewModel.startCloudSync(activity)
}
