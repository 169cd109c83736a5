/*
 * Handles the user's CCPA opt-out. Status comes from the cached or remotely loaded user, while
 * opting out stores a privacy string, updates and syncs the user, logs the event and disables
 * analytics tracking. Set caResident before calling setCcpaOptOut to also record California
 * residence. Factory supplies the four dependencies.
 */
package com.valrilor.autolist.clean.adapter.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.launch

class CcpaOptOutViewModel(
    private val userManager: UserManager,
    private val eventEmitter: CcpaEventEmitter,
    private val analytics: Analytics,
    private val storage: LocalStorage,
) : ViewModel() {
    var caResident = false

    fun isOptedOut() = userManager.user.ccpaOptOut == true

    suspend fun isOptedOutRemote(
        sourcePage: String,
        feature: String,
    ) = userManager.loadRemoteUser(sourcePage, feature).getOrNull()?.ccpaOptOut == true

    fun setCcpaOptOut(
        optedOut: Boolean,
        sourcePage: String,
        feature: String,
    ) {
        // Passing false changes nothing, because only opting out runs these steps.
        if (optedOut) {
            // Update local storage
            storage.putAdPrivacyString("1YY-")

            userManager.setCcpaOptOut(optedOut)

            if (caResident) {
                userManager.setStateOfResidence("CA")
            }

            // The sync runs in the background, so the event below is logged without waiting for it
            // to finish.
            viewModelScope.launch {
                userManager.syncUser(sourcePage, feature)
            }

            with(userManager.user) {
                eventEmitter.logCcpaPreference(
                    "ccpa_opt_out",
                    userId = id,
                    residence = stateOfResidence,
                )
            }

            analytics.disableTracking()
        }
    }

    class Factory(
        private val userManager: UserManager,
        private val eventEmitter: CcpaEventEmitter,
        private val analytics: Analytics,
        private val storage: LocalStorage,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            // modelClass needs a public constructor taking exactly these four types in this order,
            // or getConstructor throws NoSuchMethodException.
            return modelClass.getConstructor(
                UserManager::class.java,
                CcpaEventEmitter::class.java,
                Analytics::class.java,
                LocalStorage::class.java,
            ).newInstance(
                userManager,
                eventEmitter,
                analytics,
                storage,
            )
        }
    }
}
