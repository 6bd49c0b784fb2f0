/*
 * A single helper that puts up the VIP notice as a DialogX message dialog.
 */
package com.norbelia.total.utils.pay

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

object AGPayUtils {

    /** Tells the user that the feature needs VIP. */
    fun showVipTips(activity: Activity) {
        // Title, message and the only button come from the activity's string resources.
        MessageDialog.show(
            activity.getString(R.string.vip_tips_title),
            activity.getString(R.string.vip_tips_message),
            activity.getString(R.string.dialog_ok)
        )
    }
}
