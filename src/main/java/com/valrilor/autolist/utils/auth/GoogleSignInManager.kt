/*
 * Runs Sign in with Google through Credential Manager on a background coroutine and reports the
 * outcome through callbacks. The request is built from the web client id string resource, the
 * system is asked for a credential, and handleSignIn pulls the ID token out of a Google ID token
 * credential. User cancellation goes to onCancel. Any other credential error, an empty client id
 * or an unexpected credential type goes to onError.
 */
package com.valrilor.autolist.utils.auth

import android.content.Context
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.credentials.Credential
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class GoogleSignInManager {
    fun startGoogleSignInFlow(activityContext: Context, onSuccess: (String) -> Unit, onError: (Exception) -> Unit, onCancel: (Exception) -> Unit) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        // The callbacks run on an IO dispatcher thread, not the main thread, so callers must
        // switch threads before touching views.
        coroutineScope.launch {
            try {
                val googleWebClient = AutoList.getApp().applicationContext.getString(R.string.google_web_client)
                // require throws IllegalArgumentException, which the general catch below passes to
                // onError.
                require(googleWebClient.isNotEmpty()) { "serverClientId should not be empty" }
                val googleIdOption = GetSignInWithGoogleOption(googleWebClient)
                val request = GetCredentialRequest(listOf(googleIdOption))
                // getCredential suspends while the system sign-in UI is shown, and it needs an
                // activity context to host that UI.
                CredentialManager.create(activityContext).let { helper ->
                    val result = helper.getCredential(activityContext, request)
                    val idToken = handleSignIn(result.credential)
                    onSuccess(idToken)
                }
            } catch (e: GetCredentialException) {
                // Cancellation is a subtype of GetCredentialException, so it is split off here;
                // every other subtype goes to onError.
                when (e) {
                    is GetCredentialCancellationException -> onCancel(e)
                    else -> onError(e)
                }
            } catch (e: Exception) {
                // This also catches exceptions thrown by handleSignIn and by onSuccess itself.
                onError(e)
            }
        }
    }

    private fun handleSignIn(credential: Credential): String {
        // Only a CustomCredential of the Google ID token type is accepted; anything else throws
        // and ends up in onError.
        if (credential is CustomCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
            return googleIdTokenCredential.idToken
        } else {
            throw Exception("Unexpected credential type: ${credential.type}")
        }
    }
}
