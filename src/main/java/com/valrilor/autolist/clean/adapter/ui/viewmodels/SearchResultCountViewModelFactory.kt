package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.c1_2
import androidx.lifecycle.g1_2

import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase

import f1.c_2

class SearchResultCountViewModelFactory(
  private val searchResultCountUseCase: SearchResultCountUseCase,
) : g1_2 {
    /**
     * Reflection needs a public constructor taking exactly one SearchResultCountUseCase; any other
     * model class makes getConstructor throw NoSuchMethodException. The extras are ignored.
     */
    override fun <T : c1_2> create(modelClass: Class<T>, extras: c_2): T {
        return modelClass.getConstructor(SearchResultCountUseCase::class.java).newInstance(searchResultCountUseCase)
    }
}
