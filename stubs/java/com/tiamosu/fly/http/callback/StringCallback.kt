// Stand-in for Fly's StringCallback: the result is the response body text.
package com.tiamosu.fly.http.callback

abstract class StringCallback : Callback<String>() {
    override fun convertResponse(body: String): String = body
}
