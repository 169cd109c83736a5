/*
 * On every Firebase auth state change, syncs the user in the app-wide coroutine scope and stores
 * an ad privacy string chosen from the user's ccpaOptOut flag.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class UserPrivacyAuthChangeListener(
    private val userManager: UserManager,
    private val storage: LocalStorage
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        AutoList.getApp().appCoroutineScope.launch {
            userManager.syncUser("privacy_change_listener", "on_auth_changed")
                .onSuccess {
                    // Only an explicit true opt-out selects the first string. A null user or a
                    // false flag gets the same value that is stored on failure.
                    if (it?.ccpaOptOut == true) {
                        storage.putAdPrivacyString("1YY-")
                    } else {
                        storage.putAdPrivacyString("1NN-")
                    }
                }.onFailure {
                    storage.putAdPrivacyString("1NN-")
                }
        }
    }
}
