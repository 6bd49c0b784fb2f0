/*
 * Logs each HTTP exchange that passes through an OkHttp chain, except URLs that match the skip
 * list. intercept numbers the request, captures POST form fields and times the proceed call. When
 * the response is gzip-encoded, it swaps in a decompressed body and drops the encoding headers.
 * The request and response bodies are then read into copies for one warning-level log entry, and
 * the possibly rebuilt response is returned to the caller.
 */
package com.norbelia.total.net.retrofit.interceptor

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody

import com.norbelia.total.utils.AGTimeUtils
import com.norbelia.total.utils.LL

import okio.Buffer
import okio.GzipSource
import okio.buffer

import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicLong

class NetApiLogInterceptor : Interceptor {
    companion object {
        private const val TAG = "OkHttpNetworkInterceptor"
        /**
         * Shared by all instances, so sequence numbers keep rising across interceptors; the first
         * exchange gets "0".
         */
        private val sRequestId = AtomicLong(0) // 用于关联请求和响应
        /**
         * URL substrings whose exchanges are not logged; judgeConstantsfilterUrl matches them with
         * contains.
         */
        private val skipFace = mutableListOf<String>()// 不打印日志的接口
    }

    /**
     * Runs on each construction, so every new instance appends the entry again; duplicates make no
     * difference to the substring check.
     */
    init {
        skipFace.add("v2/checkPoint")
    }

    /**
     * Only POST requests with a FormBody yield text, with fields joined as name=value by "&", so
     * fields a=1 and b=2 give "a=1&b=2". Other methods, other body types, an empty form or a
     * thrown exception give null.
     */
    private fun getRequestParams(request: Request): String? {
        try {
            if ("POST" != request.method) {
                return null
            }
            val requestBody: RequestBody? = request.body
            if (requestBody != null && requestBody is FormBody) {
                val size = requestBody.size
                if (size <= 0) return null
                val sb = StringBuilder()
                for (i in 0 until size) {
                    val name = requestBody.name(i)
                    val value = requestBody.value(i)
                    sb.append(name).append("=").append(value)
                    if (i < size - 1) {
                        sb.append("&")
                    }
                }
                return sb.toString()
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun outHeads(headers: Headers): String {
        val sb = StringBuilder()
        for ((first, second) in headers) {
            sb.append("\n").append(first).append(" : ").append(second)
        }
        return sb.toString()
    }

    /**
     * Writes the body into a fresh Buffer and decodes it with the content type's charset, or UTF-8
     * when none is declared. A null body, a missing content type or any thrown exception yields an
     * empty string.
     */
    private fun cloneRequestBody(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            return request?.let {
                buffer.readString(it.contentType()?.charset(Charset.forName("UTF-8")) ?: return "")
            } ?: ""
        } catch (e: Exception) {
            LL.e(TAG, "======cloneRequestBody err:$e")
        } catch (e: Error) {
        }
        return "";
    }

    private fun cloneResponseBody(response: ResponseBody?): String {
        response?.let {
            try {
                val source = it.source()
                // Pulls the whole body into the source's buffer; reading a clone of that buffer
                // leaves the original bytes for whoever consumes the response.
                source?.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source?.buffer
                return buffer?.let { buffered ->
                    buffered.clone().readString(it.contentType()?.charset(Charset.forName("UTF-8")) ?: return "")
                } ?: ""
            } catch (e: java.lang.Exception) {
                LL.e(TAG, "======cloneResponseBody err:$e")
            } catch (e: java.lang.Error) {
            }
        }
        return ""
    }

    private fun ignoreFileUrl(url: String): Boolean {
        return !(url.endsWith("uploadAudio")
                || url.endsWith("uploadMedia")
                || url.endsWith("media/upload")
                || url.endsWith("user/updateAvatar")
                || url.endsWith("user/avatar")
                || url.endsWith("live/uploadFile")
                || url.endsWith("user/cover")
                || url.contains("setting/avatar"))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestId = sRequestId.getAndIncrement().toString()

        //请求
        val request = chain.request()

        val method = request.method

        //post 请求的参数
        val params: String? = getRequestParams(request)

        val requestTime = System.currentTimeMillis()
        val response = chain.proceed(request)
        val receivedTime = System.currentTimeMillis()

        val responseBuilder = response.newBuilder().request(request)
        // 解压 gzip 响应，以便打印明文
        if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true) && response.promisesBody()) {
            val gzipSource = GzipSource(response.body!!.source())
            val strippedHeaders = response.headers.newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build()
            responseBuilder.headers(strippedHeaders)
            val contentType = response.header("Content-Type")
            responseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
        }
        val curResponse = responseBuilder.build()
        val curResponseBody: ResponseBody? = curResponse.body
        val requestUrl = request.url.toString()
        // True means the URL contains a skip-list entry, so logging is skipped; the response is
        // returned either way.
        if (!judgeConstantsfilterUrl(requestUrl)) {
            // Arguments fill the placeholders in order, the label first; the response body is read
            // last, after the gzip swap, so it logs as text.
            LL.w(
                TAG,
                String.format(
                    "%s" +
                            "%n--> request %s on %s" +
                            "%nsequence: %s" +
                            "%nrequestTime: %s" +
                            "%nparams: %s" +
                            "%nbody: %s" +
                            "%nmethod: %s" +
                            "%nheader: %s" +
                            "%n-->  response for %s" +
                            "%nsequence: %s" +
                            "%nreceivedTime: %s" +
                            "%nduration: %s" +
                            "%nheader: %n{%n%s}" +
                            "%n response: %s" +
                            "%n<-- over ",
                    "网络日志：===",
                    request.url,
                    chain.connection(),
                    requestId,
                    AGTimeUtils.formatTime(requestTime, "yyyy-MM-dd HH:mm:ss SSS"),
                    params,
                    cloneRequestBody(request.body),
                    method,
                    outHeads(request.headers),
                    curResponse.request.url,
                    requestId,
                    AGTimeUtils.formatTime(receivedTime, "yyyy-MM-dd HH:mm:ss SSS"),
                    receivedTime - requestTime,
                    curResponse.headers,
                    cloneResponseBody(curResponseBody)
                )
            )
        }

        return curResponse
    }

    /**
     * Substring match, so ".../v2/checkPoint?t=1" is skipped; returns true on the first hit.
     */
    fun judgeConstantsfilterUrl(url: String): Boolean {
        skipFace.forEach { if (url.contains(it)) return true }
        return false
    }
}
