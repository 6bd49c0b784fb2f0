/*
 * Reads screen size and density from the context's current display metrics.
 */
package com.norbelia.total.utils

import android.content.Context

/** Screen size in pixels and pixel-to-dp conversion. */
object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 before truncating rounds the result: 50 px at density 3.0 gives 16.67 + 0.5, so
     * 17 dp.
     */
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
