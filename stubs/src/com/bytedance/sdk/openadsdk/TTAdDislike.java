/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
