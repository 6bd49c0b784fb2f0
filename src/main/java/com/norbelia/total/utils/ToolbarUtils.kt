package com.norbelia.total.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Sets up a screen's toolbar. */
object ToolbarUtils {
    /** Makes the toolbar the screen's action bar, with the title and a back arrow that closes it. */
    fun setToobar(titleRes: Int, toolbar: Toolbar, activity: AppCompatActivity) {
        toolbar.setTitle(titleRes)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
