// Stand-in for Fly's FlyHttp: builds GET/POST/PUT requests that are sent with HttpURLConnection.
package com.tiamosu.fly.http

import com.tiamosu.fly.http.request.HttpRequest

object FlyHttp {
    @JvmStatic
    operator fun get(url: String): HttpRequest = HttpRequest("GET", url)

    @JvmStatic
    fun post(url: String): HttpRequest = HttpRequest("POST", url)

    @JvmStatic
    fun put(url: String): HttpRequest = HttpRequest("PUT", url)
}
