package com.norbelia.total.bean

/** One day's weather for a city, as the server's daily-weather call answers it. */
data class FreeWeather(
    val city: String = "",
    val update_time: String = "",
    val wea: String = "",
    val tem: String = "",
    val tem_day: String = "",
    val tem_night: String = "",
    val win: String = "",
    val win_speed: String = "",
    val win_meter: String = "",
    val air: String = "",
)
