package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.dalraria.gamelibrary.GameBoxImpl
import com.kongzue.dialogx.DialogX
import com.liulishuo.filedownloader.FileDownloader
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ShareUtils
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
        initAds(application)
    }

    /** Fetches this app's network params (ad ids), then readies the ad SDK with them (or the cached ones). */
    private fun initAds(application: Application) {
        AnGuoParams.loadNetWorkParams(application).subscribe({
            PangolinAds.initPangolinId(application, AGBase.mDebug)
        }, {
            LL.e("AnGuo", "network params: $it")
            PangolinAds.initPangolinId(application, AGBase.mDebug)
        })
    }

    /** Leaves the splash screen for the target, through the splash ad when a splash ad id is configured. */
    fun startMain(activity: Activity, target: Class<*>) {
        val intent = if (TextUtils.isEmpty(PangolinAds.splashUnitId())) {
            Intent(activity, target)
        } else {
            Intent(activity, PangolinAds.splashActivity()).putExtra(SplashPangolinActivity.TARGET, target.name)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /** The menu the framework's screens share: sharing the app (under "more" when showMore). */
    fun onCreateOptionsMenu(menu: Menu, isChinese: Boolean, showMore: Boolean) {
        menu.add(Menu.NONE, R.id.ag_menu_share, Menu.NONE, R.string.ag_menu_share).setShowAsAction(
            if (showMore) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_IF_ROOM
        )
    }

    /** The shared menu shows the same items every time: nothing to change before it opens. */
    fun onPrepareOptionMenu(menu: Menu) {
    }

    fun onOptionsItemSelected(item: MenuItem, activity: Activity): Boolean {
        if (item.itemId == R.id.ag_menu_share) {
            ShareUtils.shareMyApp(activity)
            return true
        }
        return false
    }
}
