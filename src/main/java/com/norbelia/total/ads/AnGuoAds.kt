package com.norbelia.total.ads

import android.app.Activity
import android.widget.FrameLayout

/** The framework's ad calls, served by [PangolinAds]. */
object AnGuoAds {
    /** An express ad in the frame, as wide as the screen less the padding (px). */
    fun expressAd(activity: Activity, frame: FrameLayout, padding: Int) {
        PangolinAds.expressAd(activity, frame, adScalePadding = padding)
    }
}
