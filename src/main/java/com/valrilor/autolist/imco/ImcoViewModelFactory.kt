/*
 * Builds ImcoViewModel with its use cases, storage, feature flags, a SavedStateHandle made from
 * the creation extras and the main dispatcher. Any other class is created through its public
 * no-argument constructor.
 */
package com.valrilor.autolist.imco

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Dispatchers

import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage

class ImcoViewModelFactory(
    private val trimsUseCase: GetImcoTrimsUseCase,
    private val questionsUseCase: GetImcoQuestionsUseCase,
    private val getImcoEvaluationUseCase: GetImcoEvaluationUseCase,
    private val storage: LocalStorage,
    private val featureFlagsManager: FeatureFlagsManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        when (modelClass) {
            ImcoViewModel::class.java -> ImcoViewModel(
                trimsUseCase,
                questionsUseCase,
                getImcoEvaluationUseCase,
                storage,
                featureFlagsManager,
                extras.createSavedStateHandle(),
                Dispatchers.Main
            )

            else -> modelClass.getConstructor().newInstance()
        } as T
}
