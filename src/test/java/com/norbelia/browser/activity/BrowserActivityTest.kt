/*
 * Checks BrowserActivity's launch modes through BrowserLauncher. Each launcher call records an
 * intent on the application; open takes that intent and builds a fresh BrowserActivity from it,
 * and assertions read the WebView's shadow. Desktop mode, source view against the local server,
 * and MainViewModel's settings jump are each covered.
 */
package com.norbelia.browser.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.norbelia.browser.HOME_PAGE_URL
import com.norbelia.browser.viewmodel.MainViewModel
import launcher.BrowserLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import searchdata.SearchRepository
import server.Server
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Consumes the intent the launch recorded and passes it to buildActivity, so the extras the
     * launcher set reach the activity's onCreate.
     */
    private fun open(launch: () -> Unit): BrowserActivity {
        launch()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
    }

    @Test
    fun desktopModeLoadsTheHomePageInvertedWhileNightModeIsOn() {
        // commit() writes synchronously, so the flag is stored before the activity reads
        // preferences during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp_invert", true).commit()
        val activity = open { BrowserLauncher.startDesktopMode(app) }
        assertEquals(HOME_PAGE_URL, shadowOf(activity.webView).lastLoadedUrl)
        // The substring "X11" marks a desktop-style user agent, so its presence shows the desktop
        // agent was applied to the WebView.
        assertTrue(activity.webView.settings.userAgentString.contains("X11"))
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.webView.layerType)
    }

    @Test
    fun sourceModeShowsThePageHtml() {
        val server = Server.start(0, Path.of("stubs/server/data"))
        val url = "http://localhost:${server.address.port}/search/options"
        val activity = open { BrowserLauncher.viewSource(app, url) }
        // The source text is found by position: content's first child must be a ScrollView whose
        // first child is the TextView. Any other layout makes these casts throw
        // ClassCastException.
        val text = (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { (it as ScrollView).getChildAt(0) as TextView }
        // Polls up to 50 times, about five seconds. Each round sleeps, then idles the main looper
        // so a background fetch can post its result; once the text arrives, the remaining rounds
        // do nothing.
        repeat(50) {
            if (!text.text.contains("Shopping")) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The server is stopped before the assertion, so a failed check does not leave it running.
        server.stop(0)
        assertTrue(text.text.contains("\"category\": \"Shopping\""))
    }

    @Test
    fun showSettingsOpensThePersonalizedSettingsScreen() {
        // Only the started intent's target is checked, by class name, because that activity lives
        // in the com.norbelia.total package.
        MainViewModel(SearchRepository()).showSettings(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("com.norbelia.total.activity.ui.screen.AGPersonalizedSettingActivity", intent.component!!.className)
    }
}
