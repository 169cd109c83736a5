/*
 * Builds the requested view model by reflection, looking up a constructor that takes the two use
 * cases and Gson and passing in the stored instances. If the class has no such constructor, it
 * falls back to the no-argument one.
 */
package com.valrilor.autolist.mygarage

import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.UpdateUserVehicleUseCase
import com.google.gson.Gson
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddUserVehiclesViewModelFactory(
    private val addUserVehiclesUseCase: AddUserVehiclesUseCase,
    private val updateUserVehiclesUseCase: UpdateUserVehicleUseCase,
    private val gson: Gson
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T = try {
        modelClass.getConstructor(
            AddUserVehiclesUseCase::class.java,
            UpdateUserVehicleUseCase::class.java,
            Gson::class.java
        ).newInstance(
            addUserVehiclesUseCase,
            updateUserVehiclesUseCase,
            gson
        )
    } catch (exception: NoSuchMethodException) {
        // This throws NoSuchMethodException again if the class also lacks a no-argument
        // constructor.
        modelClass.getConstructor().newInstance()
    }
}
