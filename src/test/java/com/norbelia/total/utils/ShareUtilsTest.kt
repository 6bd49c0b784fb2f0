/*
 * Checks ShareUtils against the Robolectric application. A path that is empty or names no file
 * shows a toast and starts nothing. An existing file goes out in an ACTION_SEND intent whose
 * stream is a content URI of the app's file provider, and reading that URI back gives the file's
 * text.
 */
package com.norbelia.total.utils

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Checks the parts common to every share, then returns the stream URI so the caller can read
     * it back.
     */
    private fun sharedUri(intent: Intent): Uri {
        assertEquals(Intent.ACTION_SEND, intent.action)
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.norbelia.browser.fileprovider", uri.authority)
        return uri
    }

    @Test
    fun emptyOrMissingPathToastsAndStartsNothing() {
        for (path in listOf("", File(app.filesDir, "missing.png").path)) {
            // Reset on each pass, so the check reads this call's toast and not the previous one's.
            ShadowToast.reset()
            ShareUtils.shareImage(app, path)
            assertEquals("The file does not exist", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun anExistingFileIsSentThroughTheFileProvider() {
        val file = File(app.filesDir, "clip.mp4").apply { writeText("video") }
        ShareUtils.shareVideo(app, file.path)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("video/*", intent.type)
        val uri = sharedUri(intent)
        // Reading through the URI gives the text written above, so the provider maps the URI to
        // that file.
        assertEquals("video", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
