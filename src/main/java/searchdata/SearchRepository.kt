package searchdata

import com.norbelia.browser.bean.SearchEntry
import com.norbelia.browser.bean.SearchOptionResponse
import com.norbelia.total.net.retrofit.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's answer: a status code, a message and the data. */
data class SearchResponse<T>(val code: Int, val message: String?, val data: T)

/** The search endpoints of the app's server. */
interface SearchApi {
    @GET("search/options")
    suspend fun options(): SearchResponse<List<SearchOptionResponse>>

    @GET("search/match")
    suspend fun match(@Query("keyword") keyword: String): SearchResponse<List<String>>

    @POST("search/sync")
    suspend fun sync(@Body history: List<SearchEntry>): SearchResponse<Int>
}

/**
 * The search data the main screen needs, from the app's server over the app's HTTP client.
 */
class SearchRepository {
    private val api: SearchApi get() = RetrofitClient.create(SearchApi::class.java)

    /** The listed words that [query] contains. */
    suspend fun searchQuery(query: String) = api.match(query)

    /** The search categories with their entries. */
    suspend fun fetchRemoteResults() = api.options()

    /** Uploads the search history; the answer holds how many entries the server keeps. */
    suspend fun uploadHistory(history: List<SearchEntry>) = api.sync(history)
}
