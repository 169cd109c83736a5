/*
 * Lets ViewModelProvider build view models from a repository and a use case, which this factory
 * holds and passes into each instance it creates.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valrilor.autolist.clean.adapter.repositories.financing.FinancingRepository
import com.valrilor.autolist.clean.domain.financing.FetchFinancingTermsUseCase

class FinancingViewModelFactory(
    val financingRepository: FinancingRepository,
    val fetchFinancingTermsUseCase: FetchFinancingTermsUseCase
) : ViewModelProvider.Factory {

    /**
     * Reflection looks up a constructor taking exactly these two types; a class without one makes
     * getConstructor throw NoSuchMethodException.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(FinancingRepository::class.java, FetchFinancingTermsUseCase::class.java)
            .newInstance(
                financingRepository, fetchFinancingTermsUseCase
            )
    }
}
