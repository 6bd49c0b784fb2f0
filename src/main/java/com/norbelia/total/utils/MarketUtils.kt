/*
 * Checks whether a package is installed. It also asks the user before a download, fetches the APK
 * on the app's HTTP client into the app's external Downloads folder and hands the file to the
 * system installer. The fetch runs on OkHttp's background thread, and the failure toast and the
 * installer start are posted back to the UI thread through the activity.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.FileProvider
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.RetrofitClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import toast.ToastUtils
import java.io.File
import java.io.IOException

/** Other apps: whether one is installed, and downloading and installing one. */
object MarketUtils {
    private const val TAG = "MarketUtils"

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and only that case reads
     * as not installed.
     */
    fun isApplicationAvilible(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Asks to download the app (its name and size in MB); on OK downloads the APK from the URL
     * (relative URLs are on the app's server) and starts the installer.
     */
    fun downAppAndInstall(name: String, size: String, activity: Activity, url: String) {
        MessageDialog.show(
            activity.getString(R.string.download_app_title),
            activity.getString(R.string.download_app_message, name, size),
            activity.getString(R.string.download_app_ok),
            activity.getString(R.string.cancel)
        ).setOkButton { _, _ ->
            download(activity, File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$name.apk"), url)
            // Returning false lets the dialog close after OK.
            false
        }
    }

    private fun download(activity: Activity, file: File, url: String) {
        // resolve keeps an absolute URL as it is and joins a relative one onto the base URL: a
        // base ending in /api/ with url app/x.apk gives .../api/app/x.apk.
        val request = Request.Builder().url(RetrofitClient.baseUrl!!.toHttpUrl().resolve(url)!!).build()
        // Without the log interceptor, which would hold the whole APK in memory to log it.
        val client = RetrofitClient.okHttpClient().newBuilder().apply { networkInterceptors().clear() }.build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LL.e(TAG, "download failed: $e")
                activity.runOnUiThread { ToastUtils.showResource(R.string.download_app_failed) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // A reply that is not 2xx takes the failure path, so no file is written and
                    // the user sees the failure toast.
                    if (!it.isSuccessful) return onFailure(call, IOException("HTTP ${it.code}"))
                    file.parentFile?.mkdirs()
                    // Streams the body into the file without holding it in memory, and replaces
                    // any earlier file of the same name.
                    file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                }
                // Runs after response.use has closed the streams, so the installer gets the
                // finished file.
                activity.runOnUiThread { install(activity, file) }
            }
        })
    }

    private fun install(activity: Activity, file: File) {
        // The authority must match a FileProvider declared for this package, and the file must lie
        // in a path that this provider shares.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        activity.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
