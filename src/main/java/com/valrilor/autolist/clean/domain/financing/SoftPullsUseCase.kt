/*
 * Sends a soft pull through the financing repository and unwraps the result. Success returns the
 * SoftPull. Network, unknown and response errors are each rethrown as an ApiException, so callers
 * handle failure with try/catch, not by checking result types.
 */
package com.valrilor.autolist.clean.domain.financing

import com.valrilor.autolist.clean.adapter.repositories.financing.FinancingRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.financing.SoftPull
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper

class SoftPullsUseCase(private val financingRepository: FinancingRepository) {
    suspend fun execute(softPullRequest: SoftPullRequestWrapper): SoftPull {
        return when (val softPullResult = financingRepository.makeSoftPull(softPullRequest)) {
            is ResultType.Success -> {
                softPullResult.value
            }

            is ResultType.NetworkError -> {
                // This message carries no detail from the result, so the cause is lost here.
                throw ApiException(message = "No network connection")
            }

            is ResultType.UnknownError -> {
                throw ApiException(message = "softpull use case unknown error: ${softPullResult.error}")
            }

            is ResultType.ResponseError -> {
                // Only response errors pass their code into the exception, so callers can branch
                // on it; the other branches leave it at its default.
                throw ApiException(
                    code = softPullResult.code,
                    message = "softpull use case response error: ${softPullResult.code} ${softPullResult.error}"
                )
            }
        }
    }
}
