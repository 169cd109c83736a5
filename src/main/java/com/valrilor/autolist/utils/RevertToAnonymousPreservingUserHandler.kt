/*
 * Implements the legacy callback so that a successful call updates the stored user and then
 * launches retryOrLogout on the manager's app scope and coroutine context. Failures are ignored.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.models.User
import kotlinx.coroutines.launch

/**
 * On success, stores the current firebase UID on the user and then retries or logs out
 */
class RevertToAnonymousPreservingUserHandler(
    private val userManager: UserManager,
    private val uxContext: String,
    private val feature: String
) : LegacyCallbackHandler<User> {

    override fun onSuccess(user: User?) {
        // The edit is requested before the coroutine is launched; with no UID, no edit happens.
        userManager.authManager.firebaseUid?.let { firebaseUid ->
            userManager.editUser { editedUser ->
                editedUser.firebaseUid = firebaseUid
                editedUser
            }
        }
        userManager.appScope.launch(userManager.coroutineContext) {
            userManager.retryOrLogout(uxContext, feature)
        }
    }

    override fun onFailure(error: LegacyApiError) {}
}
