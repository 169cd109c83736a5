/*
 * Builds view models for the opt-out settings screen by reflection, and every model it creates
 * gets the same user manager, event emitter and analytics instances.
 */
package com.valrilor.autolist.clean.adapter.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.UserManager

class CcpaOptOutViewModelFactory(
    private val userManager: UserManager,
    private val eventEmitter: CcpaEventEmitter,
    private val analytics: Analytics
): ViewModelProvider.Factory {

    /**
     * The requested class must have a public constructor taking exactly UserManager,
     * CcpaEventEmitter and Analytics in that order, or getConstructor throws
     * NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = modelClass.getConstructor(
        UserManager::class.java,
        CcpaEventEmitter::class.java,
        Analytics::class.java
    ).newInstance(userManager, eventEmitter, analytics)
}
