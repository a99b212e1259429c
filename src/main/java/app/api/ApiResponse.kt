/*
 * Wraps a response's status code and optional body, with two checks on the code.
 */
package app.api

/** An HTTP status code. */
class HttpStatus(val code: Int) {
    fun isOk(): Boolean = code == 200

    /**
     * For 204, isSuccessful is true but isOk is false, since isOk accepts only 200.
     */
    fun isSuccessful(): Boolean = code in 200..299
}

/** One answer of the content server: its status and the parsed body (null when it had none). */
class ApiResult<out T>(val status: HttpStatus, val body: T?) {
    /** The status as the transport reported it. */
    val raw: HttpStatus get() = status
}

typealias ApiResponse = ApiResult<Any?>
