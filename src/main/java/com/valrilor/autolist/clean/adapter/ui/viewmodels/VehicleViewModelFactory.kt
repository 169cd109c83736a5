/*
 * Creates view models by reflection: VehicleViewModel receives the three injected dependencies
 * through its matching public constructor, and any other class is built with its public
 * no-argument constructor.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.FetchVehicleUseCase

/**
 * Factory class for creating instances of [VehicleViewModel].
 *
 * This factory is responsible for injecting dependencies into the [VehicleViewModel] such as [LocalStorage],
 * [GetLeadContactDataUseCase], and [FetchVehicleUseCase].
 */
class VehicleViewModelFactory(
    private val storage: LocalStorage,
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
    private val fetchVehicleUseCase: FetchVehicleUseCase,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The check uses exact class equality, so a subclass of VehicleViewModel falls through to
        // the no-argument branch.
        return if (modelClass == VehicleViewModel::class.java) {
            // getConstructor finds only a public constructor whose parameter types are exactly
            // these three, in this order; otherwise it throws NoSuchMethodException.
            modelClass.getConstructor(
                LocalStorage::class.java,
                GetLeadContactDataUseCase::class.java,
                FetchVehicleUseCase::class.java
            )
                .newInstance(
                    storage,
                    getLeadContactDataUseCase,
                    fetchVehicleUseCase,
                ) as T
        } else {
            // This throws if the class has no public no-argument constructor.
            modelClass.getConstructor().newInstance()
        }
    }
}
