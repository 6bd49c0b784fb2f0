/*
 * Drives the youth mode PIN screen and checks what it writes to the default MMKV store. Before a
 * PIN is stored, the screen asks for a new PIN twice. Once youth_mode_pin and youth_mode are
 * stored, it asks once and clears the flag when the PIN matches. The helpers find text fields by
 * their set-text action, in the order the semantics tree lists them.
 */
package com.norbelia.total.activity

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YouthModActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val mmkv get() = MMKV.defaultMMKV()
    private lateinit var activity: YouthModActivity

    private fun start() {
        // Only the activity is kept, so the tests can check isFinishing after the screen closes
        // itself.
        ActivityScenario.launch(YouthModActivity::class.java).onActivity { activity = it }
    }

    /**
     * Index 0 is the PIN field and 1 the repeat field, which exists only while a new PIN is being
     * set.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /**
     * Reads what the field holds, not what was sent, so it shows what the screen let through.
     */
    private fun typed(index: Int) = field(index).fetchSemanticsNode().config[SemanticsProperties.EditableText].length

    /**
     * A null repeat leaves the second field alone, for the verify screen where it does not exist.
     * Waiting for idle lets the click's state changes and stores settle before the caller asserts.
     */
    private fun confirm(pin: String, repeat: String? = null) {
        field(0).performTextReplacement(pin)
        repeat?.let { field(1).performTextReplacement(it) }
        rule.onNodeWithText("Confirm").performClick()
        rule.waitForIdle()
    }

    @Test
    fun createChecksLengthAndRepeatThenStoresThePin() {
        start()
        rule.onNodeWithText("Set a youth mode PIN").assertExists()
        field(0).performTextReplacement("12")
        field(0).performTextReplacement("12345")
        field(0).performTextReplacement("12a")
        // After the three replacements the field holds 2 characters, so the 5-digit input and the
        // input with a letter did not go in as given.
        assertEquals(2, typed(0))

        confirm("123")
        rule.onNodeWithText("The PIN must have 4 digits").assertExists()
        confirm("1234", "1243")
        rule.onNodeWithText("The two PINs differ").assertExists()
        // No PIN was stored after either failure.
        assertTrue(mmkv.decodeString("youth_mode_pin", "").isEmpty())

        confirm("1234", "1234")
        assertEquals("1234", mmkv.decodeString("youth_mode_pin"))
        assertTrue(mmkv.decodeBool("youth_mode", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun verifyAcceptsOnlyTheStoredPin() {
        mmkv.encode("youth_mode_pin", "1234")
        mmkv.encode("youth_mode", true)
        start()
        rule.onNodeWithText("Enter the PIN to turn off youth mode").assertExists()
        // The verify screen has a single field, so confirm is called below without a repeat.
        assertEquals(1, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)

        confirm("4321")
        rule.onNodeWithText("Wrong PIN").assertExists()
        assertTrue(mmkv.decodeBool("youth_mode", false))

        confirm("1234")
        // The default of true would come back for a missing key, so false here means the flag was
        // written as false.
        assertEquals(false, mmkv.decodeBool("youth_mode", true))
        assertTrue(activity.isFinishing)
    }
}
