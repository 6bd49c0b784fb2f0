package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * The framework's base activity: applies the bar style that the screen asks for.
 */
open class AGBaseActivity : AppCompatActivity() {

    /** The bar style of this screen; null keeps the theme's. */
    open fun getActionBarAndStatusBar(): ActionBarAndStatusBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getActionBarAndStatusBar() == ActionBarAndStatusBar.FullScreen) {
            supportActionBar?.hide()
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
