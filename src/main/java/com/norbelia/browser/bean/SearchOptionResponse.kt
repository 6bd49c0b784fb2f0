/*
 * Groups search entries under a category, and entries can be reassigned.
 */
package com.norbelia.browser.bean

import java.util.ArrayList

data class SearchOptionResponse(
    val category: String,
    var entries: ArrayList<SearchEntry>
)
