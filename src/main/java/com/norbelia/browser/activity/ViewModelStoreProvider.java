package com.norbelia.browser.activity;

import androidx.lifecycle.ViewModelStore;
import unnamed.Producer;
import unnamed.ViewModelHost;

/**
 * Returns the host's view model store, looked up on each call.
 */
public final class ViewModelStoreProvider implements Producer {
    final ViewModelHost owner;

    public ViewModelStoreProvider(ViewModelHost host) {
        this.owner = host;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
