/*
 * Loads and shows GroMore ads (banner, native express feed, full-screen interstitial, rewarded
 * video and splash) and starts the SDK, resolving each ad unit id from MMKV first and falling back
 * to AnGuoParams.netWorkParams. Each public loader builds a manager from the gromore package,
 * passes it load callbacks, then starts the load. The banner and feed callbacks put the result
 * into the caller's FrameLayout as soon as it loads. Interstitial and reward ads are shown only
 * from their cached callback, and their show listeners run the caller's doSomeThing at most once
 * per show. Closing, disliking or skipping an ad calls AGPayUtils.showVipTips on the activity that
 * was passed in.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.norbelia.total.R
import com.norbelia.total.ads.gromore.AdBannerManager
import com.norbelia.total.ads.gromore.AdFeedManager
import com.norbelia.total.ads.gromore.AdInterstitialFullManager
import com.norbelia.total.ads.gromore.AdRewardManager
import com.norbelia.total.ads.gromore.AdSplashManager
import com.norbelia.total.ads.gromore.GMAdManagerHolder
import com.norbelia.total.ads.splash.SplashGroMoreActivity
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.msdk.adapter.util.Logger
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.tencent.mmkv.MMKV

/**
 * A stateless singleton: every load builds its own manager and listeners, so concurrent loads of
 * different ad types do not share state.
 */
internal object GroMoreAds {


    private const val TAG = "GroMoreUtils"

    /**
     * A show listener for rewarded video. Whichever of reward verify, click, video complete or
     * video error comes first runs doSomeThing, and the flag blocks the rest. Skipping the video
     * shows VIP tips instead and does not run doSomeThing.
     */
    private class ShowRewardAdListener constructor(private val activity: Activity, private val doSomeThing: () -> Unit) :
        GMRewardedAdListener {

        /**
         * Lives per instance. showRewardAd registers one instance as both the main and the
         * play-again listener, so a second play in the same show does not run doSomeThing again.
         */
        private var isDoSomeThing = false

        override fun onRewardVerify(rewardItem: RewardItem) {

            if (!isDoSomeThing) {
                isDoSomeThing = true
                doSomeThing()
            }

            // The custom data is only read for logging: transId is logged when adnName equals
            // "gdt", and otherwise nothing is read from it.
            val s = rewardItem.customData
            if (s != null && s["adnName"] == "gdt") {
                val transId = s["transId"]
                Logger.d(TAG, "rewardItem gdt: $transId")
            }
            Log.d(TAG, "onRewardVerify")
        }

        /**
         * A skip does not set the flag, so a later complete or error callback can still run
         * doSomeThing.
         */
        override fun onSkippedVideo() {
            AGPayUtils.showVipTips(activity)
        }

        override fun onRewardedAdShow() {
            Log.d("GroMoreAds", "onRewardedAdShow")
        }

        override fun onRewardedAdShowFail(adError: AdError) {
            Log.d("GroMoreAds", "onRewardedAdShowFail, errCode: ${adError.code}, errMsg: ${adError.message}")
        }

        override fun onRewardClick() {
            Log.d("GroMoreAds", "onRewardClick")
            if (!isDoSomeThing) {
                isDoSomeThing = true
                doSomeThing()
            }
        }

        override fun onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed")
        }

        override fun onVideoComplete() {
            Log.d(TAG, "onVideoComplete")
            if (!isDoSomeThing) {
                isDoSomeThing = true
                doSomeThing()
            }
        }

