/*
 * Sends files through the Android share sheet. The video and image helpers pass a MIME pattern to
 * the general file sharer. That sharer checks the path, turns the file into a content URI from the
 * app's ".fileprovider" authority, grants read access to one fixed package, and starts an
 * ACTION_SEND activity. Sharing the app does the same with the installed package file, falling
 * back to a plain file URI below Android N.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.norbelia.total.AGBase
import com.norbelia.total.R
import toast.ToastUtils
import java.io.File

object ShareUtils {

    fun shareVideo(
        context: Context,
        filePath: String,
    ) {
        shareFile(
            context,
            filePath,
            "video/*"
        )
    }

    fun shareImage(
        context: Context,
        filePath: String,
    ) {
        shareFile(
            context,
            filePath,
            "image/*"
        )
    }

    fun shareFile(
        context: Context,
        filePath: String,
        fileType: String = "*/*",
    ) {
        // An empty path and a missing file both show the same toast and return without starting
        // anything.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(R.string.file_path_not_exist)
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            ToastUtils.show(R.string.file_path_not_exist)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType(fileType)
        // FileProvider throws if the authority is not declared or the file lies outside its
        // configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        // The grant goes through the application context to one hard-coded package only.
        AGBase.mContext.grantUriPermission(
            "com.tencent.mm",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // setFlags replaces any earlier flags, and NEW_TASK lets a non-Activity context start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun shareMyApp(activity: Activity) {
        // packageResourcePath is the path of the installed APK.
        val file = File(activity.packageResourcePath)
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val fromFile = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                file
            )
            AGBase.mContext.grantUriPermission(
                "com.tencent.mm",
                fromFile,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // This flag passes read access on to whichever app handles the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fromFile
        } else {
            // Below Android N, a plain file URI is used with no grant.
            Uri.fromFile(file)
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setType("*/*")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
