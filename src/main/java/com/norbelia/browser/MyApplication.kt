/*
 * Application entry point: after the base class's onCreate, it passes itself to AnGuo.init.
 */
package com.norbelia.browser

import com.norbelia.total.AnGuo

import unnamed.BaseApplication

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AnGuo.init(this)
    }
}
