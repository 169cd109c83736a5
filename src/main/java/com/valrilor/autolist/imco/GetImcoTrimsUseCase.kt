/*
 * Looks up the trims available for a VIN and returns them as a List of Trim, logging GET request
 * and outcome events under the caller's page and feature. execute logs the request, passes only
 * the VIN to the repository, and sends the result to getResult. getResult maps a success through
 * toEntity. Every failure kind is logged with its own event and then thrown as ApiException, so
 * callers handle errors with exceptions.
 */
package com.valrilor.autolist.imco

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.imco.api.ImcoTrimsResponse
import com.valrilor.autolist.imco.domain.Trim

class GetImcoTrimsUseCase constructor(
    private val repository: ImcoRepository,
    private val apiEventEmitter: ApiEventEmitter,
) {
    private fun getResult(
        response: ResultType<ImcoTrimsResponse>,
        sourcePage: String,
        feature: String,
    ): List<Trim> {
        return when (response) {
            is ResultType.Success -> {
                apiEventEmitter.logGetApiSuccessEvent(sourcePage, feature, "imco")
                response.value.toEntity()
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage, feature, "imco", response.code, response.error
                )
                // The HTTP status code is kept on the exception so callers can tell server
                // rejections apart.
                throw ApiException(response.code, response.error ?: "")
            }
            is ResultType.NetworkError -> {
                apiEventEmitter.logGetApiNetworkErrorEvent(sourcePage, feature, "imco")
                throw ApiException(null, "Unable to connect to network")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logGetApiUnknownErrorEvent(sourcePage, feature, "imco", response.error)
                // Unknown errors carry no status code, so the code is null and the message is the
                // error text, or empty when that is null.
                throw ApiException(null, response.error ?: "")
            }
        }
    }

    /**
     * The VIN is used only for the lookup and is not attached to any analytics event.
     */
    suspend fun execute(vin: String, sourcePage: String, feature: String): List<Trim> {
        apiEventEmitter.logGetApiRequestEvent(sourcePage, feature, "imco")
        val response = repository.getTrims(vin)
        return getResult(response, sourcePage, feature)
    }
}
