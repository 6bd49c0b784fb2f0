package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norbelia.browser.HOME_PAGE_URL
import com.norbelia.browser.activity.BrowserActivity
import com.norbelia.total.activity.ui.screen.AGPersonalizedSettingActivity

/**
 * Opens the in-app browser (BrowserActivity) in its modes, and the settings screen.
 */
object BrowserLauncher {

    /** Loads [url] in the in-app browser. */
    fun launch(context: Context, url: String) = start(context, url)

    fun openUrl(context: Context, url: String) = launch(context, url)

    /** The home page, keeping no cookies, cache or history. */
    fun startIncognito(context: Context) = start(context, HOME_PAGE_URL, BrowserActivity.EXTRA_INCOGNITO)

    /** The home page as a desktop browser sees it. */
    fun startDesktopMode(context: Context) = start(context, HOME_PAGE_URL, BrowserActivity.EXTRA_DESKTOP)

    /** The HTML source of [url], as text. */
    fun viewSource(context: Context, url: String) = start(context, url, BrowserActivity.EXTRA_SOURCE)

    /** Loads [url] and prints it to PDF through Android's print framework. */
    fun convertToPdf(context: Context, url: String) = start(context, url, BrowserActivity.EXTRA_PDF)

    /** The personalized-settings screen. */
    fun openSettings(context: Context) {
        val intent = Intent(context, AGPersonalizedSettingActivity::class.java)
        context.startActivity(intent.inNewTaskIfNeeded(context))
    }

    private fun start(context: Context, url: String, mode: String? = null) {
        val intent = Intent(context, BrowserActivity::class.java).putExtra(BrowserActivity.EXTRA_URL, url)
        if (mode != null) intent.putExtra(mode, true)
        context.startActivity(intent.inNewTaskIfNeeded(context))
    }

    private fun Intent.inNewTaskIfNeeded(context: Context) =
        if (context is Activity) this else addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
