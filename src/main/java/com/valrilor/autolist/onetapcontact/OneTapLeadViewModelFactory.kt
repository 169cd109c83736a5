package com.valrilor.autolist.onetapcontact

import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.badges.BadgeManager
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class OneTapLeadViewModelFactory(
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
    private val localStorage: LocalStorage,
    private val leadPosterFactory: LeadPosterFactory,
    private val badgeManager: BadgeManager,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The model class needs a public constructor taking exactly these five types in this
        // order. Otherwise getConstructor throws NoSuchMethodException. Each call creates a new
        // instance that shares these same dependency objects.
        return modelClass.getConstructor(
            GetLeadContactDataUseCase::class.java,
            LocalStorage::class.java,
            LeadPosterFactory::class.java,
            BadgeManager::class.java,
            VehicleValuationStatusManager::class.java,
        )
            .newInstance(
                getLeadContactDataUseCase,
                localStorage,
                leadPosterFactory,
                badgeManager,
                vehicleValuationStatusManager,
            )
    }
}
