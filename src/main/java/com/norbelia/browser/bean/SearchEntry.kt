/*
 * One search option, in which only query is mutable and empty by default.
 */
package com.norbelia.browser.bean

data class SearchEntry(
    val id: Int,
    val name: String,
    val url: String,
    val placeholder: String,
    val color: String,
    var query: String = ""
)
