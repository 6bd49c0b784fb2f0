package com.norbelia.total.bean

/** What a sign-in attempt reports back. */
interface LoginCallback {
    fun onSuccess(user: AGV2UserInfo)

    fun onFailure(status: LoginFailedStatus)
}

/** Why a sign-in attempt did not sign anyone in. */
enum class LoginFailedStatus {
    FAILED
}
