package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import io.reactivex.rxjava3.core.Observable

/** This app's network params from the server, cached in MMKV between starts. */
object AnGuoParams {
    private const val KEY = "net_work_params"

    /** Fetches this app's params and caches them. */
    fun loadNetWorkParams(context: Context): Observable<NetWorkParams> =
        AGApiUseCase().getNetWorkParams(context.packageName)
            .doOnNext { MMKVUtils.put(KEY, it) }

    /** The cached params, or null before the first fetch succeeded. */
    fun getNetWorkParams(): NetWorkParams? = MMKVUtils.get(KEY, NetWorkParams::class.java)

    /** Whether ad downloads must be confirmed again; true unless the params say otherwise. */
    fun getNetParamsBySecondConfirmation(): Boolean = getNetWorkParams()?.second_confirmation ?: true
}
