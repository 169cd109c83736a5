/*
 * Failures from fetching an auth token, each with a fixed message.
 */
package com.valrilor.autolist.clean.adapter.web

sealed class IdTokenError(override val message: String? = null) : Throwable() {
    class NotAuthenticated : IdTokenError("User is not authenticated: unable to get auth token")
    class AuthRetrievalFailure : IdTokenError("Getting auth token failed")
}
