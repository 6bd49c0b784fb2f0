/*
 * Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk): ad services are not rebuilt.
 * Only the members that PangolinAds and SplashPangolinActivity call. No network.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_MOBILE = 1;
    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_4G = 5;
    public static final int NETWORK_STATE_5G = 6;
    public static final int VERTICAL = 1;
}
