package com.norbelia.total.utils

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

object AGFileUtils {

    /** The folder the app writes its log files to. */
    private fun logDir(context: Context): File = File(context.getExternalFilesDir(null) ?: context.filesDir, "log")

    /** Deletes the log files older than seven days. */
    fun deleteOldLogFile(context: Context) {
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        logDir(context).listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }
}
