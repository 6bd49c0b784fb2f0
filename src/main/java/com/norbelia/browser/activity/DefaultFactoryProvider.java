/*
 * Supplies the host activity's default view model factory when invoked, so a lazily created view
 * model uses the factory the activity provides.
 */
package com.norbelia.browser.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity owner;

    public DefaultFactoryProvider(ComponentActivity host) {
        this.owner = host;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
