/*
 * Fetches the inactive vehicles for one dealer from PostPurchaseRepository and turns the
 * repository's result into either a return value or an exception. A request event is logged before
 * the call and exactly one outcome event after it. All of these events are tagged
 * "inactive_search" and carry the caller's sourcePage and feature. Callers get the
 * FacetedSearchResult on success and must handle ApiException for response, network and unknown
 * errors.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.FacetedSearchResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GetInactiveVehiclesUseCase(
    private val repository: PostPurchaseRepository,
    private val apiEventEmitter: ApiEventEmitter,
) {
    suspend fun execute(dealer: String, sourcePage: String, feature: String): FacetedSearchResult {
        apiEventEmitter.logGetApiRequestEvent(sourcePage, feature, "inactive_search")

        return when (val result = repository.getInactiveVehicles(dealer)) {
            is ResultType.Success -> {
                // The success event records totalCount as vehicle_count, so a result with
                // totalCount 12 logs vehicle_count 12.
                apiEventEmitter.logGetApiSuccessEvent(
                    sourcePage,
                    feature,
                    "inactive_search",
                    mapOf("vehicle_count" to result.value.totalCount),
                )
                result.value
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    "inactive_search",
                    result.code,
                    result.error,
                )
                // The response code and error text go into the exception so callers can tell
                // failure kinds apart.
                throw ApiException(result.code, result.error.toString())
            }
            is ResultType.NetworkError -> {
                apiEventEmitter.logGetApiNetworkErrorEvent(sourcePage, feature, "inactive_search")
                // No response arrived, so the exception has no code and only a fixed message.
                throw ApiException(null, "unable to connect to network")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logGetApiUnknownErrorEvent(sourcePage, feature, "inactive_search", result.error)
                throw ApiException(null, result.error.toString())
            }
        }
    }
}
