/*
 * Holds app-wide setup: init registers the Application with ContextHolder, then hands
 * CoroutineTask.runIOTask a job that deletes old log files.
 */
package com.norbelia.total

import android.app.Application

import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.CoroutineTask

import unnamed.ContextHolder

object AGBase {
    lateinit var mContext: Application
    var mDebug = false

    /**
     * 日志初始化
     */
    private fun initLog(application: Application) {
        CoroutineTask.runIOTask {
            // Any Throwable from the deletion is swallowed, so log cleanup cannot make init fail.
            try {
                // 删除旧的历史日志
                AGFileUtils.deleteOldLogFile(application)
            } catch (e: Throwable) {
            }
        }
    }

    fun init(application: Application) {

        ContextHolder.init(application)
        this.initLog(application)
    }


}
