package com.norbelia.total

import android.app.Application
import com.dalraria.gamelibrary.GameBoxImpl
import com.kongzue.dialogx.DialogX
import com.liulishuo.filedownloader.FileDownloader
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
        FileDownloader.setup(application)
        GameBoxImpl.init(application)
    }
}
