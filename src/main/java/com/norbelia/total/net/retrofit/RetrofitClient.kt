package com.norbelia.total.net.retrofit

import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.interceptor.NetApiLogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's one HTTP client and its Retrofit, aimed at the app's server (the `server_base_url`
 * setting). Every exchange is logged by [NetApiLogInterceptor].
 */
object RetrofitClient {
    private var client: OkHttpClient? = null
    private var retrofit: Retrofit? = null

    var baseUrl: String? = null
        get() = field ?: AGBase.mContext.getString(R.string.server_base_url)

    @Synchronized
    fun okHttpClient(): OkHttpClient = client ?: OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addNetworkInterceptor(NetApiLogInterceptor())
        .build().also { client = it }

    /** The Retrofit for the current base URL (made anew when the base URL has changed). */
    @Synchronized
    fun retrofit(): Retrofit {
        val url = baseUrl!!
        return retrofit?.takeIf { it.baseUrl().toString() == url } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().also { retrofit = it }
    }

    fun <T> create(service: Class<T>): T = retrofit().create(service)
}
