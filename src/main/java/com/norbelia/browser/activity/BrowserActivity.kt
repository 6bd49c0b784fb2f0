/*
 * Shows a page either in a WebView or, in source mode, as raw HTML fetched with the app's shared
 * HTTP client. onCreate reads the intent extras once. Source mode returns before any WebView
 * exists. Otherwise the incognito, desktop and pdf flags configure the WebView before the URL is
 * loaded. The pdf flag is used up by the first page that finishes, which hands the WebView to the
 * system print service. onDestroy touches the WebView only when onCreate created it, and restores
 * cookie acceptance after incognito.
 */
package com.norbelia.browser.activity

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.norbelia.browser.HOME_PAGE_URL
import com.norbelia.browser.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.net.retrofit.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The in-app browser: one WebView loading the URL it is given (HOME_PAGE_URL when none), in
 * incognito or desktop mode, or printing the page to PDF; in source mode it shows the page's HTML
 * as text instead. Colours are inverted while the "sp_invert" preference is on.
 */
class BrowserActivity : AGBaseActivity() {
    /**
     * Never assigned in source mode, so onDestroy checks isInitialized before using it.
     */
    lateinit var webView: WebView
    /**
     * Kept so onDestroy knows whether to clear history and turn cookies back on.
     */
    private var incognito = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL) ?: HOME_PAGE_URL
        title = url
        // Source mode returns here, so none of the WebView settings below apply to it.
        if (intent.getBooleanExtra(EXTRA_SOURCE, false)) {
            showSource(url)
            return
        }
        webView = WebView(this)
        setContentView(webView)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        incognito = intent.getBooleanExtra(EXTRA_INCOGNITO, false)
        if (incognito) {
            // CookieManager is a process-wide singleton, so refusing cookies affects every WebView
            // until onDestroy turns them back on.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            CookieManager.getInstance().setAcceptCookie(false)
        }
        if (intent.getBooleanExtra(EXTRA_DESKTOP, false)) {
            // The desktop user agent is paired with a wide viewport and overview mode, so the page
            // lays out at desktop width and is zoomed out to fit the screen.
            settings.userAgentString = DESKTOP_USER_AGENT
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
        // A var so the client can clear it after the first finished page; redirects or later
        // navigations do not print again.
        var pdf = intent.getBooleanExtra(EXTRA_PDF, false)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, loaded: String?) {
                // One print job, for the first page that finishes loading.
                if (pdf) print(view, loaded ?: url)
                pdf = false
            }
        }
        // The preference is read only once, at creation, so changing it later does not recolour a
        // page that is already open.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sp_invert", false)) {
            // A hardware layer drawn through a Paint applies the INVERT colour filter to
            // everything the WebView renders.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply { colorFilter = ColorMatrixColorFilter(INVERT) })
        }
        webView.loadUrl(url)
    }

    private fun print(view: WebView, url: String) {
        // The print job's name is the browser_pdf_job string formatted with the page URL, and the
        // same name goes to the print adapter.
        val name = getString(R.string.browser_pdf_job, url)
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        printManager.print(name, view.createPrintDocumentAdapter(name), PrintAttributes.Builder().build())
    }

    /**
     * The loading text shows at once. lifecycleScope runs the block on the main thread, only the
     * request moves to the IO dispatcher, and the coroutine is cancelled if the activity is
     * destroyed.
     */
    private fun showSource(url: String) {
        val text = TextView(this)
        text.setTextIsSelectable(true)
        text.setPadding(24, 24, 24, 24)
        text.setText(R.string.ag_loading)
        setContentView(ScrollView(this).apply { addView(text) })
        lifecycleScope.launch {
            // Any exception while fetching or reading the body is shown as the
            // browser_source_failed text with the exception's description instead of the HTML.
            text.text = try {
                withContext(Dispatchers.IO) {
                    RetrofitClient.okHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
                }
            } catch (e: Exception) {
                getString(R.string.browser_source_failed, e.toString())
            }
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            if (incognito) {
                webView.clearHistory()
                CookieManager.getInstance().setAcceptCookie(true)
            }
            webView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_INCOGNITO = "incognito"
        const val EXTRA_DESKTOP = "desktop"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_PDF = "pdf"
        private const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
        /**
         * Each of R, G and B becomes 255 minus itself and alpha is kept, so (200, 30, 0) draws as
         * (55, 225, 255).
         */
        private val INVERT = ColorMatrix(
            floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f)
        )
    }
}
