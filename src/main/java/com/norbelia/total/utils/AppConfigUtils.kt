package com.norbelia.total.utils

import com.tencent.mmkv.MMKV

/** The app's settings that the server's network params give (kept in MMKV). */
object AppConfigUtils {
    const val SEARCH_FILTER = "search_filter_enabled"

    /** Whether search entries that point at filtered sites are hidden. */
    fun isSearchFilterEnabled(): Boolean = MMKV.defaultMMKV().decodeBool(SEARCH_FILTER, false)
}
