package com.norbelia.total.bean

/** The signed-in user as the sign-in service reports it. */
data class AGV2UserInfo(val userId: String = "", val nickname: String = "")
