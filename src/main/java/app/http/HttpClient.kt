/*
 * Sends a request and reports only its status code; the response body is never read.
 */
package app.http

import app.request.HttpRequest
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** A plain HTTP client (the OkHttpClient calls the app makes): newCall(request).execute(). */
class HttpClient {
    fun newCall(request: HttpRequest): Call = Call(request)

    class Call(private val request: HttpRequest) {
        /** Sends the request and reads the status; throws IOException when the host cannot be reached. */
        @Throws(IOException::class)
        fun execute(): Response {
            // Reading responseCode is what sends the request. Both timeouts are 10 seconds, and
            // the connection is closed even when that read throws.
            val connection = URL(request.url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.requestMethod = request.method
                return Response(connection.responseCode)
            } finally {
                connection.disconnect()
            }
        }
    }

    class Response(val code: Int) {
        /**
         * True only for 200 to 299, so 204 counts and a 301 redirect does not.
         */
        val isSuccessful: Boolean get() = code in 200..299
    }
}
