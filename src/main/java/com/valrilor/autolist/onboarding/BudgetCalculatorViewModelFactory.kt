package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.mygarage.UserVehicleMonitor
import com.valrilor.autolist.utils.InterestRateRepository
import com.valrilor.autolist.utils.LocalStorage

class BudgetCalculatorViewModelFactory(
    private val interestRateRepository: InterestRateRepository,
    private val storage: LocalStorage,
    private val userVehicleMonitor: UserVehicleMonitor,
) : ViewModelProvider.Factory {

    /**
     * The SavedStateHandle comes from the extras, so it is scoped to the requesting owner.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (modelClass) {
            BudgetCalculatorViewModel::class.java -> {
                // The cast holds because modelClass is exactly this class. The dispatcher falls
                // back to its default.
                BudgetCalculatorViewModel(
                    extras.createSavedStateHandle(),
                    interestRateRepository,
                    storage,
                    userVehicleMonitor
                ) as T
            }
            else -> modelClass.getConstructor().newInstance()
        }
    }
}
