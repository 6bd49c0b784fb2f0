/*
 * Runs the currency converter screen against a local HTTP server and checks conversion, VIP gating
 * of copying and re-picking, and the empty view. The server is either the JDK server in
 * stubs/server reading its data folder, or a MockWebServer with one queued answer. launch points
 * RetrofitClient at that server before the activity starts, then waits until the view model holds
 * currency data. Cleanup lambdas gathered in closers stop the servers and close the scenarios
 * after each test. The VIP flag and DialogX dialogs are then reset, so one test's state does not
 * reach the next.
 */
package com.norbelia.total.activity.currency

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.net.retrofit.RetrofitClient
import com.norbelia.total.viewmodel.AGCurrencyViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.PayService
import server.Server
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class CurrencyScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Each helper appends its cleanup here, and close runs the cleanups in the order they were
     * added.
     */
    private val closers = mutableListOf<() -> Unit>()
    private val clipboard get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @After
    fun close() {
        closers.forEach { it() }
        // Turned back off, so a test that switched VIP on does not leave it on for later tests.
        PayService.setVipForTest(false)
        // Clears the running dialogs, so vipPrompts counts only the dialogs of the next test.
        BaseDialog.cleanAll()
    }

    private fun launch(baseUrl: String) {
        // Set before the launch, so the activity's first request goes to this server.
        RetrofitClient.baseUrl = baseUrl
        val scenario = ActivityScenario.launch(CurrencyActivity::class.java)
        closers += { scenario.close() }
        lateinit var data: List<CurrencyName>
        scenario.onActivity { data = ViewModelProvider(it)[AGCurrencyViewModel::class.java].getData() }
        // The rates are handed to the main looper from a background thread: run what it holds while waiting.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); data.isNotEmpty() }
    }

    private fun launchOnServerStandIn() {
        // Port 0 lets the server pick a free port. The relative data path resolves against the
        // directory the tests run in.
        val server = Server.start(0, Path.of("stubs/server/data"))
        closers += { server.stop(0) }
        launch("http://localhost:${server.address.port}/")
    }

    /**
     * Each action blocked for lack of VIP shows one MessageDialog, so this count rises by one per
     * block.
     */
    private fun vipPrompts() = BaseDialog.getRunningDialogList().count { it is MessageDialog }

    @Test
    fun convertsTheAmountAndHidesTheResultForANonNumber() {
        launchOnServerStandIn()
        rule.onNodeWithText("From:US Dollar(USD)").assertExists()
        rule.onNodeWithText("To:Chinese Yuan(CNY)").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("100")
        // 100 USD shows 720.0, so the served rates give 7.2 yuan per dollar.
        rule.onNodeWithText("Result: 720.0").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("abc")
        // A non-number removes the whole result line, which is matched here by substring.
        rule.onNodeWithText("Result", substring = true).assertDoesNotExist()
    }

    @Test
    fun copyAndRepickAskForVip() {
        launchOnServerStandIn()
        rule.onNode(hasSetTextAction()).performTextInput("100")
        rule.onNodeWithText("Copy").performClick()
        assertEquals(1, vipPrompts())
        // The blocked copy leaves the clipboard empty.
        assertFalse(clipboard.hasPrimaryClip())
        rule.onNodeWithText("To:Chinese Yuan(CNY)").performClick()
        rule.onNodeWithText("Euro").performClick()
        assertEquals(2, vipPrompts())
        // The blocked pick opens a second prompt, and the result still shows the CNY figure.
        rule.onNodeWithText("Result: 720.0").assertExists()

        // With VIP on, the next pick and copy go through. 100 USD gives 15000.0 yen, and no new
        // prompt opens, so the count stays at 2.
        PayService.setVipForTest(true)
        rule.onNodeWithText("To:Euro(EUR)").performClick()
        rule.onNodeWithText("Japanese Yen").performClick()
        rule.onNodeWithText("Copy").performClick()
        assertEquals("15000.0", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(2, vipPrompts())
    }

    @Test
    fun aSingleCurrencyShowsTheEmptyView() {
        val server = MockWebServer()
        // One currency leaves nothing to convert between, so the screen shows its empty view
        // instead of the From and To rows.
        server.enqueue(MockResponse().setBody("""[{"name":"US Dollar","code":"USD","usdExchangeRate":1.0,"createdAt":"t"}]"""))
        closers += { server.shutdown() }
        launch(server.url("/").toString())
        rule.onNodeWithText("No data").assertExists()
        rule.onNodeWithText("From", substring = true).assertDoesNotExist()
    }
}
