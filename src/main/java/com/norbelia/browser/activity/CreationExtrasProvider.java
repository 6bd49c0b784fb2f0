package com.norbelia.browser.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.Producer;
import unnamed.ViewModelHost;

/**
 * Producer of view model creation extras. When the wrapped producer is null, as MainActivity
 * passes, the host's defaults are always used.
 */
public final class CreationExtrasProvider implements Producer {
    final Producer extrasProvider;
    final ViewModelHost owner;

    public CreationExtrasProvider(Producer producer, ViewModelHost host) {
        this.extrasProvider = producer;
        this.owner = host;
    }

    // Uses the given extras when available, otherwise the host's defaults
    @Override
    public final CreationExtras invoke() {
        Producer producer = this.extrasProvider;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            // A producer that returns null also falls through to the host's defaults.
            if (extras != null) {
                return extras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
