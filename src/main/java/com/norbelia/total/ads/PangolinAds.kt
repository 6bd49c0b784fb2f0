/*
 * Sets up the Pangolin ad SDK (TTAdSdk) and loads its ad types: full-screen "insert" video, reward
 * video, native express, banner and the splash unit. Each load method first looks up a code id in
 * the default MMKV store by key. If that value is empty, it falls back to the matching field of
 * AnGuoParams.getNetWorkParams(). It then builds an AdSlot sized from the screen and passes SDK
 * listeners that log and call the caller's lambda. Express and banner loads share bindAdListener
 * and bindDislike, which show the rendered view in the caller's FrameLayout or clear it. The load
 * methods reach the SDK through TTAdSdk.getAdManager(), so they depend on initPangolinId having
 * initialised it.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.norbelia.total.ads.splash.SplashPangolinActivity
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.tencent.mmkv.MMKV

/**
 * Singleton whose only stored value is TAG. Per-call state, such as the reward guard in rewardAd,
 * lives in local variables captured by the listeners, so separate calls never share it.
 */
object PangolinAds {

    private const val TAG: String = "PangolinAds"

    /**
     * Returns without initialising anything when getPangolinAppId gives null or an empty string,
     * so the SDK is set up only once an app id exists locally or in the network params.
     */
    fun initPangolinId(context: Application, isDebug: Boolean) {
        val pangolinAppId = getPangolinAppId()

        if (TextUtils.isEmpty(pangolinAppId)) {
            return
        }

        val appName = AppUtils.getAppName(context)

        // The two builders differ only in directDownloadNetworkType. With second confirmation it
        // gets no arguments. Otherwise it gets every network state from WIFI through MOBILE.
        val config = if (AnGuoParams.getNetParamsBySecondConfirmation()) {
            // 需要二次确认时不指定可直接下载的网络类型
            TTAdConfig.Builder()
                .appId(pangolinAppId)
                .useTextureView(false) // 是否使用TextureView控件播放视频
                .appName(appName)
                // 设置标题栏主题
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                // 设置是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                .debug(isDebug)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .build()
        } else {
            TTAdConfig.Builder()
                .appId(pangolinAppId)
                .useTextureView(false)
                .appName(appName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(isDebug)
                .directDownloadNetworkType(
                    TTAdConstant.NETWORK_STATE_WIFI,
                    TTAdConstant.NETWORK_STATE_5G,
                    TTAdConstant.NETWORK_STATE_4G,
                    TTAdConstant.NETWORK_STATE_3G,
                    TTAdConstant.NETWORK_STATE_2G,
                    TTAdConstant.NETWORK_STATE_MOBILE,
                )
                .supportMultiProcess(false)
                .build()
        }
        // Init reports its result asynchronously. Both outcomes are only logged, at error level
        // even on success, and nothing is returned to the caller.
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                AGLogger.e(TAG, "init success")
            }

            override fun fail(code: Int, msg: String?) {
                AGLogger.e(TAG, "init fail code:$code msg:$msg")
            }
        })
    }

    /**
     * Resolves the insert unit id from the "pangolin_new_insert_id" key, then from the network
     * params. If the stored id is empty and there are no network params, it logs and returns. If
     * the network field is also empty, it returns silently. In both cases doSomeThing is never
     * called.
     */
    fun insertAd(activity: Activity, doSomeThing: () -> Unit = {}) {
        var unitId =
            MMKV.defaultMMKV().decodeString("pangolin_new_insert_id")

        if (TextUtils.isEmpty(unitId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            if (netWorkParams == null) {
                AGLogger.e("PangolinAds","pangolin_new_insert_id not set")
                return
            }
            unitId = netWorkParams.pangolin_new_insert_id
        }

        if (!TextUtils.isEmpty(unitId)) {
            // TextUtils.isEmpty is true for null, so passing this check guarantees unitId is
            // non-null for the !! assertion.
            insertAd(activity, unitId!!, doSomeThing)
        }
    }


    /**
     * Requests a vertical full-screen video for codeId, sized to the whole screen in pixels.
     * doSomeThing has no once-only guard here. It runs on load error, video bar click, close and
     * completion, so an ad reported as both completed and then closed runs it twice.
     */
    fun insertAd(activity: Activity, codeId: String, doSomeThing: () -> Unit = {}) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //模板广告期望的大小
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(activity).toFloat(),
                ScreenUtil.getScreenHeight(activity).toFloat()
            )
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        adNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                // A failed load still runs doSomeThing, so the caller's flow continues without an
                // ad.
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(TAG, "Callback --> onError: $code, $message")
                    doSomeThing()
                }

                override fun onFullScreenVideoCached() {
                    AGLogger.e(TAG, "Callback --> onFullScreenVideoCached:")
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    AGLogger.e(TAG, "Callback --> onFullScreenVideoCached:")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    AGLogger.e(TAG, "Callback --> onFullScreenVideoAdLoad:")
                    // A null ad ends the flow without calling doSomeThing.
                    if (ad == null) {
                        return
                    }

                    ad.showFullScreenVideoAd(activity)

                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            AGLogger.e(TAG, "onAdShow")
                        }

                        override fun onAdVideoBarClick() {
                            AGLogger.e(TAG, "onAdVideoBarClick")
                            doSomeThing()
                        }

                        override fun onAdClose() {
                            AGLogger.e(TAG, "onAdClose")
                            doSomeThing()
                        }

                        override fun onVideoComplete() {
                            AGLogger.e(TAG, "onVideoComplete")
                            doSomeThing()
                        }

                        // Skipping does not run doSomeThing. It shows the VIP tip from AGPayUtils
                        // instead.
                        override fun onSkippedVideo() {
                            AGLogger.e(TAG, "onSkippedVideo")
                            AGPayUtils.showVipTips(activity)
                        }
                    })
                }

            })
    }

    /**
     * isDoSomeThing is local to this call and captured by the reward listener. The once-only rule
     * therefore holds per rewardAd call: two calls can each fire doSomeThing once.
     */
    fun rewardAd(activity: Activity, doSomeThing: () -> Unit = {}) {
        // 是否已经执行过回调
        var isDoSomeThing = false

        var pangolinExcitationId =
            MMKV.defaultMMKV().decodeString("pangolin_excitation_id")

        // Fallback order matches the other loaders: the stored "pangolin_excitation_id" first,
        // then the network field. When neither source exists, it logs and continues with whatever
        // value it already has.
        if (TextUtils.isEmpty(pangolinExcitationId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            if (netWorkParams == null) {
                AGLogger.e("PangolinAds","pangolin_excitation_id not set")
            } else {
                pangolinExcitationId =
                    netWorkParams.pangolin_excitation_id
            }
        }

        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId(pangolinExcitationId)
                    .setExpressViewAcceptedSize(
                        ScreenUtil.getScreenWidth(activity).toFloat(),
                        ScreenUtil.getScreenHeight(activity).toFloat(),
                    )
                    .build(),
                object : TTAdNative.RewardVideoAdListener {
                    // Load errors are only logged here. Unlike the full-screen path, the caller's
                    // callback is not run.
                    override fun onError(code: Int, message: String) {
                        AGLogger.e(TAG, "Callback --> onError: $code, $message")
                    }

                    override fun onRewardVideoCached() {
                        AGLogger.e(TAG, "Callback --> onRewardVideoCached")
                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        AGLogger.e(TAG, "Callback --> onRewardVideoCached")
                    }

                    // The listener is attached only after showRewardVideoAd. Closing, completing
                    // or an error during playback does nothing, so doSomeThing depends only on the
                    // reward callbacks below.
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        AGLogger.e(TAG, "Callback --> onRewardVideoAdLoad")

                        ad.showRewardVideoAd(activity)


                        ad.setRewardAdInteractionListener(object :
                            TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                            }

                            override fun onAdVideoBarClick() {
                            }

                            override fun onAdClose() {
                            }

                            override fun onVideoComplete() {

                            }

                            // A skipped video gets the VIP tip and no reward callback.
                            override fun onSkippedVideo() {

                                AGPayUtils.showVipTips(activity)
                            }

                            override fun onVideoError() {
                            }

                            /**
                             * 奖励校验回调
                             *
                             * @param rewardVerify 奖励校验结果
                             * @param rewardAmount 奖励数量
                             * @param rewardName   奖励名称
                             * @param errorCode    校验错误码
                             * @param errorMsg     失败信息
                             */
                            override fun onRewardVerify(
                                rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String?,
                                errorCode: Int,
                                errorMsg: String?,
                            ) {
                                // onRewardVerify and onRewardArrived both report the reward, and
                                // whichever arrives first with a valid result runs doSomeThing.
                                // For example, a valid onRewardArrived sets isDoSomeThing to true
                                // and runs the lambda. A later valid onRewardVerify then stops at
                                // the flag check.
                                AGLogger.e(TAG, "4Callback --> onRewardArrived: $rewardAmount")

                                // A failed verification returns before the flag is set, so a later
                                // valid onRewardArrived can still grant the reward.
                                if (!rewardVerify) {
                                    AGLogger.e(TAG, "onRewardVerify failed code:$errorCode msg:$errorMsg")
                                    return
                                }

                                if (isDoSomeThing) {
                                    return
                                }
                                isDoSomeThing = true

                                doSomeThing()
                                AGLogger.e(TAG, "3Callback --> onRewardArrived: $rewardAmount")
                            }

                            override fun onRewardArrived(
                                isRewardValid: Boolean,
                                rewardType: Int,
                                extraInfo: Bundle?
                            ) {
                                AGLogger.e(TAG, "1Callback --> onRewardArrived: $rewardType")
                                if (!isRewardValid) {
                                    return
                                }
                                if (isDoSomeThing) {
                                    return
                                }
                                isDoSomeThing = true
                                AGLogger.e(TAG, "2Callback --> onRewardArrived: $rewardType")

                                doSomeThing()
                            }
                        })
                    }
                }
            )
    }

    /**
     * When the user picks any dislike option, the container is emptied and hidden. Showing or
     * cancelling the dislike dialog leaves it unchanged.
     */
    internal fun bindDislike(
        ad: TTNativeExpressAd, activity: Activity, layout: FrameLayout
    ) {
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                layout.removeAllViews()
                layout.setVisibility(View.GONE)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * On a successful render, the container becomes visible and holds only the rendered view. A
     * render failure is only logged and leaves visibility as it was, so a banner hidden by
     * bannerAd stays hidden.
     */
    internal fun bindAdListener(
        ad: TTNativeExpressAd,
        layout: FrameLayout,
    ) {
        ad.setExpressInteractionListener(
            object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    AGLogger.e(
                        "PangolinAds", " onRenderSuccess width:$width  height:$height "
                    )
                    layout.setVisibility(View.VISIBLE)
                    // Clearing before addView means a repeated render replaces the previous view
                    // instead of stacking a second one.
                    layout.removeAllViews()
                    layout.addView(view)

                    return
                }


                override fun onRenderFail(view: View?, msg: String?, code: Int) {

                    AGLogger.e(
                        "PangolinAds", "onRenderFail msg:$msg code $code"
                    )
                }

                override fun onAdShow(view: View?, type: Int) {
                    AGLogger.e("PangolinAds", "onAdShow$type")
                }

                override fun onAdClicked(view: View?, type: Int) {
                    AGLogger.e("PangolinAds", "onAdClicked$type")
                }

            }
        )
    }

    /**
     * An explicit adId takes precedence over the stored or network id. The early exit happens only
     * when the stored id is empty, network params are null and adId is empty. Width is the screen
     * width in pixels minus adScalePadding, converted to dp. Height is 80% of that width unless
     * customExpressAdHeight is non-zero, in which case that value is used as dp.
     */
    fun expressAd(
        context: Activity,
        flad: FrameLayout,
        adId: String = "",
        adScalePadding: Int = 0,
        customExpressAdHeight: Int = 0
    ) {
        var pangolinNativeExpressId =
            MMKV.defaultMMKV().decodeString("pangolin_native_express_id")

        if (TextUtils.isEmpty(pangolinNativeExpressId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            // With network params null but adId given, the method continues and the null fallback
            // id is later ignored in favour of adId.
            if (netWorkParams == null && TextUtils.isEmpty(adId)) {
                AGLogger.e("PangolinAds","pangolin_native_express_id not set")
                return
            }
            pangolinNativeExpressId =
                netWorkParams?.pangolin_native_express_id
        }

        val screenWidth = ScreenUtil.getScreenWidth(context)
        val widthDp = ScreenUtil.px2dp(context, screenWidth - adScalePadding)
        // No request is made when the computed width is zero or negative.
        if (widthDp <= 0) return
        //express广告的高度
        val heightDp = if (customExpressAdHeight == 0) {
            // For example, a width of 360 dp gives a requested height of 288 dp.
            widthDp * 0.8f
        } else {
            customExpressAdHeight.toFloat()
        }

        // A non-empty adId always wins, even when a stored or network id exists.
        val codeIdTemp = if (!TextUtils.isEmpty(adId)) {
            adId
        } else {
            pangolinNativeExpressId
        }
        AGLogger.e("PangolinAds", "codeId$codeIdTemp")
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeIdTemp)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp)
            .build()

        //创建广告加载器对象
        TTAdSdk.getAdManager().createAdNative(context)
            .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(TAG, "onError code:$code msg:$message")
                }

                // Only the first ad is used, matching the setAdCount(1) request. A null or empty
                // list leaves the container untouched.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    val ad = ads[0]
                    bindAdListener(ad, flad)
                    bindDislike(ad, context, flad)
                    // Both listeners are bound before render so the render result reaches
                    // bindAdListener.
                    ad.render()
                }
            })
    }

    /**
     * Works like expressAd but loads a banner with a fixed 4:1 width-to-height ratio and no custom
     * height option.
     */
    fun bannerAd(
        context: Activity,
        flad: FrameLayout,
        adId: String = "",
        adScalePadding: Int = 0
    ) {
        // Hiding first keeps the container invisible until bindAdListener sees a successful
        // render. A load error, an empty result or an early return all leave it hidden.
        flad.setVisibility(View.GONE)
        var pangolinBannerId = MMKV.defaultMMKV().decodeString("pangolin_banner_id")

        if (TextUtils.isEmpty(pangolinBannerId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            if (netWorkParams == null && TextUtils.isEmpty(adId)) {
                AGLogger.e("PangolinAds","pangolin_banner_id not set")
                return
            }
            pangolinBannerId = netWorkParams?.pangolin_banner_id
        }

        val screenWidth = ScreenUtil.getScreenWidth(context)
        val widthDp = ScreenUtil.px2dp(context, screenWidth - adScalePadding)
        //express广告的高度比例
        if (widthDp <= 0) return
        // For example, 360 dp of width gives a 90 dp tall banner, and 400 dp gives 100 dp.
        val heightDp = widthDp * 90 / 360
        val codeIdTemp = if (!TextUtils.isEmpty(adId)) {
            adId
        } else {
            pangolinBannerId
        }
        AGLogger.e("PangolinAds", "codeId$codeIdTemp")
        // Unlike expressAd, this request does not set a custom height parameter, so the ratio
        // above is the only size rule.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(codeIdTemp).setSupportDeepLink(true)
            .setAdCount(1).setExpressViewAcceptedSize(widthDp.toFloat(), heightDp.toFloat()).build()

        //创建广告加载器对象
        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AGLogger.e(TAG, "onError code:$code msg:$message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) {
                        return
                    }
                    val ad = ads[0]
                    bindAdListener(ad, flad)
                    bindDislike(ad, context, flad)
                    ad.render()
                }
            })
    }


    /**
     * Returns the splash unit id using the same order: the stored "pangolin_open_screen_id" first,
     * then the network field. The result can be null or empty, and when network params are missing
     * it only logs.
     */
    fun splashUnitId(): String? {
        var openScreenId =
            MMKV.defaultMMKV().decodeString("pangolin_open_screen_id")
        if (TextUtils.isEmpty(openScreenId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            if (netWorkParams == null) {
                AGLogger.e("PangolinAds","pangolin_open_screen_id not set")
            } else {
                openScreenId = netWorkParams.pangolin_open_screen_id
            }
        }

        return openScreenId
    }

    /**
     * Casts the splash activity class to Class<Activity> without a check, so callers can start it
     * as a plain Activity class.
     */
    fun splashActivity(): Class<Activity> {
        return SplashPangolinActivity::class.java as Class<Activity>
    }

    /**
     * 获取穿山甲 appId，本地未配置时取网络参数
     */
    fun getPangolinAppId(): String? {
        // Unlike the other lookups, this one logs nothing when both sources are empty.
        // initPangolinId treats a null or empty result as the signal to skip SDK init.
        var pangolinAppId = MMKV.defaultMMKV().decodeString("pangolin_app_id")

        if (TextUtils.isEmpty(pangolinAppId)) {
            val netWorkParams = AnGuoParams.getNetWorkParams()

            if (netWorkParams != null) {
                pangolinAppId = netWorkParams.pangolin_app_id
            }
        }

        return pangolinAppId
    }

}
