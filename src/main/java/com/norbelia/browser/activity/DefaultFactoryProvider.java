package com.norbelia.browser.activity;

import androidx.lifecycle.ViewModelProvider;

import unnamed.Producer;
import unnamed.ViewModelHost;

/**
 * Supplies the host's default view model factory, read again on each invoke.
 */
public final class DefaultFactoryProvider implements Producer {
    final ViewModelHost owner;

    public DefaultFactoryProvider(ViewModelHost host) {
        this.owner = host;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
