/*
 * Creates onboarding view models, giving BudgetCalculatorViewModel the shared interest rate
 * repository, storage and vehicle monitor along with a SavedStateHandle built from the creation
 * extras.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Dispatchers
import com.valrilor.autolist.mygarage.UserVehicleMonitor
import com.valrilor.autolist.utils.InterestRateRepository
import com.valrilor.autolist.utils.LocalStorage

class BudgetCalculatorViewModelFactory(
    private val interestRateRepository: InterestRateRepository,
    private val storage: LocalStorage,
    private val userVehicleMonitor: UserVehicleMonitor,
) : ViewModelProvider.Factory {

    /**
     * createSavedStateHandle needs the extras to carry the saved-state registry owner and the
     * view-model store owner, which the standard providers supply; without them it throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Matching is on the exact class. Any other class is built by reflection through its
        // public no-argument constructor, which throws if the class has none.
        return when (modelClass) {
            BudgetCalculatorViewModel::class.java -> {
                // The cast holds because modelClass is exactly this class. The main dispatcher:
                // the view model sets its LiveData values inside launch(dispatcher).
                BudgetCalculatorViewModel(
                    extras.createSavedStateHandle(),
                    interestRateRepository,
                    storage,
                    userVehicleMonitor,
                    Dispatchers.Main
                ) as T
            }
            else -> modelClass.getConstructor().newInstance()
        }
    }
}
