/*
 * Builds view models by reflection, passing the use case and dispatcher to any model with a
 * matching constructor.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UserVehicleViewModelFactory(
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return try {
            // Needs a public constructor taking exactly (GetUserVehiclesUseCase,
            // CoroutineDispatcher) in that order; otherwise the no-arg fallback runs, which throws
            // NoSuchMethodException itself if that constructor is missing too.
            val constructor = modelClass.getConstructor(
                GetUserVehiclesUseCase::class.java, CoroutineDispatcher::class.java
            )
            constructor.newInstance(getUserVehiclesUseCase, dispatcher)
        } catch (e: NoSuchMethodException) {
            // Fall back to the no-arg constructor for view models without these dependencies
            modelClass.getConstructor().newInstance()
        }
    }
}
