package com.valrilor.autolist.utils.auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.e0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dc.c_2
import ec.g
import kc.a_2

class GoogleSignInWrapper {
    fun getSignedInAccountFromIntent(data: Intent): Task<GoogleSignInAccount> {
        @Suppress("UNUSED_VARIABLE")
        val signInApi: a_2 = g.a
        val defaultStatus = Status.g

        // Read the sign-in status and account the sign-in activity put into the result intent
        val signInResult = if (data == null) {
            c_2(null, defaultStatus)
        } else {
            val resultStatus = data.getParcelableExtra<Status>("googleSignInStatus")
            val resultAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // Without an account, the status from the intent is used, or the default status if the
            // intent has none.
            if (resultAccount == null) {
                c_2(null, resultStatus ?: defaultStatus)
            } else {
                c_2(resultAccount, Status.e)
            }
        }
        val status = signInResult.a
        val account = signInResult.b

        // The task succeeds only when status.i() holds and an account is present; otherwise it
        // fails with an exception built from the status.
        return if (status.i() && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException(e0_2.n(status))
        }
    }
}
