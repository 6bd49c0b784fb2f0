/*
 * Runs PangolinAds and AnGuo.startMain against the ad SDK classes under stubs, whose loader posts
 * its callbacks. Each test therefore idles the main looper before it checks. Ad ids come from the
 * default MMKV store. Before a splash id is stored, startMain opens the target directly. With a
 * splash id, it goes through SplashPangolinActivity, which then opens the target.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PangolinAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardRunsItsCallbackOnceWhenBothRewardCallbacksFire() {
        MMKV.defaultMMKV().encode("pangolin_excitation_id", "reward-id")
        var runs = 0
        // The loader fires onRewardVideoCached twice, once with the ad and once without, so a
        // count of 1 shows the callback runs once.
        PangolinAds.rewardAd(activity) { runs++ }
        idle()
        assertEquals(1, runs)
    }

    @Test
    fun insertRunsItsCallbackOnLoadError() {
        var runs = 0
        // An empty code id makes the loader post onError, and the callback still runs exactly
        // once.
        PangolinAds.insertAd(activity, "") { runs++ }
        idle()
        assertEquals(1, runs)
    }

    @Test
    fun startMainGoesThroughTheSplashAdWhenItHasAnId() {
        AnGuo.startMain(activity, AGWeatherActivity::class.java)
        assertEquals(AGWeatherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        MMKV.defaultMMKV().encode("pangolin_open_screen_id", "splash-id")
        AnGuo.startMain(activity, AGWeatherActivity::class.java)
        val detour = shadowOf(activity).nextStartedActivity
        assertEquals(SplashPangolinActivity::class.java.name, detour.component!!.className)
        // Built from the started intent, so the splash screen gets everything startMain put into
        // it.
        val splash = Robolectric.buildActivity(SplashPangolinActivity::class.java, detour).setup().get()
        idle()
        assertEquals(AGWeatherActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash screen and the launching activity both finish once the target is started.
        assertTrue(splash.isFinishing && activity.isFinishing)
    }
}
