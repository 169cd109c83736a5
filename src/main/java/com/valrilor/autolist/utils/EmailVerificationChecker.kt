/*
 * Reports whether the signed-in Firebase user has a verified email address, using the AuthManager
 * taken from the application's Dagger component at construction. checkEmailVerified answers at
 * once when the cached flag is already true. Otherwise it reloads the user and answers on the main
 * thread once the reload task completes, whether or not the reload succeeded.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.api.Client
import com.google.firebase.auth.FirebaseAuth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors

class EmailVerificationChecker {
    lateinit var authManager: AuthManager

    init {
        val autoListComponent = (AutoList.context as AutoList).component as DaggerAutoListComponent
        val userManager = autoListComponent.provideUserManagerProvider.get()
        authManager = autoListComponent.provideAuthManagerProvider.get()
        val localStorage = autoListComponent.localStorageProvider.get()
    }

    fun shouldVerifyEmail() = false

    // Reloads the current user to refresh the verification state before reporting it
    fun checkEmailVerified(handler: Client.Handler<Boolean?>) {
        if (isEmailVerified()) {
            handler.onSuccess(true)
        } else {
            val currentUser = authManager.currentUser
            // If there is no current user or the reload task is null, the handler is never called.
            if (currentUser != null) {
                val isSuccessful = currentUser.reload()
                if (isSuccessful != null) {
                    isSuccessful.addOnCompleteListener(
                        TaskExecutors.MAIN_THREAD,
                        OnCompleteListener<Void> {
                            handler.onSuccess(isEmailVerified())
                        }
                    )
                }
            }
        }
    }

    fun isEmailVerified(): Boolean {
        val currentUser = authManager.currentUser
        // Returns false when nobody is signed in.
        return currentUser != null && currentUser.isEmailVerified
    }
}
