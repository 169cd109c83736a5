/*
 * Creates SurveyViewModel with the injected use case and storage plus a SavedStateHandle built
 * from the creation extras. Any other requested class is instantiated through its public
 * no-argument constructor.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase
import com.valrilor.autolist.utils.LocalStorage

class SurveyViewModelFactory(
    private val searchResultCountUseCase: SearchResultCountUseCase,
    private val localStorage: LocalStorage,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return if (modelClass == SurveyViewModel::class.java) {
            SurveyViewModel(
                searchResultCountUseCase = searchResultCountUseCase,
                storage = localStorage,
                savedStateHandle = extras.createSavedStateHandle()
            ) as T
        } else {
            // Reflection throws NoSuchMethodException when the class has no public no-argument
            // constructor.
            modelClass.getConstructor().newInstance()
        }
    }
}
