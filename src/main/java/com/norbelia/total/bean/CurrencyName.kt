package com.norbelia.total.bean

/** One currency as the server lists it: its rate is units per US dollar, as of createdAt. */
data class CurrencyName(
    val name: String,
    val code: String,
    val usdExchangeRate: Double,
    val createdAt: String,
)
