/*
 * Sends framework log lines to Android's Log at error or warning level.
 */
package com.norbelia.total.utils

import android.util.Log

/** The framework's log lines. */
object LL {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
