/*
 * Turns the repository's financing-terms result into either the terms or a thrown ApiException, so
 * callers deal with one success type and one exception type. Only response errors carry their code
 * into the exception; unknown and network errors pass null.
 */
package com.valrilor.autolist.clean.domain.financing

import com.valrilor.autolist.clean.adapter.repositories.financing.FinancingRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper

class FetchFinancingTermsUseCase(
    private val financingRepository: FinancingRepository
) {
    suspend fun execute(wrapper: FinancingTermsRequestWrapper): FinancingTerms {
        // Each branch either returns the terms or throws, so execute never returns null.
        when (val result = financingRepository.getFinancingTerms(wrapper)) {
            is ResultType.Success -> return result.value
            is ResultType.UnknownError -> {
                throw ApiException(
                    null,
                    "financing terms use case unknown error: " + result.error
                )
            }
            is ResultType.ResponseError -> {
                throw ApiException(
                    result.code,
                    "financing terms use case response error: " + result.error
                )
            }
            is ResultType.NetworkError -> throw ApiException(null, "No network connection")
        }
    }
}
