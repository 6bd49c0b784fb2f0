package defaults

import com.norbelia.browser.HOME_PAGE_URL

/** Addresses to fall back on. */
object UrlDefaults {
    /** The in-app browser's home page. */
    fun fallbackUrl(): String = HOME_PAGE_URL
}
