/*
 * Loads the splash ad for the configured splash unit into a frame that fills the screen, then
 * moves on. A load error and the ad's timer running out both lead to next(). next() starts the
 * activity named in the intent and finishes this one, so Back never returns to the splash.
 */
package com.norbelia.total.ads.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.utils.AGLogger

/** Shows the splash ad, then starts the activity named by [TARGET] and finishes. */
class SplashPangolinActivity : AppCompatActivity() {
    companion object {
        const val TARGET = "target"
        private const val TAG = "SplashPangolinActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val slot = AdSlot.Builder().setCodeId(PangolinAds.splashUnitId()).build()
        // The last argument limits the ad load to 3000 ms; if it fails or times out, onError sends
        // the user on without an ad.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(slot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                AGLogger.e(TAG, "onError code:$code msg:$message")
                next()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                container.addView(ad.splashView)
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdShow(view: View?, type: Int) {
                        AGLogger.e(TAG, "onAdShow$type")
                    }

                    override fun onAdTimeOver() = next()
                })
            }
        }, 3000)
    }

    private fun next() {
        // The class name resolves inside this app's package. When the TARGET extra is missing,
        // nothing starts and the screen only closes.
        intent.getStringExtra(TARGET)?.let { startActivity(Intent().setClassName(this, it)) }
        finish()
    }
}
