/*
 * Whether an endpoint's request must, may, or must not carry an ID token.
 */
package com.valrilor.autolist.clean.adapter.web

sealed class AuthenticationType {
    object Required: AuthenticationType()
    object Optional: AuthenticationType()
    object None: AuthenticationType()
}
