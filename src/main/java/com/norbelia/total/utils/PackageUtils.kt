package com.norbelia.total.utils

import android.content.Context

/** Opening other installed apps. */
object PackageUtils {
    /** Starts the launcher screen of an installed app. */
    fun openPackage(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
