package com.norbelia.total.activity.base

import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.norbelia.total.R

/** A framework screen with its own toolbar, and a loading indicator for its requests. */
open class AGToolbarThemeActivity : AppCompatActivity() {

    fun showLoading() {
        WaitDialog.show(this, getString(R.string.ag_loading))
    }

    fun dismissLoading() {
        WaitDialog.dismiss(this)
    }
}
