/*
 * Exposes the static Firebase Google credential call as an instance method, turning an ID token
 * and an optional access token into an AuthCredential.
 */
package com.valrilor.autolist.utils.auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider

class GoogleAuthProviderWrapper {
    fun getCredential(idToken: String, accessToken: String?): AuthCredential {
        return GoogleAuthProvider.getCredential(idToken, accessToken)
    }
}
