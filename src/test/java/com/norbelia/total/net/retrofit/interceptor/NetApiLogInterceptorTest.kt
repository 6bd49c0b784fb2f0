/*
 * Sends requests through RetrofitClient's OkHttp client to a MockWebServer and reads what was
 * logged under the OkHttpNetworkInterceptor tag from ShadowLog. One test checks that a call is
 * logged once, with its method, URL and body, and that a call to the checkPoint path adds no
 * entry. The other checks that a gzip answer is logged and handed to the caller as plain text.
 */
package com.norbelia.total.net.retrofit.interceptor

import com.norbelia.total.net.retrofit.RetrofitClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NetApiLogInterceptorTest {
    /**
     * Answers are served in the order they are enqueued, one per request.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun get(path: String) = RetrofitClient.okHttpClient()
        .newCall(Request.Builder().url(server.url(path)).build()).execute().use { it.body!!.string() }

    private fun logs() = ShadowLog.getLogsForTag("OkHttpNetworkInterceptor").map { it.msg }

    @Test
    fun logsMethodUrlAndBodyAndSkipsCheckPoint() {
        server.enqueue(MockResponse().setBody("{\"ok\":true}").setHeader("Content-Type", "application/json"))
        server.enqueue(MockResponse().setBody("{}").setHeader("Content-Type", "application/json"))
        assertEquals("{\"ok\":true}", get("/app/params"))
        get("/v2/checkPoint")
        // single() fails unless there is exactly one entry, so the checkPoint call must have
        // logged nothing.
        val log = logs().single()
        assertTrue(log.contains("method: GET"))
        assertTrue(log.contains("--> request ${server.url("/app/params")}"))
        assertTrue(log.contains("response: {\"ok\":true}"))
    }

    @Test
    fun gzipAnswerIsLoggedAndHandedOnUnzipped() {
        // The body is compressed by hand with okio, and the Content-Encoding header tells the
        // client it is gzip.
        val zipped = Buffer().also { GzipSink(it).buffer().use { sink -> sink.writeUtf8("{\"city\":\"Beijing\"}") } }
        server.enqueue(MockResponse().setBody(zipped).setHeader("Content-Encoding", "gzip")
            .setHeader("Content-Type", "application/json; charset=utf-8"))
        // The caller gets the unzipped JSON, and the log holds it unzipped too.
        assertEquals("{\"city\":\"Beijing\"}", get("/weather/daily"))
        assertTrue(logs().single().contains("response: {\"city\":\"Beijing\"}"))
    }
}
