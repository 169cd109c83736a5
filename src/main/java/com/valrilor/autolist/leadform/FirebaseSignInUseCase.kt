/*
 * Signs a user in to Firebase with the email from a submitted lead, away from the caller's thread.
 * A coroutine on the injected dispatcher reads the current Firebase uid and gets a handler from
 * the user manager. It wraps that handler so the caller's optional callbacks run after it, logs
 * the attempt to Crashlytics, then starts the email sign-in with the wrapper.
 */
package com.valrilor.autolist.leadform

import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseSignInUseCase(
    private val authManager: AuthManager,
    private val userManager: UserManager,
    private val crashlytics: FirebaseCrashlytics,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Java callers also get overloads that leave out the trailing callback arguments.
     */
    @JvmOverloads
    fun signInWithLead(
        lead: Lead,
        onSignInSuccess: ((User?) -> Unit)? = null,
        onSignInFailure: ((Throwable) -> Unit)? = null
    ) {
        // GlobalScope ties this work to no lifecycle, so the call returns at once and the
        // callbacks fire later.
        GlobalScope.launch(dispatcher) {
            // Read before sign-in starts, so the log records the uid as it was before this
            // attempt.
            val firebaseUid = authManager.firebaseUid

            val handler = userManager.updateUserAndGenerateSignInHandlerPostLeadSubmission(lead)
            // On both success and failure, the user manager's handler runs first and the caller's
            // callback second.
            val compositeHandler = object : LegacyCallbackHandler<User> {
                override fun onSuccess(user: User?) {
                    handler.onSuccess(user)
                    onSignInSuccess?.invoke(user)
                }

                override fun onFailure(error: LegacyApiError) {
                    handler.onFailure(error)
                    onSignInFailure?.invoke(error)
                }
            }

            crashlytics.log(
                String.format(
                    "trying to sign in to Firebase after lead submission. Current firebase_uid: %s",
                    firebaseUid
                )
            )
            authManager.signInToFirebaseWithEmail(
                "lead_submission", lead.contactData.email, firebaseUid,
                null, compositeHandler
            )
        }
    }
}
