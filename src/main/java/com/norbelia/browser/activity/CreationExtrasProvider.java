/*
 * Supplies CreationExtras for a view model: it uses the wrapped producer's result when there is
 * one and it is non-null, and otherwise uses the host activity's defaults. MainActivity passes a
 * null producer, so there it always gives the defaults.
 */
package com.norbelia.browser.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider implements Function0<CreationExtras> {
    final Function0<CreationExtras> extrasProvider;
    final ComponentActivity owner;

    public CreationExtrasProvider(Function0<CreationExtras> producer, ComponentActivity host) {
        this.extrasProvider = producer;
        this.owner = host;
    }

    // Uses the given extras when available, otherwise the host's defaults
    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> producer = this.extrasProvider;
        if (producer != null) {
            CreationExtras extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
