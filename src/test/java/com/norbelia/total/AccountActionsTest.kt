/*
 * Tests the account screen's login callback and logout action, using plain mutableStateOf holders
 * in place of composition state. LoginService.setUserForTest decides what a user-info fetch
 * returns, and signOut clears it after each test. Results are read from the login and local
 * holders, from AGUserViewModel.userInfo and from the v2_user_info entry in MMKV.
 */
package com.norbelia.total

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.norbelia.total.activity.ui.screen.AGMyAccountLoginCallback
import com.norbelia.total.activity.ui.screen.AGMyAccountLogoutAction
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.tencent.mmkv.MMKV
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountActionsTest {
    private val user = AGV2UserInfo("u1", "Ann")
    private val login = mutableStateOf(false)
    private val local = mutableStateOf<AGV2UserInfo?>(null)

    @After
    fun signOut() = LoginService.setUserForTest(null)

    @Test
    fun loginSuccessSetsTheStateAndFetchesUserInfoFailureChangesNothing() {
        val model = AGUserViewModel()
        // A failed login leaves all three untouched: login false, local null and the model's user
        // null.
        AGMyAccountLoginCallback(login, local, model).onFailure(LoginFailedStatus.FAILED)
        assertFalse(login.value)
        assertNull(local.value)
        assertNull(model.userInfo.value)

        // fresh differs from user only in nickname, so the checks tell apart the user given to
        // onSuccess, kept in local, from the one the model fetched from LoginService.
        val fresh = user.copy(nickname = "Ann B")
        LoginService.setUserForTest(fresh)
        AGMyAccountLoginCallback(login, local, model).onSuccess(user)
        assertTrue(login.value)
        assertEquals(user, local.value)
        assertEquals(fresh, model.userInfo.value)
        // The fetched user is stored as its Gson JSON under v2_user_info.
        assertEquals(Gson().toJson(fresh), MMKV.defaultMMKV().decodeString("v2_user_info"))
    }

    @Test
    fun logoutSignsOutThroughTheModelOrWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        LoginService.setUserForTest(user)
        // getUserInfo loads the user into the model first, so the logout's clearing of it can be
        // seen.
        val model = AGUserViewModel().apply { getUserInfo() }
        login.value = true
        local.value = user
        AGMyAccountLogoutAction(model, app, login, local).onAffirm()
        assertNull(model.userInfo.value)
        assertNull(LoginService.userInfo())
        assertNull(MMKV.defaultMMKV().decodeString("v2_user_info"))
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
        assertFalse(login.value)
        assertNull(local.value)

        // The second case has no model: the user is written to storage directly, and logout must
        // still clear storage and both holders.
        AGV2UserUtils.saveUser(user)
        login.value = true
        local.value = user
        AGMyAccountLogoutAction(null, app, login, local).onAffirm()
        assertNull(MMKV.defaultMMKV().decodeString("v2_user_info"))
        assertFalse(login.value)
        assertNull(local.value)
    }
}
