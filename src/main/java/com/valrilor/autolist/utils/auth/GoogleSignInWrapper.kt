package com.valrilor.autolist.utils.auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.google.android.gms.auth.api.signin.GoogleSignInResult

class GoogleSignInWrapper {
    fun getSignedInAccountFromIntent(data: Intent): Task<GoogleSignInAccount> {
        @Suppress("UNUSED_VARIABLE")
        val signInApi: GoogleSignInApi = Auth.GoogleSignInApi
        val defaultStatus = Status.RESULT_INTERNAL_ERROR

        // Read the sign-in status and account the sign-in activity put into the result intent
        val signInResult = if (data == null) {
            GoogleSignInResult(null, defaultStatus)
        } else {
            val resultStatus = data.getParcelableExtra<Status>("googleSignInStatus")
            val resultAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // Without an account, the status from the intent is used, or the default status if the
            // intent has none.
            if (resultAccount == null) {
                GoogleSignInResult(null, resultStatus ?: defaultStatus)
            } else {
                GoogleSignInResult(resultAccount, Status.RESULT_SUCCESS)
            }
        }
        val status = signInResult.status
        val account = signInResult.signInAccount

        // The task succeeds only when status.isSuccess holds and an account is present; otherwise it
        // fails with an exception built from the status.
        return if (status.isSuccess && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException(ApiExceptionUtil.fromStatus(status))
        }
    }
}
