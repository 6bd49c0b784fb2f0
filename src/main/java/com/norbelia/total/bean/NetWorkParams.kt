package com.norbelia.total.bean

/**
 * The server's parameters for an app package: its download details and, for this app, its ad unit
 * ids, whether ad downloads need a second confirmation and whether the search filter is on.
 */
data class NetWorkParams(
    val name: String = "",
    val apk_file_size: String = "0.0",
    val down_app_url: String = "",
    val second_confirmation: Boolean = true,
    val pangolin_app_id: String? = null,
    val pangolin_open_screen_id: String? = null,
    val pangolin_native_express_id: String? = null,
    val pangolin_banner_id: String? = null,
    val pangolin_new_insert_id: String? = null,
    val pangolin_excitation_id: String? = null,
    val search_filter: Boolean = false,
)
