/*
 * Robolectric tests of GameFragment inside GameExampleActivity: loading a stored game, downloading
 * and unzipping a missing one from a local MockWebServer, the not-found and cancelled cases, calls
 * into the page, the close callback, and a GameInfoData parcel round trip. startServer serves a
 * one-file zip at /game.zip and 404 elsewhere. host starts the activity from intent extras, and
 * waitFor pumps the main looper and runs started services so the download can finish.
 */
package com.dalraria.gamelibrary.fragment

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.dalraria.gamelibrary.GameBoxImpl
import com.dalraria.gamelibrary.R
import com.dalraria.gamelibrary.common.GameData
import com.dalraria.gamelibrary.entity.GameInfoData
import com.dalraria.gamelibrary.example.GameExampleActivity
import game.sdk.core.common.StoragePaths
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and request
     * count.
     */
    private val server = MockWebServer()

    @Before
    fun startServer() {
        // use closes the zip stream, which writes the archive's end record into bytes before
        // toByteArray reads them.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.html")); it.write("<html>game</html>".toByteArray()) }
        }.toByteArray()
        server.dispatcher = object : Dispatcher() {
            // /slow.zip also answers 404, but only after 500 ms, which leaves time to close the
            // activity while the request is still open.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/game.zip") MockResponse().setBody(Buffer().write(zip))
                else MockResponse().setResponseCode(404).setHeadersDelay(if (request.path == "/slow.zip") 500 else 0, TimeUnit.MILLISECONDS)
        }
        // Port 0 lets the system pick a free port, and server.url then builds addresses with it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * Version and id go in as strings, and url stays null for stored games; setup runs create,
     * start and resume.
     */
    private fun host(folder: String, version: Int, gameId: Int = 3, url: String? = null): ActivityController<GameExampleActivity> {
        val intent = Intent(app, GameExampleActivity::class.java).putExtra("folder", folder)
            .putExtra("version", "$version").putExtra("id", "$gameId").putExtra("url", url)
        return Robolectric.buildActivity(GameExampleActivity::class.java, intent).setup()
    }

    /**
     * Creates the game folder first so that writeText has a directory to write into.
     */
    private fun local(folder: String, version: Int) =
        File(StoragePaths.gameRoot, "$folder/$version/index.html").apply { parentFile!!.mkdirs(); writeText("<html/>") }

    private fun fragment(host: ActivityController<*>) =
        (host.get() as GameExampleActivity).supportFragmentManager.findFragmentById(android.R.id.content) as GameFragment

    private fun loaded(host: ActivityController<*>) = shadowOf(fragment(host).webView).lastLoadedUrl

    /** Runs the main looper, and the services the app starts (the phone's part), until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Runs at most 200 rounds, each advancing the looper clock 50 ms and sleeping 50 ms of
        // real time, so it waits about ten real seconds before failing.
        repeat(200) {
            // Robolectric does not run started services itself, so each round takes the next
            // started intent and runs that service's onStartCommand here.
            shadowOf(app).nextStartedService?.let {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    @Test
    fun localGameLoadsAtOnce() {
        val index = local("local", 2)
        val host = host("local", 2)
        assertEquals("file://" + index.path, loaded(host))
        // A request count of zero shows that a stored game needs no download.
        assertEquals(0, server.requestCount)

        // Only the game's own pages get the app's bridge, and its files can't read others.
        val web = fragment(host).webView
        assertFalse(web.settings.allowUniversalAccessFromFileURLs)
        val client = shadowOf(web).webViewClient
        // Each shouldOverrideUrlLoading call sets the bridge for that URL, so the order of calls
        // and checks matters.
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page")
        assertNull(shadowOf(web).getJavascriptInterface("appMethod"))
        client.shouldOverrideUrlLoading(web, "file://${index.parent}/next.html")
        assertNotNull(shadowOf(web).getJavascriptInterface("appMethod"))
        // This path resolves outside the game's folder, so the bridge must go even though the text
        // begins with that folder.
        client.shouldOverrideUrlLoading(web, "file://${index.parent}/../../other/1/index.html")
        assertNull(shadowOf(web).getJavascriptInterface("appMethod"))
    }

    @Test
    fun missingGameIsDownloadedUnzippedAndLoaded() {
        val url = server.url("/game.zip").toString()
        val host = host("remote", 1, url = url)
        waitFor { loaded(host)?.startsWith("file://") == true }
        assertEquals("file://${StoragePaths.gameRoot}/remote/1/index.html", loaded(host))
        val prefs = app.getSharedPreferences("HappyGame_Hall", Context.MODE_PRIVATE)
        // After the first load, hall_version still reads -1; only the later startLoading with
        // version 2 stores a value.
        assertEquals(-1, prefs.getInt("hall_version", -1))

        fragment(host).startLoading(url, 2)
        waitFor { loaded(host)!!.contains("/2/") }
        assertEquals("file://${StoragePaths.gameRoot}/remote/2/index.html", loaded(host))
        assertEquals(2, prefs.getInt("hall_version", -1))
    }

    @Test
    fun notFoundGameShowsToastAndCloses() {
        val host = host("gone", 1, url = server.url("/gone.zip").toString())
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.xwz_resource_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun closingTheGameDuringItsDownloadStopsTheDownload() {
        val host = host("slow", 1, url = server.url("/slow.zip").toString())
        // Closes the activity during the 500 ms header delay; the quiet second that follows must
        // show no toast.
        waitFor { server.requestCount > 0 }
        host.pause().stop().destroy()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callJsAndHallResumeCallThePage() {
        local("hall", 1)
        val host = host("hall", 1, gameId = 0)
        fragment(host).callJs("key", hashMapOf("name" to "it's"))
        assertEquals("javascript:natvieCallJs('key','{\"name\":\"it\\u0027s\"}')", loaded(host))

        GameBoxImpl.setGameID(5)
        // Resuming sends enter_hall with the id set in GameBoxImpl and code 1001, then resets that
        // id to 0.
        host.pause().resume()
        assertTrue(loaded(host)!!.startsWith("javascript:natvieCallJs('enter_hall','{"))
        assertTrue(loaded(host)!!.contains("\"gameid\":5") && loaded(host)!!.contains("\"code\":1001"))
        assertEquals(0, GameBoxImpl.getGameID())
    }

    @Test
    fun closingTheGameReportsItToTheCallback() {
        val index = local("closing", 1)
        val host = host("closing", 1, gameId = 9)
        var finished: GameData? = null
        GameBoxImpl.mGameCallback = GameBoxImpl.GameCallback { finished = it }
        host.pause().stop().destroy()
        assertEquals(9, finished!!.gameId)
    }

    @Test
    fun gameInfoDataSurvivesAParcel() {
        val data = GameInfoData().apply {
            // Fields get non-default values, so a field that is lost, or read back in the wrong
            // order, changes the compared list.
            url = "u"; sortIndex = 1; priority = 2; orientation = 3; folder = "f"; gameId = 4
            version = 5; starX = 6; starY = 7; loadType = 1; keepAlive = true; fullScreen = true
        }
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Rewinds the parcel; otherwise reading would start where writing ended.
        parcel.setDataPosition(0)
        val copy = GameInfoData.CREATOR.createFromParcel(parcel)
        val fields = { d: GameInfoData -> listOf(d.url, d.sortIndex, d.priority, d.orientation, d.folder, d.gameId,
            d.version, d.starX, d.starY, d.loadType, d.keepAlive, d.fullScreen) }
        assertEquals(fields(data), fields(copy))
    }
}
