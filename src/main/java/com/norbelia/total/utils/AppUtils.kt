package com.norbelia.total.utils

import android.content.Context

/** Facts about the app itself. */
object AppUtils {
    /** The app's label from its manifest. */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
