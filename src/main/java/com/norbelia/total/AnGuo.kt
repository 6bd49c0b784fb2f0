package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV

/**
 * The framework's entry points for the app.
 */
object AnGuo {

    fun init(application: Application) {
        AGBase.mContext = application
        AGBase.init(application)
        MMKV.initialize(application)
        DialogX.init(application)
    }

    /** Leaves the splash screen: starts the app's main screen [target] and finishes [activity]. */
    fun startMain(activity: Activity, target: Class<out Activity>) {
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }
}
