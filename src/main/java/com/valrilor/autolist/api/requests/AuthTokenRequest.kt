/*
 * Holds an email and uid, either of which may be null.
 */
package com.valrilor.autolist.api.requests

data class AuthTokenRequest(
        val email: String?,
        val uid: String?
)
