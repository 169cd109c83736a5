/*
 * Fetches a make/model map once through the use case and exposes it to observers as a view state
 * that is either the map or an error. fetchMakesModels launches the fetch on the injected
 * dispatcher inside the view model's scope. It publishes the result through the private mutable
 * LiveData, so observers only read the public one.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.api.GetMakesModelsUseCase
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.models.MakeModelMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MakesModelsViewModel(
    private val getMakesModelsUseCase: GetMakesModelsUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed class ViewState {
        data class MakesModelsPresent(val makeModelMap: MakeModelMap) : ViewState()
        object Error : ViewState()
    }

    private val mutableMakeModelMapViewState = MutableLiveData<ViewState>()
    val makeModelMapViewStateLiveData: LiveData<ViewState> = mutableMakeModelMapViewState

    fun fetchMakesModels(sourcePage: String, feature: String) {
        // Only a successful result blocks refetching; with no value yet or after Error, a new call
        // fetches again.
        if (mutableMakeModelMapViewState.value is ViewState.MakesModelsPresent) {
            // makes/model map has already been fetched so discard this call
            return
        }
        viewModelScope.launch(dispatcher) {
            try {
                val makeModelMap = getMakesModelsUseCase.execute(sourcePage, feature)
                mutableMakeModelMapViewState.value = ViewState.MakesModelsPresent(makeModelMap)
            } catch (apiException: ApiException) {
                mutableMakeModelMapViewState.value = ViewState.Error
            }
        }
    }
}
