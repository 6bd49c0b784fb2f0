package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Lists kept as JSON in MMKV. */
object JsonCacheUtils {
    private val gson = Gson()

    /** The list that [json] holds; empty when there is none. */
    fun <T> decodeList(json: String?, type: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return emptyList()
        return gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type) ?: emptyList()
    }

    fun saveList(key: String, list: List<*>) = MMKVUtils.put(key, list)
}
