/*
 * Shows the Compose currency screen inside the app theme, which follows themeTypeState, with a
 * view model scoped to this activity.
 */
package com.norbelia.total.activity.currency

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.ui.themeTypeState
import com.norbelia.total.viewmodel.AGCurrencyViewModel

/** Hosts the currency converter. */
class CurrencyActivity : FragmentActivity() {
    /**
     * viewModels() returns the same instance after a configuration change, so the model's state
     * survives a rotation.
     */
    private val model: AGCurrencyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose(themeTypeState.value) {
                CurrencyScreen(model, this)
            }
        }
    }
}
