/*
 * Tests the cookie whitelist screen's add, delete, clear, export and import paths. start makes
 * AsyncTask work run inline on the calling thread, so storage work finishes inside each click. add
 * and menu drive the UI and return or leave the latest toast for checking. restart tears the
 * activity down and builds a new one, so checks made after it see only stored state, not what the
 * old adapter held.
 */
package com.norbelia.browser.activity

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.norbelia.browser.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WhitelistCookieTest {
    private lateinit var controller: ActivityController<Whitelist_Cookie>
    private val activity get() = controller.get()

    @Before
    fun start() {
        // Each AsyncTask body runs immediately on the calling thread instead of on a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        controller = Robolectric.buildActivity(Whitelist_Cookie::class.java).setup()
    }

    /**
     * Returns the latest toast, which can be left over from an earlier call if this add shows
     * none.
     */
    private fun add(text: String): String? {
        activity.requireViewById<EditText>(R.id.whitelist_edit).setText(text)
        activity.requireViewById<Button>(R.id.whitelist_add).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun rows(): List<String> {
        val list = activity.requireViewById<ListView>(R.id.whitelist_list)
        // Reads the rows through the adapter in display order, so no layout pass is needed.
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
    }

    private fun menu(id: Int) {
        activity.onOptionsItemSelected(RoboMenuItem(id))
        // Each menu action must open a confirmation dialog with a dialog_ok button, or
        // requireViewById throws.
        ShadowDialog.getLatestDialog().requireViewById<Button>(R.id.dialog_ok).performClick()
        // Idling runs work the confirmation posted, such as the toast and the list refresh.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun restart() {
        // Takes the old activity through its teardown callbacks before building a new one, which
        // must reload its rows from storage.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(Whitelist_Cookie::class.java).setup()
    }

    @Test
    fun emptyListShowsTheEmptyView() {
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.whitelist_empty).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.whitelist_list).visibility)
    }

    @Test
    fun addStoresNewestFirstAndRefusesBadInput() {
        // Whitespace-only input counts as empty and is rejected before the format check runs.
        assertEquals("Input is empty", add("   "))
        assertEquals("Invalid input", add("not a domain"))
        assertEquals("Added", add("example.com"))
        assertEquals("Added", add("test.org"))
        assertEquals("Already exists", add("example.com"))
        // Newest first: test.org was added last, so it is row 0.
        assertEquals(listOf("test.org", "example.com"), rows())
        restart()
        assertEquals(listOf("test.org", "example.com"), rows())
    }

    @Test
    fun deleteRemovesTheRowAndItsStoredEntry() {
        add("example.com")
        add("test.org")
        val list = activity.requireViewById<ListView>(R.id.whitelist_list)
        // Builds row 1, which is example.com since the newest entry comes first, so its delete
        // button can be clicked without a laid-out list.
        val row = list.adapter.getView(1, null, list)
        row.requireViewById<View>(R.id.whitelist_item_delete).performClick()
        assertEquals("Removed", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("test.org"), rows())
        restart()
        assertEquals(listOf("test.org"), rows())
    }

    @Test
    fun clearAllEmptiesListAndStorage() {
        add("example.com")
        menu(R.id.menu_clear_all)
        assertEquals(emptyList<String>(), rows())
        restart()
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun exportThenImportRestoresTheEntries() {
        add("example.com")
        add("test.org")
        menu(R.id.menu_export)
        assertEquals("Backup exported", ShadowToast.getTextOfLatestToast())
        // Clearing empties the list but keeps the exported backup, so the import restores both
        // entries in their earlier order.
        menu(R.id.menu_clear_all)
        menu(R.id.menu_import)
        assertEquals("Backup imported", ShadowToast.getTextOfLatestToast())
        restart()
        assertEquals(listOf("test.org", "example.com"), rows())
    }

    @Test
    fun importWithoutBackupFails() {
        // A fresh activity has run no export, so no backup file exists to import.
        menu(R.id.menu_import)
        assertEquals("Import failed: no backup file", ShadowToast.getTextOfLatestToast())
    }
}
