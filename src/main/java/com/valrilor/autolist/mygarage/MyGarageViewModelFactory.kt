/*
 * Builds the garage view models from one shared set of dependencies: the user-vehicle use cases,
 * the user manager, the dispatcher and the storage. create matches the requested class exactly and
 * gives each model only what it needs. The delete use case goes only to ManageGarageViewModel, and
 * the refresh use case, user manager and storage go only to MyGarageViewModel.
 */
package com.valrilor.autolist.mygarage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.mygarage.api.DeleteUserVehicleUseCase
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineDispatcher

class MyGarageViewModelFactory(private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
                               private val deleteUserVehicleUseCase: DeleteUserVehicleUseCase,
                               private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
                               private val userManager: UserManager,
                               private val dispatcher: CoroutineDispatcher,
                               private val storage: LocalStorage)
    : ViewModelProvider.Factory {

    private fun createManageGarageViewModel(): ManageGarageViewModel {
        return ManageGarageViewModel(getUserVehiclesUseCase, deleteUserVehicleUseCase, dispatcher)
    }

    private fun createMyGarageViewModel(): MyGarageViewModel {
        return MyGarageViewModel(getUserVehiclesUseCase, refreshUserVehiclesUseCase, userManager, dispatcher, storage)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (modelClass) {
            MyGarageViewModel::class.java -> createMyGarageViewModel()
            ManageGarageViewModel::class.java -> createManageGarageViewModel()
            else -> modelClass.getConstructor().newInstance()
        } as T
    }

}
