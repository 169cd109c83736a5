/*
 * Builds view models by reflection, handing each the one shared SearchResultCountUseCase given to
 * the factory.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase

import androidx.lifecycle.viewmodel.CreationExtras

class SearchResultCountViewModelFactory(
  private val searchResultCountUseCase: SearchResultCountUseCase,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Looks up a public constructor taking exactly one SearchResultCountUseCase; a class
        // without one makes getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(SearchResultCountUseCase::class.java).newInstance(searchResultCountUseCase)
    }
}
