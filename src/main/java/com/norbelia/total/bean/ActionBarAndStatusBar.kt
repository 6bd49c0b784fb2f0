package com.norbelia.total.bean

/** How an AGBaseActivity shows the action bar and status bar. */
enum class ActionBarAndStatusBar {
    /** Neither: the content fills the whole screen. */
    FullScreen
}
