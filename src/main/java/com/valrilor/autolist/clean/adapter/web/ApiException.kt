/*
 * Carries a web failure up to the view models, which read its code and msg.
 */
package com.valrilor.autolist.clean.adapter.web

/**
 * A failed web call: the HTTP status code when there was a response, the error text, and the
 * response's error body when there was one.
 */
class ApiException(
    val code: Int? = null,
    message: String,
    val errorBody: String? = null,
) : Exception(message) {
    /**
     * Unlike Throwable.message, msg is never null.
     */
    val msg: String = message
}
