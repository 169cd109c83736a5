/*
 * Creates view models by reflection, looking for a public constructor whose parameters are the
 * five injected dependencies, a SavedStateHandle and a CoroutineContext, in that exact order. It
 * calls that constructor with a handle built from the creation extras and Dispatchers.IO as the
 * context. If the class has no such constructor, it uses the public no-arg constructor instead.
 */
package com.valrilor.autolist.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.api.FetchTrimsUseCase
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.location.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class SearchFiltersViewModelFactory(
    private val vehiclesSearchUseCase: VehiclesSearchUseCase,
    private val fetchTrimsUseCase: FetchTrimsUseCase,
    private val savedSearchesManager: SavedSearchesManager,
    private val featureFlagsManager: FeatureFlagsManager,
    private val locationUtils: LocationUtils,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only NoSuchMethodException is caught, so a failure inside the view model's constructor
        // escapes wrapped in InvocationTargetException, and a class with neither constructor
        // throws from the fallback.
        return try {
            // getConstructor matches exact declared types, so a parameter declared as
            // CoroutineDispatcher, or with LocationUtils and FeatureFlagsManager swapped, will not
            // match.
            val ctor = modelClass.getConstructor(
                VehiclesSearchUseCase::class.java,
                FetchTrimsUseCase::class.java,
                SavedSearchesManager::class.java,
                LocationUtils::class.java,
                FeatureFlagsManager::class.java,
                SavedStateHandle::class.java,
                CoroutineContext::class.java,
            )

            ctor.newInstance(
                vehiclesSearchUseCase,
                fetchTrimsUseCase,
                savedSearchesManager,
                locationUtils,
                featureFlagsManager,
                extras.createSavedStateHandle(),
                Dispatchers.IO,
            )
        } catch (ex: NoSuchMethodException) {
            // View models without these dependencies fall back to their no-arg constructor
            modelClass.getConstructor().newInstance()
        }
    }
}
