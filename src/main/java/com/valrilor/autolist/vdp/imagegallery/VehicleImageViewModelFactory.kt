/*
 * Builds VehicleImageViewModel with the two injected dependencies. Any other requested class is
 * created by reflection through its public no-argument constructor.
 */
package com.valrilor.autolist.vdp.imagegallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase

class VehicleImageViewModelFactory(
    private val vehicleDisplayUtils: VehicleDisplayUtils,
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
) : ViewModelProvider.Factory {
    /**
     * The cast is sound because the branch runs only when `modelClass` is exactly
     * VehicleImageViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass == VehicleImageViewModel::class.java) {
            return VehicleImageViewModel(vehicleDisplayUtils, getLeadContactDataUseCase) as T
        }
        // A class without a public no-argument constructor makes `getConstructor` throw
        // NoSuchMethodException.
        return modelClass.getConstructor().newInstance()
    }
}
