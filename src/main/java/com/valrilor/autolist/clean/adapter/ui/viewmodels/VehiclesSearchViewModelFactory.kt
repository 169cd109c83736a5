/*
 * Builds the vehicle search view model by reflection, handing it the nine collaborators and the
 * dispatcher this factory holds. The requested class must have a public constructor whose
 * parameter types match the list in create exactly and in the same order, or getConstructor throws
 * NoSuchMethodException. The arguments are passed by position in that same order, so reordering
 * one list without the other breaks creation.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.ads.AdhesionAdStateManager
import com.valrilor.autolist.auth.GuestSignInUseCase
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase
import com.valrilor.autolist.core.analytics.SnowplowLogger
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class VehiclesSearchViewModelFactory(
    private val vehiclesSearchUseCase: VehiclesSearchUseCase,
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val guestSignInUseCase: GuestSignInUseCase,
    private val adhesionAdStateManager: AdhesionAdStateManager,
    private val savedSearchesManager: SavedSearchesManager,
    private val localStorage: LocalStorage,
    private val featureFlagsManager: FeatureFlagsManager,
    private val snowplowLogger: SnowplowLogger,
    private val srpEventEmitter: SrpEventEmitter,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * The extras argument is not used; every dependency comes from the factory's constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        modelClass.getConstructor(
            VehiclesSearchUseCase::class.java,
            GetUserVehiclesUseCase::class.java,
            GuestSignInUseCase::class.java,
            AdhesionAdStateManager::class.java,
            SavedSearchesManager::class.java,
            LocalStorage::class.java,
            FeatureFlagsManager::class.java,
            SnowplowLogger::class.java,
            SrpEventEmitter::class.java,
            CoroutineContext::class.java,
        ).newInstance(
            vehiclesSearchUseCase,
            getUserVehiclesUseCase,
            guestSignInUseCase,
            adhesionAdStateManager,
            savedSearchesManager,
            localStorage,
            featureFlagsManager,
            snowplowLogger,
            srpEventEmitter,
            coroutineDispatcher,
        )
}
