package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineTask {

    /** Runs the block on the IO dispatcher. */
    fun runIOTask(block: () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { block() }
}
