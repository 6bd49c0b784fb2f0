package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import io.reactivex.rxjava3.disposables.Disposable

/** The server's currencies with their US dollar rates, loaded when the model is made. */
class AGCurrencyViewModel : ViewModel() {
    private val data = mutableStateListOf<CurrencyName>()
    private val loading: Disposable = AGApiUseCase().getCurrencyRates()
        // A failed load leaves the list empty, which the screen shows as its empty view.
        .subscribe({ data.addAll(it) }, {})

    fun getData(): SnapshotStateList<CurrencyName> = data

    override fun onCleared() {
        loading.dispose()
    }
}
