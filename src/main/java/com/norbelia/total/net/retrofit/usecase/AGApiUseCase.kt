package com.norbelia.total.net.retrofit.usecase

import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetWorkParams
import com.norbelia.total.net.retrofit.RetrofitClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The framework's server calls, made on the app's one HTTP client; each answers on the main thread. */
class AGApiUseCase {
    private val api = RetrofitClient.create(AGApiService::class.java)

    /** The day's weather of the city asked; with none, the server picks. */
    fun getDailyWeather(city: String? = null): Observable<FreeWeather> = api.dailyWeather(city).onMain()

    /** The server's parameters for an app package (download details, ad ids). */
    fun getNetWorkParams(packageName: String): Observable<NetWorkParams> =
        api.netWorkParams(packageName).onMain()

    /** The currencies with their US dollar rates. */
    fun getCurrencyRates(): Observable<List<CurrencyName>> = api.currencyRates().onMain()

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

interface AGApiService {
    @GET("weather/daily")
    fun dailyWeather(@Query("city") city: String?): Observable<FreeWeather>

    @GET("currency/rates")
    fun currencyRates(): Observable<List<CurrencyName>>

    @GET("app/params/{package}")
    fun netWorkParams(@Path("package") packageName: String): Observable<NetWorkParams>
}
