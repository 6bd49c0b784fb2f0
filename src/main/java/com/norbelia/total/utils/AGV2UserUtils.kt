package com.norbelia.total.utils

import com.google.gson.Gson
import com.norbelia.total.bean.AGV2UserInfo
import com.tencent.mmkv.MMKV
import login.LoginService

/** The signed-in user, kept in MMKV between starts. */
object AGV2UserUtils {
    private const val KEY_USER = "v2_user_info"

    fun saveUser(user: AGV2UserInfo) {
        MMKV.defaultMMKV().encode(KEY_USER, Gson().toJson(user))
    }

    /** Signs out of the sign-in service and forgets the stored user. */
    fun signOut() {
        LoginService.signOut()
        MMKV.defaultMMKV().removeValueForKey(KEY_USER)
    }
}
