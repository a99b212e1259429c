/*
 * Collects a URL and builds an HttpRequest that always uses GET. build throws
 * IllegalArgumentException if url was never set.
 */
package app.request

/** Builds an HttpRequest (the OkHttp Request.Builder calls the app makes). */
class RequestBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private var url: String? = null

    fun url(url: String): RequestBuilder {
        this.url = url
        return this
    }

    fun build(): HttpRequest = HttpRequest(requireNotNull(url) { "url == null" }, "GET")
}

class HttpRequest(val url: String, val method: String)
