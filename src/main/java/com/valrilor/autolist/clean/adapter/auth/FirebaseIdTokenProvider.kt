/*
 * Supplies a Firebase ID token for requests. With no current user it throws NotAuthenticated;
 * otherwise it suspends until a forced token refresh completes.
 */
package com.valrilor.autolist.clean.adapter.auth

import com.valrilor.autolist.clean.adapter.web.IdTokenError
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.suspendCoroutine

internal class FirebaseIdTokenProvider(
    private val auth: FirebaseAuth,
) : IdTokenProvider {
    override suspend fun getIdToken(): String {
        return auth.currentUser
            ?.let { user -> getIdToken(user) }
            ?: throw IdTokenError.NotAuthenticated()
    }

    private suspend fun getIdToken(firebaseUser: FirebaseUser): String {
        // This bridges the Task callback into the coroutine. IdTokenCompleteListener resumes it
        // with the token or fails it.
        return suspendCoroutine { continuation ->
            // Forces a refresh of the token
            firebaseUser.getIdToken(true)
                .addOnCompleteListener(IdTokenCompleteListener(continuation))
        }
    }
}
