/*
 * Each method passes its arguments straight to the held LoginManager and returns its result. No
 * state is kept besides that manager, so behaviour is exactly the SDK's.
 */
package com.valrilor.autolist.utils.auth

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** Hands Facebook sign-in calls on to the SDK's LoginManager, so callers can be given another. */
class FacebookLoginManagerWrapper(private val actualLoginManager: LoginManager) {
    /**
     * Starts the SDK's sign-in flow from the given activity; the outcome reaches callbacks added
     * through registerCallback on the same CallbackManager.
     */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) =
        actualLoginManager.logInWithReadPermissions(activity, permissions)

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) =
        actualLoginManager.registerCallback(callbackManager, callback)

    fun unregisterCallback(callbackManager: CallbackManager) =
        actualLoginManager.unregisterCallback(callbackManager)
}
