package com.norbelia.total.utils

import android.content.pm.PackageManager
import com.norbelia.total.AGBase

/** The app's distribution channel. */
object UmUtils {
    /** The distribution channel: the manifest's UMENG_CHANNEL meta-data, or "" when it has none. */
    val umChannel: String
        get() = AGBase.mContext.packageManager
            .getApplicationInfo(AGBase.mContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
}
