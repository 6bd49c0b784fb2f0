/*
 * Handles the confirm action of a logout dialog by signing the user out and clearing the caller's
 * Compose login state.
 */
package com.norbelia.total.activity.ui.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.dialog.common.ViewEntente
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel

class AGMyAccountLogoutAction(
    private val actualUserViewModel: AGUserViewModel?,
    private val context: Context,
    private val isLoginState: MutableState<Boolean>,
    private val localUser: MutableState<AGV2UserInfo?>
) : ViewEntente.OnClickAction {

    override fun onAffirm() {
        // Falls back to the utility sign-out when no view model is given or its logout returns
        // null.
        actualUserViewModel?.logout(context) ?: run {
            AGV2UserUtils.signOut()
        }
        // Runs after either sign-out path, so the screen always shows the logged-out state.
        isLoginState.value = false
        localUser.value = null
    }

    override fun onSmallClick() {
        super.onSmallClick()
    }

}
