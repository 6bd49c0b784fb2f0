/*
 * Tests the weather activity against the local server. Each test starts the server, points
 * RetrofitClient at it and grants location in Before; After stops the server. waitFor is the
 * shared poll loop, and loaded uses it to wait until the location name is filled. find searches
 * the view tree by exact text for views that have no known id, such as dialog buttons.
 * Package-manager and channel setup is done before start so the activity reads it during create.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.RetrofitClient
import com.norbelia.total.utils.AnGuoParams
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowToast
import server.Server
import java.io.File
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class AGWeatherActivityTest {
    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This package is both the app checked for on the device and the download target; the
     * downloaded file's text names it.
     */
    private val weatherApp = "com.system.android.weather"

    @Before
    fun startServer() {
        server = Server.start(0, Path.of("stubs/server/data"))
        RetrofitClient.baseUrl = "http://localhost:${server.address.port}/"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Runs up to 300 rounds of idling the main looper and sleeping 50 ms, about 15 s in all, and
     * returns as soon as done holds. The final assert checks once more and fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    /**
     * setup runs create through resume, so the permission check and the first weather request
     * start during this call.
     */
    private fun start() = Robolectric.buildActivity(AGWeatherActivity::class.java).setup().get()

    private fun AGWeatherActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * The location name is filled only once the server's weather is applied, so it serves as the
     * loaded signal.
     */
    private fun AGWeatherActivity.loaded() = apply { waitFor { text(R.id.location_name_tv).isNotEmpty() } }

    /**
     * Depth-first, returning the first match in child order; only TextViews and their subclasses,
     * such as Button, can match.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheServersWeather() {
        val activity = start().loaded()
        assertEquals("Local weather", activity.supportActionBar!!.title)
        assertEquals("Beijing", activity.text(R.id.location_name_tv))
        assertEquals("26", activity.text(R.id.real_time_temperature_tv))
        assertEquals("Sunny", activity.text(R.id.weather_desc_tv))
        assertEquals("Night / day：19℃ - 31℃", activity.text(R.id.real_time_high_low_temperature_tv))
        assertEquals("Air quality：42 (good)", activity.text(R.id.air_quality_tv))
        assertEquals("North wind Level 3 12 km/h", activity.text(R.id.win_tv))
        // Only the time suffix is pinned; the text before " | " is not checked.
        assertTrue(activity.text(R.id.last_update_time_tv).endsWith(" | 08:30"))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.ll_location_name).visibility)
    }

    @Test
    fun refusedLocationToastsAndCloses() {
        // With the permission denied, the activity requests it at start. Robolectric shows no
        // system prompt, so the denied result is fed back by hand.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = start()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_location_refuse), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun huaweiChannelHidesCityRowAndOtherWeather() {
        // The channel is written into the package's metadata before start, so the activity sees
        // "huawei" when it reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("UMENG_CHANNEL", "huawei")
        val activity = start().loaded()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.ll_location_name).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.rv_look_other_weather).visibility)
    }

    @Test
    fun otherWeatherOpensTheInstalledApp() {
        // Registering a launcher activity makes the package manager report the weather app as
        // installed with a launch intent.
        val launcher = ComponentName(weatherApp, "$weatherApp.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = start().loaded()
        activity.requireViewById<View>(R.id.rv_look_other_weather).performClick()
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun otherWeatherDownloadsAndInstallsWhenMissing() {
        // No weather app is registered here, so the click offers a download; storage permission is
        // granted so the download can proceed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start().loaded()
        activity.requireViewById<View>(R.id.rv_look_other_weather).performClick()
        val decor = activity.window.decorView
        waitFor { find(decor, "Download and install Weather (12.4 MB)?") != null }
        find(decor, "Download")!!.performClick()
        var installer: Intent? = null
        // also captures the intent once one is recorded; each call consumes the start it returns.
        waitFor { shadowOf(app).nextStartedActivity?.also { installer = it } != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertTrue(installer!!.data.toString().startsWith("content://com.norbelia.browser.fileprovider/"))
        // The download is saved as Weather.apk in the app's external downloads directory.
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Weather.apk")
        assertEquals("stand-in package $weatherApp", apk.readText())
    }

    @Test
    fun expressAdLandsInItsFrame() {
        // Network params are loaded before start, so the ad request made by the activity has them;
        // subscribe() fires the load without handling its result.
        AnGuoParams.loadNetWorkParams(app).subscribe()
        waitFor { AnGuoParams.getNetWorkParams() != null }
        val frame = start().requireViewById<FrameLayout>(R.id.flAAAD)
        // A single child in the frame shows the ad view was added.
        waitFor { frame.childCount == 1 }
        assertEquals(View.VISIBLE, frame.visibility)
    }

    @Test
    fun menuSharesTheApp() {
        val activity = start()
        val menu = RoboMenu(activity)
        // The menu callbacks are called directly on a RoboMenu in framework order: create, then
        // prepare, then select.
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val share = menu.findItem(R.id.ag_menu_share)
        activity.onOptionsItemSelected(share)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared stream is a content URI from the app's FileProvider authority.
        assertTrue(sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString()
            .startsWith("content://com.norbelia.browser.fileprovider/"))
    }
}
