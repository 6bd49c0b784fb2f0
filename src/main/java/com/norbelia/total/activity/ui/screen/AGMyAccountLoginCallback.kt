/*
 * Writes a successful login into Compose state owned by the caller, then asks the view model to
 * refresh user info; a failed login changes nothing.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.runtime.MutableState
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.viewmodel.AGUserViewModel

class AGMyAccountLoginCallback (
    private val isLoginState: MutableState<Boolean>,
    private val localUser: MutableState<AGV2UserInfo?>,
    private val actualUserViewModel: AGUserViewModel?
  ) : LoginCallback {
    override fun onSuccess(user: AGV2UserInfo) {
      isLoginState.value = true
      localUser.value = user
      // Skipped when no view model was supplied, but the state above is still updated.
      actualUserViewModel?.getUserInfo()
    }

    override fun onFailure(status: LoginFailedStatus) {

    }
  }
