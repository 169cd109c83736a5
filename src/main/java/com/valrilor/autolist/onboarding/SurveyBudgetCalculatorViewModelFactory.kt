/*
 * Builds the budget survey view model from its use case, its interest-rate repository and the
 * SavedStateHandle that the framework passes in.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.utils.InterestRateRepository

class SurveyBudgetCalculatorViewModelFactory(
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val interestRateRepository: InterestRateRepository
): AbstractSavedStateViewModelFactory() {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The check is exact class equality, so a subclass falls through to the reflective branch.
        return if (modelClass == SurveyBudgetCalculatorViewModel::class.java) {
            SurveyBudgetCalculatorViewModel(getUserVehiclesUseCase, handle, interestRateRepository) as T
        } else {
            // Any other class needs a public no-argument constructor; without one, getConstructor
            // throws NoSuchMethodException.
            modelClass.getConstructor().newInstance()
        }
    }
}
