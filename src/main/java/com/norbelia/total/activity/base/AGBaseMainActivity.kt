package com.norbelia.total.activity.base

/**
 * The base of the app's main screen (the one the splash hands on to).
 */
open class AGBaseMainActivity : AGBaseActivity()
