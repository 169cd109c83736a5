/*
 * Finishes a suspended token request from a Firebase token task. The continuation resumes with the
 * token string only when the task succeeded and carried a token.
 */
package com.valrilor.autolist.clean.adapter.auth

import com.valrilor.autolist.clean.adapter.web.IdTokenError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class IdTokenCompleteListener(
    private val continuation: Continuation<String>,
) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        // takeIf skips reading the result of a failed task. A failed task, a null result and a
        // null token all become null here, and each is reported as AuthRetrievalFailure.
        val idToken = task.takeIf(Task<GetTokenResult>::isSuccessful)
            ?.result?.token

        if (idToken != null) {
            continuation.resume(idToken)
        } else {
            continuation.resumeWithException(IdTokenError.AuthRetrievalFailure())
        }
    }
}
