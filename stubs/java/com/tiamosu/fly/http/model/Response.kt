// Stand-in for Fly's Response: the converted body, the HTTP code and the failure, if any.
package com.tiamosu.fly.http.model

class Response<T>(val body: T?, val code: Int, val exception: Throwable?) {
    val isSuccessful: Boolean
        get() = exception == null
}
