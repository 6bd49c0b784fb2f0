package com.norbelia.total.utils

/** The screens' and ads' log lines, written through [LL]. */
object AGLogger {
    fun e(tag: String, message: String) = LL.e(tag, message)
}
