package com.norbelia.browser.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.norbelia.browser.viewmodel.MainViewModel
import com.norbelia.total.activity.base.AGBaseMainActivity
import searchdata.SearchRepository

/**
 * The browser's base screen: its default view-model factory makes the search view model with its
 * repository.
 */
open class BrowserBaseActivity : AGBaseMainActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { MainViewModel(SearchRepository()) } }
}
