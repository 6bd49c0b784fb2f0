/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A splash ad: its view, shown and then timed over at once once a listener is set. */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdSdk.MAIN.post(() -> {
            listener.onAdShow(view, 1);
            listener.onAdTimeOver();
        });
    }
}
