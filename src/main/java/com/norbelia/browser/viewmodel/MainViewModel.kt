/*
 * Holds three Compose state lists for a search screen: history persisted under "search_history",
 * remote suggestion groups, and entries read from a local cache. History is loaded at construction
 * and written back in full after each add or clear. Network calls go through the base class's
 * launchNetRequest with repository requests. openSearchEntry first queries online, and opens the
 * entry's URL and records it only from the empty-result callback. Cloud upload runs inside
 * AGVipUtils.vipFunction.
 */
package com.norbelia.browser.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import com.norbelia.browser.R
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.browser.bean.SearchOptionResponse
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AppConfigUtils
import com.norbelia.total.utils.JsonCacheUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.tencent.mmkv.MMKV
import cache.SearchCache
import defaults.UrlDefaults
import searchdata.SearchRepository
import toast.ToastUtils
import launcher.BrowserLauncher

class MainViewModel(
    val repository: SearchRepository
) : BaseNetViewModel() {


    private val store = MMKV.defaultMMKV()
    /**
     * Cap on history length; addToHistory drops the oldest entry when the list already holds this
     * many.
     */
    private val maxHistorySize = 10

    private val tag = "MainViewModel"


    /** 本地缓存的历史条目 */
    val searchHistory = mutableStateListOf<SearchEntry>()

    /** 后端返回的搜索建议组 */
    val remoteResults = mutableStateListOf<SearchOptionResponse>()

    /** 从本地缓存加载出的条目 */
    val cachedEntries = mutableStateListOf<SearchEntry>()


    init {
        searchHistory.clear()
        // Filled at construction so the UI sees stored history from its first read.
        searchHistory.addAll(loadHistory())
    }

    /**
     * Reads the JSON string stored under "search_history" in the default MMKV instance and decodes
     * it into entries.
     */
    private fun loadHistory(): List<SearchEntry> {

        return JsonCacheUtils.decodeList(
            MMKV.defaultMMKV().decodeString("search_history"),
            SearchEntry::class.java
        )
    }

    /**
     * Moves a repeated entry to the end rather than storing it twice, then trims and persists.
     * With 10 entries and no match, index 0 is dropped and the new entry appended, keeping 10;
     * with a match among 10, the match is removed, no trim happens, and the result is again 10.
     */
    fun addToHistory(entry: SearchEntry) {
        // filter builds a separate list first, so removing from searchHistory inside map does not
        // change the list being iterated.
        searchHistory
            .filter {
                it == entry && it.query == entry.query
            }.map {
                searchHistory.remove(it)
            }
        if (searchHistory.size >= maxHistorySize) {
            // Both branches remove the oldest entry at index 0; the check only chooses removeFirst
            // on API 35 and up.
            if (Build.VERSION.SDK_INT >= 35) {
                searchHistory.removeFirst()
            } else {
                searchHistory.removeAt(0)
            }
        }
        searchHistory += entry
        // A snapshot of the whole list is saved, replacing the stored value.
        JsonCacheUtils.saveList("search_history", searchHistory.toList())
    }


    // 在线查询关键词，无匹配结果时执行 onEmpty
    private fun searchOnline(
        context: Context,
        query: String, onEmpty: () -> Unit
    ) {
        // Empty results call onEmpty and stop; otherwise a toast shows the prefix and the matches
        // joined by commas, so matches "a" and "b" give the prefix followed by "a,b".
        launchNetRequest(
            request = {
                repository.searchQuery(query)
            },
            onSuccess = { data ->
                if (data.data.isEmpty()) {
                    onEmpty()
                    return@launchNetRequest
                }


                //搜索 匹配 关键词
                ToastUtils.show(context.getString(R.string.search_match_prefix) + data.data.joinToString(","))

            }
        )
    }

    // 清除存储的搜索历史
    fun clearHistory(context: Context) {
        searchHistory.clear()
        // Writing the empty list also clears the stored history.
        JsonCacheUtils.saveList("search_history", searchHistory.toList())
    }


    fun showSettings(context: Context) {
        BrowserLauncher.openSettings(context)
    }

    fun loadCachedEntries(context: Context) {
        val cache = SearchCache(context)
        // Caching is switched off on this SearchCache before loading; the cache is closed after
        // the entries are copied.
        cache.setCacheEnabled(false)
        val entries = cache.loadEntries(context, false, 0)
        cachedEntries.clear()
        cachedEntries.addAll(entries)
        cache.close()
    }

    fun loadRemoteResults() {

        // On success the list is emptied and refilled; with the filter enabled, each group's
        // entries whose url contains either listed substring are removed in place first.
        launchNetRequest(
            request = {
                repository.fetchRemoteResults()
            },
            onSuccess = { data ->

                remoteResults.clear()

                if (AppConfigUtils.isSearchFilterEnabled()) {
                    data.data.forEach {
                        val newData = it.entries
                        if (Build.VERSION.SDK_INT >= 24) {
                            newData.removeIf {
                                it.url.contains("google") || it.url.contains("taobao")
                            }
                        } else {
                            // Below API 24 the iterator's remove is used, since removeIf needs API
                            // 24.
                            val iterator = newData.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                if (item.url.contains("google") || item.url.contains("taobao")) {
                                    iterator.remove()
                                }
                            }
                        }
                        LogUtils.d(
                            tag,
                            "newData" + " $newData"
                        )
                        it.entries = newData
                    }
                }

                remoteResults.addAll(data.data)

            }
        )
    }

    // 处理搜索条目的激活：查询无匹配时打开 URL 并记入历史
    fun openSearchEntry(context: Context, entry: SearchEntry?) {
        // A null entry is ignored.
        if (entry == null) return

        // The URL is opened and history updated only when the online search finds no match.
        searchOnline(context, entry.query) {
            // Every "%s" in the url becomes the URL-encoded query. For example, "find?q=%s" with
            // "cat" gives "find?q=cat", and with "a&b" gives "find?q=a%26b".
            val url = entry.url.replace("%s", Uri.encode(entry.query)) ?: UrlDefaults.fallbackUrl()
            BrowserLauncher.openUrl(context, url)

            // The entry is recorded after its URL is opened.
            addToHistory(entry)

        }

    }

    // Cloud sync, for VIP users: uploads the search history to the server
    fun startCloudSync(activity: Activity) {
        // The upload runs only through vipFunction; it sends a snapshot of the history and toasts
        // the returned data.
        AGVipUtils.vipFunction(activity) {
            launchNetRequest(
                request = {
                    repository.uploadHistory(searchHistory.toList())
                },
                onSuccess = { data ->
                    ToastUtils.show(activity.getString(R.string.cloud_sync_done, data.data))
                }
            )
        }
    }
}
