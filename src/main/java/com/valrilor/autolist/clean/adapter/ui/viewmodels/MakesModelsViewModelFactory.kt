/*
 * Builds view models by reflection, passing the stored use case and dispatcher to a public
 * constructor that takes exactly those two parameter types; a class without such a constructor
 * makes getConstructor throw NoSuchMethodException.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.api.GetMakesModelsUseCase
import kotlinx.coroutines.CoroutineDispatcher

class MakesModelsViewModelFactory(
    private val getMakesModelsUseCase: GetMakesModelsUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        modelClass.getConstructor(
            GetMakesModelsUseCase::class.java,
            CoroutineDispatcher::class.java
        ).newInstance(getMakesModelsUseCase, dispatcher)
}
