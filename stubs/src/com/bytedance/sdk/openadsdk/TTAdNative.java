/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * The loader. A request with a non-empty code id delivers one plain ad on the main thread; an
 * empty code id gets onError.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    static final int ERROR_NO_CODE_ID = 40006;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The plain ad: a grey block saying "Ad", sized as the slot accepts (or filling its parent). */
    static View placeholder(Context context, AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.rgb(0xD6, 0xDB, 0xE0));
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumHeight((int) (slot.heightDp * density));
        return view;
    }

    private boolean failed(AdSlot slot, Callback onError) {
        if (!TextUtils.isEmpty(slot.codeId)) {
            return false;
        }
        TTAdSdk.MAIN.post(() -> onError.call(ERROR_NO_CODE_ID, "code id is empty"));
        return true;
    }

    private interface Callback {
        void call(int code, String message);
    }

    /**
     * The ad is built at once and posted to the main thread with no request sent, unlike the
     * Pangolin SDK, which fetches ads from its servers.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener::onError)) {
            TTNativeExpressAd ad = new TTNativeExpressAd(context, slot);
            TTAdSdk.MAIN.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failed(slot, listener::onError)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            TTAdSdk.MAIN.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failed(slot, listener::onError)) {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            TTAdSdk.MAIN.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }

    /**
     * timeoutMillis is ignored here, while the Pangolin SDK uses it to limit how long loading may
     * take.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        if (!failed(slot, listener::onError)) {
            TTSplashAd ad = new TTSplashAd(placeholder(context, slot));
            TTAdSdk.MAIN.post(() -> listener.onSplashAdLoad(ad));
        }
    }
}
