package com.norbelia.total.bean

/** The user's VIP membership as the billing service reports it. */
class VIPInfo
