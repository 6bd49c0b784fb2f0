/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** An express (template) ad: render() builds the plain ad view and reports it. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);

        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);
    }

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdSdk.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            View view = TTAdNative.placeholder(context, slot);
            listener.onRenderSuccess(view, slot.widthDp, slot.heightDp);
            listener.onAdShow(view, 1);
        });
    }
}
