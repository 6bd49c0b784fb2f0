package cache

import android.content.Context
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.total.utils.JsonCacheUtils
import com.tencent.mmkv.MMKV

/**
 * The local cache of search entries: what the search history saved (MMKV "search_history").
 * While enabled, the entries read once are kept in memory until close.
 */
class SearchCache(context: Context) {
    private var cacheEnabled = true
    private var entries: List<SearchEntry>? = null

    fun setCacheEnabled(enabled: Boolean) {
        cacheEnabled = enabled
        if (!enabled) entries = null
    }

    /** The saved entries, oldest first (newest first when [newestFirst]); at most [limit] of them, all when 0. */
    fun loadEntries(context: Context, newestFirst: Boolean, limit: Int): List<SearchEntry> {
        val saved = entries ?: JsonCacheUtils.decodeList(
            MMKV.defaultMMKV().decodeString("search_history"), SearchEntry::class.java
        ).also { if (cacheEnabled) entries = it }
        val ordered = if (newestFirst) saved.reversed() else saved
        return if (limit > 0) ordered.take(limit) else ordered
    }

    fun close() {
        entries = null
    }
}
