package com.norbelia.total.utils

/** The app's settings that the server's network params give (as cached by [AnGuoParams]). */
object AppConfigUtils {
    /** Whether search entries that point at filtered sites are hidden; false before the params arrive. */
    fun isSearchFilterEnabled(): Boolean = AnGuoParams.getNetWorkParams()?.search_filter ?: false
}
