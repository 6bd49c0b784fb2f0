package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time formatting for logs. */
object AGTimeUtils {
    /** The time in milliseconds, in the given SimpleDateFormat pattern. */
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
