package com.norbelia.total.utils

import com.tencent.mmkv.MMKV

/** The app's settings that the server's network params give (kept in MMKV). */
object AppConfigUtils {
    /** Whether search entries that point at filtered sites are hidden ("search_filter_enabled"). */
    fun isSearchFilterEnabled(): Boolean = MMKV.defaultMMKV().decodeBool("search_filter_enabled", false)
}
