/*
 * Holds one top-level string constant for the home page address.
 */
package com.norbelia.browser

/**
 * Joins its pieces into one HTTPS URL ending in a slash.
 */
val HOME_PAGE_URL = "https://www." + "baidu" + ".com/"
