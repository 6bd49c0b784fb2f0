package com.norbelia.total.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.R
import com.norbelia.total.utils.LL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtils

/**
 * A view model that runs network requests off the main thread and hands their answers back on it.
 */
open class BaseNetViewModel : ViewModel() {

    /** Runs [request] on the IO dispatcher; its answer goes to [onSuccess] on the main thread, a failure is logged and toasted. */
    fun <T> launchNetRequest(request: suspend () -> T, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) { request() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LL.e("BaseNetViewModel", "request failed: $e")
                ToastUtils.show(R.string.net_request_failed)
                return@launch
            }
            onSuccess(data)
        }
    }
}
