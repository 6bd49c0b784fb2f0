package com.norbelia.total.bean

/** The user's VIP membership as the billing service reports it. */
data class VIPInfo(val vip: Boolean = false)
