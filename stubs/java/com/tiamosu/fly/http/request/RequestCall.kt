// Stand-in for Fly's RequestCall: sends the request on a background thread and reports to the callback on the main thread.
package com.tiamosu.fly.http.request

import android.os.Handler
import android.os.Looper
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class RequestCall internal constructor(
    private val method: String,
    private val url: String,
    private val headers: Map<String, String>,
    private val params: Map<String, String>,
    private val json: String?,
) {
    /**
     * Sends the request. On the main thread the callback gets onStart, then onSuccess (2xx answer
     * converted by convertResponse) or onError, then onFinish; nothing more once disposed.
     */
    fun <T> execute(callback: Callback<T>): Disposable? {
        val call = Call()
        main.post { if (!call.isDisposed) callback.onStart(call) }
        call.future = network.submit {
            val response = send(callback)
            main.post {
                if (!call.isDisposed) {
                    if (response.isSuccessful) callback.onSuccess(response) else callback.onError(response)
                    callback.onFinish()
                }
            }
        }
        return call
    }

    private fun <T> send(callback: Callback<T>): Response<T> {
        val code: Int
        val text: String
        try {
            // A JSON body leaves the params to the query string; without one, POST/PUT send them as a form.
            val formBody = method != "GET" && json == null
            val connection = URL(if (formBody) url else withQuery(url, params)).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                if (method != "GET") {
                    val body = json ?: encode(params)
                    connection.setRequestProperty(
                        "Content-Type",
                        if (json != null) "application/json;charset=utf-8" else "application/x-www-form-urlencoded"
                    )
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                }
                code = connection.responseCode
                val stream = if (code >= 400) connection.errorStream else connection.inputStream
                text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            return Response(null, -1, e)
        }
        if (code !in 200..299) {
            return Response(null, code, IOException("HTTP $code: $text"))
        }
        return try {
            Response(callback.convertResponse(text), code, null)
        } catch (e: Exception) {
            Response(null, code, e)
        }
    }

    private class Call : Disposable {
        private val disposed = AtomicBoolean()

        @Volatile
        var future: Future<*>? = null

        override fun dispose() {
            if (disposed.compareAndSet(false, true)) future?.cancel(true)
        }

        override fun isDisposed(): Boolean = disposed.get()
    }

    private companion object {
        const val TIMEOUT_MS = 30_000
        val network: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "FlyHttp").apply { isDaemon = true }
        }
        val main by lazy { Handler(Looper.getMainLooper()) }

        fun encode(params: Map<String, String>): String =
            params.entries.joinToString("&") { (key, value) ->
                URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
            }

        /** Appends the params to [url], which may already hold a query ("...?s=/api/x" or "...?"). */
        fun withQuery(url: String, params: Map<String, String>): String {
            if (params.isEmpty()) return url
            val separator = when {
                url.endsWith("?") || url.endsWith("&") -> ""
                url.contains("?") -> "&"
                else -> "?"
            }
            return url + separator + encode(params)
        }
    }
}
