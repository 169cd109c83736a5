/*
 * Builds MonthlyPaymentViewModel from the injected dependencies plus a SavedStateHandle taken from
 * the creation extras. Any other class is built by reflection through its public no-arg
 * constructor, which throws if none exists.
 */
package com.valrilor.autolist.settings.monthlypayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.mygarage.UserVehicleMonitor
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ViewModel provider factory to instantiate MonthlyPaymentViewModel.
 * Required given that MonthlyPaymentViewModel has dependencies passed in the constructor.
 */
class MonthlyPaymentViewModelFactory(
    private val userManager: UserManager,
    private val dispatcher: CoroutineDispatcher,
    private val localStorage: LocalStorage,
    private val userVehicleMonitor: UserVehicleMonitor,
    private val monthlyPaymentCalculator: MonthlyPaymentCalculator,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Identity check on the Class object, so subclasses of MonthlyPaymentViewModel fall
        // through to the reflective branch.
        return if (modelClass === MonthlyPaymentViewModel::class.java) {
            // createSavedStateHandle needs extras that carry the saved-state registry owner and
            // the view model store owner. The provider supplies these when the model is requested
            // from an activity or fragment.
            MonthlyPaymentViewModel(
                userManager = userManager,
                dispatcher = dispatcher,
                localStorage = localStorage,
                userVehicleMonitor = userVehicleMonitor,
                monthlyPaymentCalculator = monthlyPaymentCalculator,
                savedStateHandle = extras.createSavedStateHandle()
            ) as T
        } else {
            // Other ViewModels are created through their no-arg constructor.
            modelClass.getConstructor().newInstance()
        }
    }
}