        override fun onVideoError() {
            Log.d(TAG, "onVideoError")
            if (!isDoSomeThing) {
                isDoSomeThing = true
                doSomeThing()
            }
        }
    }

    /**
     * Stored as the inflated item's tag so the container and close button can be reached from the
     * view later.
     */
    class ExpressAdViewHolder {
        lateinit var mAdContainerView: FrameLayout
        lateinit var ivClose: ImageView
    }

    /**
     * Inflates the express item layout and wires the dislike or close handling plus the render and
     * video listeners, then asks the ad to render. The view is returned right away; the ad content
     * only appears when onRenderSuccess adds the express view. margin is accepted here but not
     * read.
     */
    private fun getExpressAdView(
        flAd: FrameLayout,
        ad: GMNativeAd?,
        activity: Activity,
        margin: Int = 0,
    ): View? {

        var view: View? = null

        try {
            // attachToRoot is false, so the view is not yet in flAd; showAd adds it.
            view = LayoutInflater.from(activity)
                .inflate(R.layout.listitem_ad_native_express, flAd, false)
            val viewHolder = ExpressAdViewHolder()
            viewHolder.mAdContainerView = view.findViewById(R.id.iv_listitem_express)
            viewHolder.ivClose = view.findViewById<ImageView>(R.id.iv_close)
            view.tag = viewHolder
            // A null ad throws here, and the catch below swallows it, so the inflated but empty
            // item is still returned and added by showAd.
            if (ad!!.hasDislike()) {
                // When the SDK provides its own dislike flow, the custom close button is hidden so
                // that only one close path exists.
                viewHolder.ivClose.visibility = View.GONE
                ad.setDislikeCallback(activity, object : GMDislikeCallback {
                    override fun onShow() {

                    }

                    override fun onSelected(position: Int, value: String?) {
                        AGLogger.e(TAG, "点击 $value")
                        // Clears the whole slot, not just this item, then offers the VIP tips.
                        flAd.removeAllViews()
                        AGPayUtils.showVipTips(activity)
                    }

                    override fun onCancel() {
                        AGLogger.e(TAG, "dislike 点击了取消")
                        Log.d(TAG, "dislike 点击了取消")
                    }

                    override fun onRefuse() {
                    }
                })
            } else {
                viewHolder.ivClose.visibility = View.VISIBLE
                // Without SDK dislike support, tapping the close button clears the slot in the
                // same way as choosing a dislike reason.
                viewHolder.ivClose.setOnClickListener {
                    flAd.removeAllViews()
                    AGPayUtils.showVipTips(activity)
                }
            }
            ad.setNativeAdListener(object : GMNativeExpressAdListener {
                override fun onRenderSuccess(width: Float, height: Float) {
                    Log.d(TAG, "onRenderSuccess")
                    AGLogger.e(TAG, "模板广告渲染成功:width=$width,height=$height")
                    if (viewHolder.mAdContainerView != null) {
                        val expressView = ad.expressView
                        val params: FrameLayout.LayoutParams
                        val adWidth: Int
                        val adHeight: Int
                        // The SDK's -1 and -2 match MATCH_PARENT and WRAP_CONTENT. Any other size
                        // is taken as dp, for example 300 by 150 goes through dp2px for each side.
                        if (width == -1f && height == -2f) {
                            adWidth = FrameLayout.LayoutParams.MATCH_PARENT
                            adHeight = FrameLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            adWidth = ScreenUtil.dp2px(width.toInt())
                            adHeight = ScreenUtil.dp2px(height.toInt())
                        }
                        if (expressView != null) {
                            // A view can only have one parent, and addView would throw if the
                            // express view were still attached elsewhere.
                            ScreenUtil.removeFromParent(expressView)
                            params = FrameLayout.LayoutParams(adWidth, adHeight)
                        } else return
                        // Cleared first so a repeated render success replaces the express view
                        // instead of stacking another copy.
                        viewHolder.mAdContainerView!!.removeAllViews()
                        viewHolder.mAdContainerView!!.addView(expressView, params)
                    }
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    AGLogger.e(TAG, "模板广告渲染失败code=$code,msg=$msg")
                    Log.d(TAG, "onRenderFail   code=$code,msg=$msg")
                }

                override fun onAdShow() {
                    Log.d(TAG, "onAdShow")
                    AGLogger.e(TAG, "模板广告show")
                }

                override fun onAdClick() {
                    Log.d(TAG, "onAdClick")
                    AGLogger.e(TAG, "模板广告被点击")
                }
            })

            ad.setVideoListener(object : GMVideoListener {
                override fun onVideoStart() {
                    AGLogger.e(TAG, "模板广告视频开始播放")
                    Log.d(TAG, "onVideoStart")
                }

                override fun onVideoPause() {
                    AGLogger.e(TAG, "模板广告视频暂停")
                    Log.d(TAG, "onVideoPause")
                }

                override fun onVideoResume() {
                    AGLogger.e(TAG, "模板广告视频继续播放")
                    Log.d(TAG, "onVideoResume")
                }

                override fun onVideoCompleted() {
                    AGLogger.e(TAG, "模板播放完成")
                    Log.d(TAG, "onVideoCompleted")

                }

                override fun onVideoError(adError: AdError) {
                    AGLogger.e(TAG, "模板广告视频播放出错")
                    Log.d(TAG, "onVideoError")

                }
            })
            //调用render方法，发起渲染，结果会在NativeExpressAdListener的onRenderSuccess和onRenderFail回调
            ad.render()
        } catch (e: Exception) {
            // Any failure in inflating or wiring is only printed; the caller gets whatever view
            // had been created, possibly null.
            e.printStackTrace()
        }
        return view
    }

    /**
     *
     * 广告显示
     *
     * @param ad
     * @param flAd
     * @param activity
     */
    private fun showAd(ad: GMNativeAd?, flAd: FrameLayout, activity: Activity, margin: Int = 0) {
        // Adds the item only when inflation succeeded; a null view leaves flAd unchanged.
        val view: View? = getExpressAdView(flAd, ad, activity, margin)
        if (view != null) {
            flAd.addView(view)
        }
    }

    /**
     * Puts a loaded banner into flAd. The slot is cleared before the banner checks, so a manager
     * with no bannerAd or bannerView leaves the slot empty.
     */
    internal fun showBannerAd(adBannerManager: AdBannerManager?, flAd: FrameLayout) {
        if (adBannerManager == null) {
            AGLogger.e(TAG, "请先加载广告")
            return
        }
        flAd.removeAllViews()
        val ad = adBannerManager.bannerAd ?: return
        val bannerView = ad.bannerView
        if (bannerView == null) {
            AGLogger.e(TAG, "请重新加载广告")
            return
        }
        // Show info is printed only when a banner view is actually added.
        adBannerManager.printShowAdInfo()
        flAd.addView(bannerView)
    }

    /**
     * Shows a loaded interstitial with a listener built for this call. The caller's action runs
     * once, on whichever comes first of click, open, leaving the app, video error, video complete
     * or reward verify. Show failure and close do nothing.
     */
    internal fun showInterFullAd(
        adInterstitialFullManager: AdInterstitialFullManager?,
        activity: Activity,
        doSomeThing: () -> Unit = {}
    ) {
        // Captured by the anonymous listener below, so the run-once guard covers all callbacks of
        // this single show.
        var isDoSomeThing = false

        val gmInterstitialFullAdListener = object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                AGLogger.d(TAG, "onInterstitialFullShow")
            }

            override fun onInterstitialFullShowFail(adError: AdError) {

            }

            override fun onInterstitialFullClick() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onInterstitialFullClosed() {

            }

            override fun onAdOpened() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onAdLeftApplication() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onVideoError() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            override fun onVideoComplete() {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }
            }

            // A skip only shows VIP tips and does not set the flag.
            override fun onSkippedVideo() {
                AGPayUtils.showVipTips(activity)
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                if (!isDoSomeThing) {
                    isDoSomeThing = true
                    doSomeThing()
                }

                val customData = rewardItem.customData
                if (customData != null && customData["adnName"] == "gdt") {
                    val transId = customData["transId"]
                    Logger.d(TAG, "rewardItem gdt: $transId")
                }
                Log.d(TAG, "onRewardVerify")
                AGLogger.e(TAG, "onRewardVerify！")
            }
        }


        if (adInterstitialFullManager != null) {
            // Shows only when an ad exists and the SDK reports it ready; otherwise it just logs
            // and doSomeThing is never called.
            if (adInterstitialFullManager.gmInterstitialFullAd != null && adInterstitialFullManager.gmInterstitialFullAd!!
                    .isReady()
            ) {
                val gmInterstitialFullAd = adInterstitialFullManager.gmInterstitialFullAd
                gmInterstitialFullAd!!.setAdInterstitialFullListener(gmInterstitialFullAdListener)
                gmInterstitialFullAd.showAd(activity)
                adInterstitialFullManager.printSHowAdInfo()
            } else {
                AGLogger.e(TAG, "showInterFullAd: 当前广告不满足show的条件")
            }
        } else {
            AGLogger.e(TAG, "showInterFullAd: 请先加载广告")
        }
    }

    /**
     * Loads a banner sized to the screen width minus margin and shows it in flAd as soon as it
     * loads. A load failure clears the slot, and closing the banner shows VIP tips.
     */
    fun bannerAd(activity: Activity, flAd: FrameLayout, margin: Int = 0) {

        AGLogger.e(TAG, " gro more bannerAd")

        // The callbacks read manager, but they can only fire after loadAdWithCallback, which is
        // called after the assignment below.
        lateinit var manager: AdBannerManager
        flAd.removeAllViews()
        val screenWidth = ScreenUtil.getScreenWidth(activity)
        // The margin is in pixels and is taken off before converting to dp.
        val dpScreenWidth = ScreenUtil.px2dp(activity, (screenWidth - margin))
        // A margin as wide as the screen, or wider, gives a width of zero or less, so nothing is
        // loaded.
        if (dpScreenWidth <= 0) {
            return
        }
        // Keeps a 360:90 (4:1) aspect with integer division. For example, 360dp gives 90, and
        // 411dp gives 36990/360, which truncates to 102.
        val dpScreenHeight = (dpScreenWidth * 90) / 360

        AGLogger.e(TAG, "adHegiht:$dpScreenHeight ")
        val mAdLoadListener = object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                Log.i(TAG, "banner load success ")
                // Loaded banners go straight to showBannerAd, which clears flAd and adds the
                // banner view.
                showBannerAd(manager, flAd)
                manager.printLoadAdInfo()
            }

            override fun onAdFailedToLoad(adError: AdError) {
                flAd.removeAllViews()
                manager.printLoadFailAdnInfo()
            }
        }
        val mAdBannerListener = object : GMBannerAdListener {
            override fun onAdOpened() {
                AGLogger.e(TAG, " banner :onAdOpened")
            }

            override fun onAdLeftApplication() {
                AGLogger.e(TAG, " banner :onAdLeftApplication")
            }

            override fun onAdClosed() {
                AGLogger.e(TAG, " banner :onAdClosed")
                AGPayUtils.showVipTips(activity)
            }

            override fun onAdShowFail(p0: AdError) {
                AGLogger.e(TAG, " banner :onAdShowFail")
            }

            override fun onAdShow() {
                AGLogger.e(TAG, " banner :onAdShow")
            }

            override fun onAdClicked() {
                AGLogger.e(TAG, " banner :onAdClicked")
            }
        }

        manager = AdBannerManager(
            width = dpScreenWidth,
            height = dpScreenHeight,
            activity = activity,
            adLoadCallback = mAdLoadListener,
            adListener = mAdBannerListener
        )

        // An id stored in MMKV takes priority. If it is empty and the network params are missing,
        // the method returns without loading. If the params exist, their value is used even when
        // it is empty.
        var adId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_banner_id")

        if (TextUtils.isEmpty(adId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                AGLogger.e(TAG, "pangolin_gro_more_banner_id not set")
                return
            }
            adId = params.pangolin_gro_more_banner_id
        }

        manager.loadAdWithCallback(
            adId = adId
        )
    }

    /**
     * Requests a single native express ad of type 2 and shows the first result in flAd through
     * showAd. margin reaches the manager's request only, not the view built here.
     */
    fun expressAd(activity: Activity, flAd: FrameLayout, margin: Int = 0) {
        lateinit var manager: AdFeedManager
        val mAdNativeLoadListener: GMNativeAdLoadCallback = object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
                // Failure info for individual networks is printed on success too, since a load can
                // succeed after some networks fail.
                manager.printLoadAdInfo()
                manager.printLoadFailAdnInfo()

                // An empty result list is logged and nothing is shown, so flAd keeps whatever it
                // held.
                if (ads.isEmpty()) {
                    AGLogger.e(TAG, "on FeedAdLoaded: ad is null!")
                    return
                }
                val ad = ads[0]
                AGLogger.e(TAG, "广告加载成功！")
                // Every returned ad is logged, but only ads[0] is displayed.
                for (ad1 in ads) {
                    AGLogger.e(TAG, "   ")
                    manager.printShowAdInfo(ad1)
                }
                // No margin is passed, so getExpressAdView gets its default of 0.
                showAd(ad, flAd, activity)
            }

            override fun onAdLoadedFail(adError: AdError) {
                AGLogger.e(TAG, "广告加载失败！")
                AGLogger.e(
                    TAG,
                    "load feed ad error : ${adError.code}, ${adError.message}"
                )
                manager.printLoadFailAdnInfo()
            }
        }

        manager = AdFeedManager(
            activity = activity,
            adLoadCallback = mAdNativeLoadListener
        )
        var adId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_express_id")
        if (TextUtils.isEmpty(adId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                AGLogger.e(TAG, "pangolin_gro_more_express_id not set")
                return
            }
            adId = params.pangolin_gro_more_express_id
        }

        manager.loadAdWithCallback(
            adId = adId,
            adLoadCount = 1,
            nativeAdType = 2,
            margin = margin
        )
    }

    /**
     * Starts a splash load through AdSplashManager with the caller's callbacks. When no unit id
     * resolves, nothing is loaded and neither callback is ever called, so the caller must handle
     * that case.
     */
    fun openAd(
        context: Activity,
        splashAdLoadCallback: GMSplashAdLoadCallback,
        splashAdListener: GMSplashAdListener,
    ) {
        val unitId = getOpenUnitId()

        if (!TextUtils.isEmpty(unitId)) {
            val manager = AdSplashManager(
                activity = context,
                splashAd = true,
                adLoadCallback = splashAdLoadCallback,
                adListener = splashAdListener
            )
            manager.loadSplashAd(
                adId = unitId
            )
        }
    }

    /**
     * Loads a full-screen interstitial and shows it only once onInterstitialFullCached fires. The
     * load callback itself only logs, so nothing appears until caching is done.
     */
    fun insertAd(activity: Activity, doSomeThing: () -> Unit = {}) {
        lateinit var manager: AdInterstitialFullManager
        val mAdLoadListener: GMInterstitialFullAdLoadCallback =
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() {
                    AGLogger.e(TAG, "load interaction ad success ! ")
                    manager.printLoadAdInfo()
                    manager.printLoadFailAdnInfo()
                }

                override fun onInterstitialFullLoadFail(adError: AdError) {
                    AGLogger.e(
                        TAG,
                        "load interaction ad error : ${adError.code}, ${adError.message}"
                    )
                    manager.printLoadFailAdnInfo()
                    // On load failure the caller's action runs directly, so the flow continues
                    // without an ad.
                    doSomeThing()
                }

                override fun onInterstitialFullCached() {
                    Log.d(TAG, "onFullVideoCached....缓存成功！")
                    // The same doSomeThing goes to the show listener, which runs it at most once.
                    showInterFullAd(manager, activity, doSomeThing)
                }
            }
        manager = AdInterstitialFullManager(
            activity = activity,
            adLoadCallback = mAdLoadListener
        )

        var adId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_insert_full_id")
        if (TextUtils.isEmpty(adId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                AGLogger.e(TAG, "pangolin_gro_more_insert_full_id not set")
                return
            }
            adId = params.pangolin_gro_more_insert_full_id
        }

        manager.loadAdWithCallback(
            adId = adId,
        )
    }


    /**
     * Loads a rewarded video for a reward amount of 1 and shows it from onRewardVideoCached. A
     * load failure only logs, so doSomeThing never runs in that case.
     */
    fun rewardAd(activity: Activity, doSomeThing: () -> Unit = {}) {

        lateinit var manager: AdRewardManager
        var mAdLoadListener: GMRewardedAdLoadCallback = object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                AGLogger.e("TAG", "load RewardVideo ad success !")
                manager.printLoadAdInfo()
                manager.printLoadFailAdnInfo()

            }

            override fun onRewardVideoCached() {
                Log.d("TAG", "onRewardVideoCached....缓存成功")
                showRewardAd(manager, activity, doSomeThing)

            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                AGLogger.e(
                    "TAG",
                    "load RewardVideo ad error : ${adError.code}, ${adError.message}"
                )
                manager.printLoadFailAdnInfo()

            }
        }

        manager = AdRewardManager(
            activity = activity, adLoadCallback = mAdLoadListener
        )
        var adId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_excitation_id")
        if (TextUtils.isEmpty(adId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                // Logs via Log.e rather than AGLogger, and returns without loading.
                Log.e(TAG, "pangolin_gro_more_excitation_id not set")
                return
            }
            adId = params.pangolin_gro_more_excitation_id
        }

        manager.laodAdWithCallback(
            adId = adId,
            rewardAmount = 1,
        )
    }

    /**
     * Shows a ready reward ad with a fresh ShowRewardAdListener, so the run-once state starts
     * clean on each call.
     */
    fun showRewardAd(
        manager: AdRewardManager,
        activity: Activity,
        doSomeThing: () -> Unit = {},
    ) {
        val mShowRewardListener = ShowRewardAdListener(activity, doSomeThing)

        if (manager != null) {
            // Nothing is shown unless the ad exists and reports ready; in that case only a log is
            // written and doSomeThing is not run.
            if (manager.gmRewardAd != null && manager.gmRewardAd!!.isReady()) {
                manager.gmRewardAd!!.setRewardAdListener(mShowRewardListener)
                // Registering the same instance for play-again means its single flag covers both
                // plays.
                manager.gmRewardAd!!.setRewardPlayAgainListener(mShowRewardListener)
                manager.gmRewardAd!!.showRewardAd(activity)
                manager.printSHowAdInfo()
            } else {
                AGLogger.e(TAG, "当前广告不满足show的条件")
            }
        } else {
            AGLogger.e(TAG, "请先加载广告")
        }
    }

    /**
     * 获取开屏广告位
     *
     * */
    fun getOpenUnitId(): String? {
        // Resolves the splash unit id: the MMKV value, otherwise the network params' value,
        // otherwise whatever MMKV returned (null or empty). It logs nothing, so openAd skips
        // silently when the id is missing.
        var adId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_open_screen_id")
        if (TextUtils.isEmpty(adId)) {
            val params = AnGuoParams.netWorkParams
            if (params != null) {
                adId = params.pangolin_gro_more_open_screen_id
            }
        }
        return adId
    }

    /**
     * Uses the same lookup as getOpenUnitId but logs when the network params are missing. It can
     * still return null or an empty string.
     */
    fun splashUnitId(): String? {
        var splashUnitId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_open_screen_id")
        if (TextUtils.isEmpty(splashUnitId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                AGLogger.e(TAG, "pangolin_gro_more_open_screen_id not set")
            } else {
                splashUnitId = params.pangolin_gro_more_open_screen_id
            }
        }
        return splashUnitId
    }

    fun splashActivity(): Class<Activity> {
        // The unchecked cast works at runtime because generic type arguments are erased; it lets
        // callers treat the splash screen as a plain Activity class.
        return SplashGroMoreActivity::class.java as Class<Activity>
    }

    /**
     * 初始化穿山甲
     *
     * */
    fun init(context: Context) {
        // Starts the SDK only when an app id resolves, from MMKV first, then from the network
        // params. It returns early if the params are missing or the final id is still empty.
        var pangolinAppId = MMKV.defaultMMKV().decodeString("pangolin_app_id")
        if (TextUtils.isEmpty(pangolinAppId)) {
            val params = AnGuoParams.netWorkParams
            if (params == null) {
                AGLogger.e(TAG, "pangolin_app_id not set")
                return
            }
            pangolinAppId = params.pangolin_app_id
        }
        if (TextUtils.isEmpty(pangolinAppId)) {
            return
        }
        // The !! cannot throw here, since TextUtils.isEmpty returns true for null and that case
        // already returned.
        GMAdManagerHolder.init(context, pangolinAppId!!)
    }
}
