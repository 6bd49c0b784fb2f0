/*
 * Writes the app's debug-level lines to Android's Log.
 */
package com.norbelia.total.utils

import android.util.Log

/** The app's log. */
object LogUtils {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
