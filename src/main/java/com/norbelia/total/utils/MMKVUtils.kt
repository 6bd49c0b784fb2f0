package com.norbelia.total.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** Objects kept as JSON in MMKV. */
object MMKVUtils {
    private val gson = Gson()

    fun <T> get(key: String, type: Class<T>): T? =
        MMKV.defaultMMKV().decodeString(key)?.let { gson.fromJson(it, type) }

    /** Stores [value]; null removes the key. */
    fun put(key: String, value: Any?) {
        MMKV.defaultMMKV().encode(key, value?.let { gson.toJson(it) })
    }
}
