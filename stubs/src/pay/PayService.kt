/*
 * Stand-in for the billing service (VIP membership). No purchase can be made here: every user is
 * unpaid. Only a test's own call to setVipForTest may change that.
 */
package pay

object PayService {
    private var vip = false

    fun isVip(): Boolean = vip

    fun setVipForTest(value: Boolean) {
        vip = value
    }
}
