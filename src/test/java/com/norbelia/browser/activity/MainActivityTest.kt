/*
 * Exercises MainActivity's Compose search screen end to end against the local server. Rule order
 * matters: the server rule (order 0) starts the server and sets baseUrl before the compose rule
 * (order 1) launches MainActivity, and it tears down after it, resetting VIP. Waiting is split in
 * two: waitFor polls the semantics tree for text, while until pumps the main looper through
 * waitForIdle for conditions outside Compose, such as started intents, toasts and stored values.
 * Results are read from MMKV, from the activity's MainViewModel and from intents recorded on the
 * application.
 */
package com.norbelia.browser.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.norbelia.browser.HOME_PAGE_URL
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.browser.viewmodel.MainViewModel
import com.norbelia.total.AnGuo
import com.norbelia.total.net.retrofit.RetrofitClient
import com.norbelia.total.utils.AnGuoParams
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pay.PayService
import searchdata.SearchRepository
import server.Server
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Kept between the rule and serve, so switching to other data stops the previous server first.
     * It is null until the rule's before runs.
     */
    private var http: com.sun.net.httpserver.HttpServer? = null

    /** (Re)starts the server stand-in on the given data and points the app at it. */
    private fun serve(data: Path) {
        // The old server is stopped at once (delay 0) before a new one starts on a fresh port.
        http?.stop(0)
        http = Server.start(0, data)
        RetrofitClient.baseUrl = "http://localhost:${http!!.address.port}/"
    }

    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() = serve(Path.of("stubs/server/data"))

        override fun after() {
            http?.stop(0)
            // VIP is reset so a test that turned it on does not carry it into later tests in the
            // same process.
            PayService.setVipForTest(false)
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = MMKV.defaultMMKV()
    /**
     * Looked up on each access from the current compose.activity, so it returns the instance the
     * screen itself uses.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[MainViewModel::class.java]

    /**
     * Waits up to 10 s for at least one node whose text equals the argument, and throws a timeout
     * exception if none appears.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitFor(text)
        // onNodeWithText needs exactly one match, so text shown twice makes the click fail.
        compose.onNodeWithText(text).performClick()
    }

    /**
     * Peeks first, so the intent is consumed only once it is present; the following nextStarted
     * call then sees the next start.
     */
    private fun nextStarted(): Intent {
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun waitForToast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    /** Waits for a condition that no semantics lookup checks: the main looper must run meanwhile. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        compose.waitForIdle()
        condition()
    }

    private fun noScheme() {
        click("https://")
        click("None")
    }

    @Test
    fun splashHandsOnToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Read straight after setup without pumping, so the splash must hand over and finish
        // during its own create and resume.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun categoriesLoadAndTheFilterDropsGoogleAndTaobao() {
        waitFor("Web")
        waitFor("Google")
        // The server's params switch the filter on; the app fetches them as it does at start.
        val source = Path.of("stubs/server/data")
        val data = Files.createTempDirectory("data")
        Files.walk(source).forEach { Files.copy(it, data.resolve(source.relativize(it).toString()), REPLACE_EXISTING) }
        val params = data.resolve("app/params/com.norbelia.browser.json")
        // A plain string replacement: the file must contain exactly "search_filter": false with
        // this spacing, or nothing changes and the wait below times out.
        Files.writeString(params, Files.readString(params).replace("\"search_filter\": false", "\"search_filter\": true"))
        serve(data)
        AnGuo.init(app)
        // Waits until AnGuo.init has fetched the new params; the recreate that follows rebuilds
        // the screen so it reads them.
        until { AnGuoParams.getNetWorkParams()?.search_filter == true }
        compose.activityRule.scenario.recreate()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Google")).fetchSemanticsNodes().isEmpty() }
        waitFor("Bing")
        click("Web")
        click("Shopping")
        waitFor("JD")
        // Taobao's absence is checked only after JD shows, so the Shopping list is known to have
        // loaded.
        assertTrue(compose.onAllNodes(hasText("Taobao")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun chosenCategoryAndEntrySurviveARestart() {
        click("Web")
        click("Shopping")
        click("JD")
        // The chosen category and entry are stored in MMKV as strings that contain their names.
        assertTrue(store.decodeString("category_search_selected")!!.contains("Shopping"))
        assertTrue(store.decodeString("category_search_detail")!!.contains("\"JD\""))
        compose.activityRule.scenario.recreate()
        waitFor("Amazon")
        noScheme()
        // hasSetTextAction must match a single editable node, so the screen must show exactly one
        // text field.
        compose.onNode(hasSetTextAction()).performTextInput("phone")
        click("搜索")
        // JD's template puts the typed word into the keyword parameter of its search URL.
        assertEquals("https://search.jd.com/Search?keyword=phone", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
    }

    @Test
    fun keywordSearchChecksTheWordListFirst() {
        waitFor("Baidu")
        noScheme()
        compose.onNode(hasSetTextAction()).performTextInput("online casino")
        click("搜索")
        // The word list blocks the search: a toast names the matched word and no activity starts.
        waitForToast("Matched words: casino")
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Replacement clears the rejected text instead of appending to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("cats & dogs")
        click("搜索")
        val intent = nextStarted()
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        // The query is URL-encoded with %20 for a space and %26 for "&", so "cats & dogs" becomes
        // cats%20%26%20dogs.
        assertEquals("https://m.baidu.com/s?word=cats%20%26%20dogs", intent.getStringExtra(BrowserActivity.EXTRA_URL))
        assertEquals("cats & dogs", viewModel.searchHistory.last().query)
        assertTrue(store.decodeString("search_history")!!.contains("\"query\":\"cats \\u0026 dogs\""))
    }

    @Test
    fun historyKeepsTheLastTenAndMovesARepeatToTheEnd() {
        val vm = viewModel
        // Eleven entries with ids 1 to 11 and queries q1 to q11, added to the model directly
        // without the UI.
        val entries = (1..11).map { SearchEntry(it, "e$it", "https://e.com/?q=%s", "", "#000000", "q$it") }
        entries.forEach { vm.addToHistory(it) }
        // History is capped at ten: after eleven adds, e1 drops off and e2 to e11 remain in order.
        assertEquals(entries.drop(1), vm.searchHistory.toList())
        // entries[4] is e5, which is already present; adding it again moves it to the end, and the
        // size stays 10.
        vm.addToHistory(entries[4])
        assertEquals(10, vm.searchHistory.size)
        assertEquals(entries[4], vm.searchHistory.last())
        // A new MainViewModel starts with the same list, so history is persisted on each add.
        assertEquals(vm.searchHistory.toList(), MainViewModel(SearchRepository()).searchHistory.toList())
        vm.loadCachedEntries(compose.activity)
        // loadCachedEntries copies the stored history into cachedEntries; after clearHistory it
        // loads nothing.
        assertEquals(vm.searchHistory.toList(), vm.cachedEntries.toList())
        vm.clearHistory(compose.activity)
        vm.loadCachedEntries(compose.activity)
        assertTrue(vm.cachedEntries.isEmpty())
    }

    @Test
    fun schemeOpensInTheBrowserOrExternally() {
        click("https://")
        click("http://")
        assertEquals("http://", store.decodeString("url_scheme_selected"))
        compose.onNode(hasSetTextAction()).performTextInput("example.com")
        click("Open")
        assertEquals("http://example.com", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
        click("Open externally")
        val external = nextStarted()
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertEquals("http://example.com", external.dataString)
        // Each open, in the browser or externally, adds its own history entry, so the same URL is
        // listed twice.
        assertEquals(listOf("http://example.com", "http://example.com"), viewModel.searchHistory.map { it.query })
    }

    @Test
    fun entryWithoutPlaceholderShowsOnlySiteSearch() {
        // Wikipedia's entry has no %s placeholder, so no text field is shown and site search opens
        // the entry's base URL.
        click("Wikipedia")
        waitFor("站内搜索")
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        click("站内搜索")
        assertEquals("https://www.wikipedia.org/", nextStarted().getStringExtra(BrowserActivity.EXTRA_URL))
    }

    /**
     * The hot tools bar is scrollable, so performScrollToNode first brings the item on screen;
     * waitForIdle then lets the click's effects run before the caller checks them.
     */
    private fun hotIntent(text: String) {
        waitFor("Hot tools")
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        click(text)
        compose.waitForIdle()
    }

    @Test
    fun hotIntentBarActions() {
        hotIntent("Incognito")
        val incognito = nextStarted()
        assertTrue(incognito.getBooleanExtra(BrowserActivity.EXTRA_INCOGNITO, false))
        assertEquals(HOME_PAGE_URL, incognito.getStringExtra(BrowserActivity.EXTRA_URL))

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Each click flips sp_invert, so the first turns it on and the second turns it off again.
        hotIntent("Night mode")
        assertTrue(prefs.getBoolean("sp_invert", false))
        assertEquals("Night mode switched", ShadowToast.getTextOfLatestToast())
        hotIntent("Night mode")
        assertFalse(prefs.getBoolean("sp_invert", true))
    }

    /**
     * Flattens the view tree depth-first, each parent listed before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * lastOrNull picks the match that comes latest in traversal order; isShown skips views that
     * are hidden or sit under a hidden ancestor.
     */
    private fun shownText(text: String) =
        views(compose.activity.window.decorView).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun vipItemsAskForVipAndRunForVip() {
        // With VIP on, Page source asks for confirmation and then opens BrowserActivity in source
        // mode on m.baidu.com.
        PayService.setVipForTest(true)
        hotIntent("Page source")
        until { shownText("OK") != null }
        shownText("OK")!!.performClick()
        val source = nextStarted()
        assertTrue(source.getBooleanExtra(BrowserActivity.EXTRA_SOURCE, false))
        assertEquals("https://m.baidu.com", source.getStringExtra(BrowserActivity.EXTRA_URL))

        viewModel.addToHistory(SearchEntry(1, "e", "https://e.com/?q=%s", "", "#000000", "q"))
        hotIntent("Cloud sync")
        // Cloud sync reports in a toast how many history entries it synced.
        waitForToast("Synced 1 entries")

        PayService.setVipForTest(false)
        hotIntent("Page to PDF")
        // Without VIP, the item shows the VIP notice and starts no activity.
        until { shownText("This feature is for VIP members.") != null }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
