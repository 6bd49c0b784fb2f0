/*
 * Stand-in for the sign-in service (user accounts). No one can sign in here: there is no signed-in
 * user unless a test's own call to setUserForTest sets one.
 */
package login

import com.norbelia.total.bean.AGV2UserInfo

object LoginService {
    private var user: AGV2UserInfo? = null

    /** The signed-in user's current info, or null when no one is signed in. */
    fun userInfo(): AGV2UserInfo? = user

    fun signOut() {
        user = null
    }

    fun setUserForTest(value: AGV2UserInfo?) {
        user = value
    }
}
