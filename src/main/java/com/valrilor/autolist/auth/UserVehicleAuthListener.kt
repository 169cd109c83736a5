/*
 * Keeps stored user vehicles in step with Firebase sign-in state. A signed-in, non-anonymous user
 * starts a background refresh tagged with this listener's source page. An anonymous user or no
 * user clears the vehicles straight away on the calling thread.
 */
package com.valrilor.autolist.auth

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class UserVehicleAuthListener(
    private val sourcePage: String,
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val clearUserVehiclesUseCase: ClearUserVehiclesUseCase,
    private val dispatcher: CoroutineDispatcher,
) : FirebaseAuth.AuthStateListener {
    private fun refreshUserVehicles() {
        // The coroutine runs on GlobalScope, so it outlives any screen. Only ApiException is
        // swallowed; any other exception still escapes the coroutine.
        GlobalScope.launch(context = dispatcher) {
            try {
                refreshUserVehiclesUseCase.execute(sourcePage = sourcePage, feature = "")
            } catch (_: ApiException) {
            }
        }
    }

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        auth.currentUser?.let {
            if (it.isAnonymous) {
                clearUserVehiclesUseCase.clear()
            } else {
                refreshUserVehicles()
            }
        } ?: clearUserVehiclesUseCase.clear()
    }
}
