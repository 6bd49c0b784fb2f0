package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norbelia.total.R
import toast.ToastUtils

/** Copies text to the clipboard. */
object CopyTextUtils {

    /** Puts the text on the clipboard and toasts that it was copied. */
    fun copyTextToBoardAndShowOk(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtils.show(R.string.copy_ok)
    }
}
