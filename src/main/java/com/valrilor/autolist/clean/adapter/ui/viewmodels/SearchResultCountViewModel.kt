/*
 * Asks how many results a search would return and exposes the answer to the UI as button label
 * parameters, an enabled flag and a load state. loadResultCount posts Loading, then runs a
 * coroutine that fetches the count, maps it to a string resource and optional count text, and
 * publishes the label, the flag and Success. Each call cancels the previous job, so only the
 * newest request can publish.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class SearchResultCountViewModel(
    private val searchResultCountUseCase: SearchResultCountUseCase,
) : ViewModel() {
    private val mutableButtonLabelParams = MutableLiveData<Pair<Int, String?>>()
    private val mutableSearchEnabled = MutableLiveData<Boolean>()
    /**
     * Holds the latest count request so the next call can cancel it before starting its own.
     */
    private var job: Job? = null

    val buttonLabelParams: LiveData<Pair<Int, String?>> = mutableButtonLabelParams
    val searchEnabled: LiveData<Boolean> = mutableSearchEnabled
    private val mutableSearchResultCountState =
        MutableLiveData<SearchResultCountState>(SearchResultCountState.Initialized)
    val searchResultCountState: LiveData<SearchResultCountState> = mutableSearchResultCountState

    /**
     * Maps a count to a label resource and its text argument, so -1 gets the error title, 0 the
     * no-results title and 1 the singular title. For example, 2500 gives the plural title with
     * "1,000+".
     */
    private fun getFormattedResult(count: Int): Pair<Int, String?> {
        return when {
            count == -1 ->
                R.string.search_error_button_dynamic_title to null
            count == 0 ->
                R.string.search_no_results_button_dynamic_title to null
            count == 1 ->
                R.string.search_results_button_dynamic_title_singular to count.toString()
            count in 2..1000 ->
                R.string.search_results_button_dynamic_title to count.toString()
            else ->
                R.string.search_results_button_dynamic_title to "1,000+"
        }
    }

    fun loadResultCount(query: String, filterCategory: String, filterAction: String) {
        // Cancel any ongoing request
        job?.cancel()
        mutableSearchResultCountState.postValue(SearchResultCountState.Loading)
        job =
            viewModelScope.launch {
                val count = searchResultCountUseCase.getResultCount(Query(query), filterCategory, filterAction)
                val result = getFormattedResult(count)
                mutableButtonLabelParams.value = result
                // Search stays enabled for the error label and for any positive count, and only
                // the no-results label disables it.
                mutableSearchEnabled.value = result.first != R.string.search_no_results_button_dynamic_title
                mutableSearchResultCountState.value =
                    SearchResultCountState.Success(result)
            }
    }

    /**
     * Initialized is the state before any load, and Success carries the same pair that was pushed
     * to buttonLabelParams.
     */
    sealed class SearchResultCountState {
        data object Loading : SearchResultCountState()
        data object Initialized : SearchResultCountState()
        data class Success(val labelParams: Pair<Int, String?>) : SearchResultCountState()
    }
}
