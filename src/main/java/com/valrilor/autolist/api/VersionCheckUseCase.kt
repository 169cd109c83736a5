/*
 * Fetches version info from the repository, logging a "check_version" request event before the
 * fetch and one outcome event after it. A success returns the response value. Each of the three
 * failure kinds of ResultType is logged and then thrown as an ApiException. Callers therefore get
 * either a CheckVersionResponse or an exception, never a null or a wrapped result.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.CheckVersionResponse

class VersionCheckUseCase(
    private val versionCheckRepository: VersionCheckRepository,
    private val apiEventEmitter: ApiEventEmitter,
) {
    suspend fun execute(sourcePage: String, feature: String, ): CheckVersionResponse {
        apiEventEmitter.logGetApiRequestEvent(sourcePage, feature, "check_version")

        return when (val result = versionCheckRepository.fetchVersion()) {
            is ResultType.Success -> {
                apiEventEmitter.logGetApiSuccessEvent(sourcePage, feature, "check_version")
                result.value
            }

            is ResultType.ResponseError -> {
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    "check_version",
                    result.code,
                    result.error
                )

                // A missing error body becomes an empty message, while the response code is passed
                // on to the caller.
                throw ApiException(result.code, result.error.orEmpty())
            }

            is ResultType.NetworkError -> {
                apiEventEmitter.logGetApiNetworkErrorEvent(sourcePage, feature, "check_version")

                // Network failures carry no response code, so the code is null.
                throw ApiException(null, "Unable to connect to network")
            }

            is ResultType.UnknownError -> {
                apiEventEmitter.logGetApiUnknownErrorEvent(
                    sourcePage,
                    feature,
                    "check_version",
                    result.error
                )

                throw ApiException(null, result.error ?: "unknown failure")
            }
        }
    }

    private companion object
}
