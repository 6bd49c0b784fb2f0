package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.ui.themeTypeState
import com.tencent.mmkv.MMKV

/**
 * Youth mode: the PIN dialog creates a PIN when none is stored, else checks it; a valid PIN flips the
 * `youth_mode` flag and closes the screen, and so does dismissing the dialog (without the flip).
 */
class YouthModActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mmkv = MMKV.defaultMMKV()
        val action = if (mmkv.decodeString("youth_mode_pin", "").isNullOrEmpty()) PinAction.CREATE else PinAction.VERIFY
        val on = mmkv.decodeBool("youth_mode", false)
        val close = { finish() }
        val flip = {
            mmkv.encode("youth_mode", !on)
            finish()
        }
        setContent {
            AGThemeCompose(themeTypeState.value) {
                YouthModActivityKt.PinDialog(action, !on, close, flip, currentComposer, 0)
            }
        }
    }
}
