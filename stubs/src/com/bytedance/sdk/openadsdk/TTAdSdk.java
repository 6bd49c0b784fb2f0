/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK entry: init answers success; every load goes through the stand-in loader. */
public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        MAIN.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
