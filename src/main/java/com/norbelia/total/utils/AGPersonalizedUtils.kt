package com.norbelia.total.utils

import com.tencent.mmkv.MMKV

/** The personalization switches (push, ads), kept in MMKV; both are on until the user turns them off. */
object AGPersonalizedUtils {
    private const val KEY_PUSH = "personalized_push_enabled"
    private const val KEY_ADS = "personalized_ads_enabled"

    var isPersonalizedPushEnabled: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_PUSH, true)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_PUSH, value)
        }

    var isPersonalizedAdsEnabled: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_ADS, true)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_ADS, value)
        }
}
