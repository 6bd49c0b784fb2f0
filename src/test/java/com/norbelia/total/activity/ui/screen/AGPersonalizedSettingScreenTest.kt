/*
 * Checks that the personalized push and ad switches ask before turning off and turn on at once,
 * and that each change reaches AGPersonalizedUtils. The confirmation is a DialogX dialog drawn as
 * views in the activity window, not as Compose nodes. Its texts are therefore found by walking the
 * decor view tree and are clicked as views.
 */
package com.norbelia.total.activity.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.total.utils.AGPersonalizedUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AGPersonalizedSettingScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<AGPersonalizedSettingActivity>()

    /** The DialogX view showing [text] in the activity's window, or null. */
    private fun dialogText(text: String, view: View = rule.activity.window.decorView): TextView? = when {
        // Only a shown TextView with exactly this text matches, so hidden views with the same text
        // are skipped.
        view is TextView && view.isShown && view.text.toString() == text -> view
        // Searches the children depth-first, and the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogText(text, view.getChildAt(it)) }
        else -> null
    }

    private fun press(button: String) {
        // Idles before the click so the dialog is attached, and after it so the result has reached
        // the switch and the store.
        rule.waitForIdle()
        dialogText(button)!!.performClick()
        rule.waitForIdle()
    }

    /**
     * Each row starts on. Clicking it shows the warning. Later keeps it on and stored true, Turn
     * off switches it off and stores false, and one more click turns it back on with no button
     * pressed.
     */
    private fun offAsksFirstOnAppliesAtOnce(title: String, warning: String, stored: () -> Boolean) {
        val row = rule.onNodeWithText(title)
        row.performClick()
        rule.waitForIdle()
        assertEquals(warning, dialogText(warning)?.text?.toString())
        press("Later")
        row.assertIsOn()
        assertEquals(true, stored())

        row.performClick()
        press("Turn off")
        row.assertIsOff()
        assertEquals(false, stored())

        row.performClick()
        rule.waitForIdle()
        row.assertIsOn()
        assertEquals(true, stored())
    }

    @Test
    fun pushAndAdsAskBeforeTurningOffAndTurnOnAtOnce() {
        offAsksFirstOnAppliesAtOnce("Personalized push", "You will no longer get notifications picked for your interests.") {
            AGPersonalizedUtils.isPersonalizedPushEnabled
        }
        offAsksFirstOnAppliesAtOnce(
            "Personalized ad recommendations",
            "You will see as many ads as before, but they will be less relevant to you.",
        ) { AGPersonalizedUtils.isPersonalizedAdsEnabled }
    }
}
