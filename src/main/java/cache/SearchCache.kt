package cache

import android.content.Context
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.total.utils.JsonCacheUtils
import com.tencent.mmkv.MMKV

/**
 * The local cache of search entries: what the search history saved (MMKV "search_history"),
 * read from the store on every load; nothing is held in memory.
 */
class SearchCache(context: Context) {

    fun setCacheEnabled(enabled: Boolean) {
    }

    /** The saved entries, oldest first. */
    fun loadEntries(context: Context, newestFirst: Boolean, limit: Int): List<SearchEntry> =
        JsonCacheUtils.decodeList(MMKV.defaultMMKV().decodeString("search_history"), SearchEntry::class.java)

    fun close() {
    }
}
