/*
 * Signs a user in through the user manager and reports the outcome to an optional legacy callback
 * handler, so callers using the callback style get the suspend result.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.models.User

@Suppress("LongParameterList")
internal suspend fun generateUserSignInHandlerOnSuccess(
    userManager: UserManager,
    authProvider: String,
    uxContext: String,
    feature: String,
    oldEmail: String?,
    oldFirebaseUid: String?,
    email: String,
    shouldSyncFavorites: Boolean,
    handler: LegacyCallbackHandler<User>?
) {
    // All inputs pass straight through, and the email subscription is always left at NO_CHANGE.
    val result = userManager.signInUser(
            authProvider,
            uxContext,
            feature,
            oldEmail,
            oldFirebaseUid,
            email,
            shouldSyncFavorites,
            UserManager.EmailSubscription.NO_CHANGE)

    when {
        result.isSuccess -> handler?.onSuccess(result.getOrNull())
        // A failure is wrapped in LegacyApiError; with a null handler, the outcome is dropped.
        result.isFailure -> handler?.onFailure(LegacyApiError(result.exceptionOrNull()))
    }
}
