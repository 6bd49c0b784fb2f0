package com.norbelia.total.utils

import android.app.Activity
import com.norbelia.total.utils.pay.AGPayUtils
import pay.PayService

object AGVipUtils {

    /**
     * Runs the VIP feature for a VIP user; anyone else gets the VIP prompt instead. The feature
     * code says which feature asked; it never lets a call past the check.
     */
    fun vipFunction(activity: Activity, featureCode: Int = 0, onUseFunction: () -> Unit) {
        if (PayService.isVip()) {
            onUseFunction()
        } else {
            AGPayUtils.showVipTips(activity)
        }
    }
}
