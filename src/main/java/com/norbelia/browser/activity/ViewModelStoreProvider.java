/*
 * Supplies the host activity's ViewModelStore, so a lazily created view model is kept in, and
 * survives with, that activity's store.
 */
package com.norbelia.browser.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<ViewModelStore> {
    final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity host) {
        this.owner = host;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
