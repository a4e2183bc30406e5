// Stand-in for Fly's request builder: collects headers, params and a JSON body for one request.
package com.tiamosu.fly.http.request

class HttpRequest(private val method: String, private val url: String) {
    private val headers = LinkedHashMap<String, String>()
    private val params = LinkedHashMap<String, String>()
    private var json: String? = null

    /** A null value leaves the header out. */
    fun headers(key: String, value: String?): HttpRequest {
        if (value != null) headers[key] = value
        return this
    }

    /** A null value leaves the param out. */
    fun params(key: String, value: String?): HttpRequest {
        if (value != null) params[key] = value
        return this
    }

    /** Sends [json] as the application/json body. */
    fun upJson(json: String?): HttpRequest {
        this.json = json
        return this
    }

    fun build(): RequestCall = RequestCall(method, url, LinkedHashMap(headers), LinkedHashMap(params), json)
}
