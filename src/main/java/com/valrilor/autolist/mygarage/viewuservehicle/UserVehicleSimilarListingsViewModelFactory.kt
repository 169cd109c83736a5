/*
 * Creates view models for ViewModelProvider, passing the search use case, location helper and
 * dispatcher to any class whose constructor takes exactly those three types in that order.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.clean.domain.search.GetSearchResultV2UseCase
import com.valrilor.autolist.utils.location.LocationUtils
import kotlinx.coroutines.CoroutineDispatcher

class UserVehicleSimilarListingsViewModelFactory(
    private val useCase: GetSearchResultV2UseCase,
    private val locationUtils: LocationUtils,
    private val dispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        return try {
            modelClass
                .getConstructor(
                    GetSearchResultV2UseCase::class.java,
                    LocationUtils::class.java,
                    CoroutineDispatcher::class.java,
                )
                .newInstance(useCase, locationUtils, dispatcher)
        } catch (e: NoSuchMethodException) {
            // Used when modelClass lacks the three-argument constructor; a class with neither
            // constructor makes this call throw NoSuchMethodException out of create.
            modelClass.getConstructor().newInstance()
        }
    }
}
