package com.norbelia.total.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.AGV2UserUtils
import login.LoginService
import toast.ToastUtils

/** The signed-in user for the account screens. */
class AGUserViewModel : ViewModel() {
    val userInfo = MutableLiveData<AGV2UserInfo?>()

    /** Fetches the user's current info from the sign-in service and stores it. */
    fun getUserInfo() {
        val user = LoginService.userInfo()
        user?.let { AGV2UserUtils.saveUser(it) }
        userInfo.value = user
    }

    /** Signs the held user out; returns that user, or null when none was held (nothing done). */
    fun logout(context: Context): AGV2UserInfo? {
        val user = userInfo.value ?: return null
        AGV2UserUtils.signOut()
        userInfo.value = null
        ToastUtils.show(R.string.signed_out)
        return user
    }
}
