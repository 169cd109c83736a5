/*
 * Builds the valuation ViewModel by reflection, passing it the seven dependencies it receives by
 * injection. create looks up a public constructor whose parameter types match exactly, in the
 * listed order, and invokes it with the stored values, so every instance it makes shares them.
 */
package com.valrilor.autolist.vehiclevaluation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.api.FetchTrimsUseCase
import com.valrilor.autolist.auth.GuestSignInUseCase
import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase
import com.valrilor.autolist.mygarage.api.DeleteUserVehicleUseCase
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase
import com.valrilor.autolist.utils.UserManager
import javax.inject.Inject

class VehicleValuationViewModelFactory @Inject constructor(
    private val refreshUserVehiclesUseCase: RefreshUserVehiclesUseCase,
    private val userManager: UserManager,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
    private val addUserVehiclesUseCase: AddUserVehiclesUseCase,
    private val fetchTrimsUseCase: FetchTrimsUseCase,
    private val deleteUserVehicleUseCase: DeleteUserVehicleUseCase,
    private val guestSignInUseCase: GuestSignInUseCase,
) : ViewModelProvider.Factory {

    /**
     * This creation-extras overload is the one ViewModelProvider calls; extras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return try {
            // Any requested class must declare this exact parameter list; reordering the
            // VehicleValuationViewModel constructor means reordering both lists here.
            modelClass.getConstructor(
                RefreshUserVehiclesUseCase::class.java,
                UserManager::class.java,
                VehicleValuationStatusManager::class.java,
                AddUserVehiclesUseCase::class.java,
                FetchTrimsUseCase::class.java,
                DeleteUserVehicleUseCase::class.java,
                GuestSignInUseCase::class.java,
            )
                .newInstance(
                    refreshUserVehiclesUseCase,
                    userManager,
                    vehicleValuationStatusManager,
                    addUserVehiclesUseCase,
                    fetchTrimsUseCase,
                    deleteUserVehicleUseCase,
                    guestSignInUseCase,
                )
        } catch (e: NoSuchMethodError) {
            // Fall back to the no-argument constructor
            modelClass.getConstructor().newInstance()
        }
    }
}
