/*
 * Failure kinds raised by the HTTP client; most subtypes wrap an underlying cause, ErrorStatus
 * keeps the HTTP status code, and InvalidURLError carries neither.
 */
package com.valrilor.autolist.clean.adapter.web

sealed class HttpClientError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {
    class NetworkError(override val cause: Throwable) : HttpClientError(cause = cause)
    class ErrorStatus(val code: Int) : HttpClientError(message = "Bad status code $code")
    class ParseError(override val cause: Throwable) : HttpClientError(cause = cause)
    class InvalidURLError : HttpClientError()
    class GenericError(override val cause: Throwable) : HttpClientError(cause = cause)
    class IdTokenError(override val cause: Throwable) : HttpClientError(cause = cause)
}
