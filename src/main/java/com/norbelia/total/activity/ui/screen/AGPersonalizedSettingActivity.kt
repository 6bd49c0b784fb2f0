/*
 * Hosts the personalized settings Compose screen inside the app theme.
 */
package com.norbelia.total.activity.ui.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.ui.themeTypeState

/** Hosts the personalized settings screen. */
class AGPersonalizedSettingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme reads themeTypeState.value, so a theme change recomposes the whole screen
        // without restarting the activity.
        setContent {
            AGThemeCompose(themeTypeState.value) {
                AGPersonalizedSettingScreenKt.AGPersonalizedSettingScreen(this, currentComposer, 0)
            }
        }
    }
}
