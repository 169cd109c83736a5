/*
 * Supplies the storage and display helper that VehicleImageViewModel needs, because the default
 * provider cannot pass constructor arguments.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.utils.LocalStorage

class VehicleImageViewModelFactory(
    val storage: LocalStorage,
    val vehicleDisplayUtils: VehicleDisplayUtils
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == VehicleImageViewModel::class.java) {
            VehicleImageViewModel(storage, vehicleDisplayUtils) as T
        } else {
            // Any other class is built reflectively through a public no-argument constructor,
            // which throws if the class has none.
            modelClass.getConstructor().newInstance()
        }
    }
}
