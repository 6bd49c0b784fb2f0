package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.net.retrofit.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.http.GET

/** The server's currencies with their US dollar rates, loaded when the model is made. */
class AGCurrencyViewModel : ViewModel() {

    interface CurrencyService {
        @GET("currency/rates")
        fun rates(): Single<List<CurrencyName>>
    }

    private val data = mutableStateListOf<CurrencyName>()
    private val loading: Disposable = RetrofitClient.create(CurrencyService::class.java).rates()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // A failed load leaves the list empty, which the screen shows as its empty view.
        .subscribe({ data.addAll(it) }, {})

    fun getData(): SnapshotStateList<CurrencyName> = data

    override fun onCleared() {
        loading.dispose()
    }
}
