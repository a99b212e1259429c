/*
 * An alias that lets this package refer to app.api.ApiResponse by this name.
 */
package network

typealias ApiResponse = app.api.ApiResponse
