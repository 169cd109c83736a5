/*
 * Fetches a dealer's inactive vehicles through InactiveVehicleApi. safeApiCall runs the request on
 * the injected dispatcher and returns its outcome as a ResultType, so callers handle success and
 * failure in one value.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.FacetedSearchResult
import kotlinx.coroutines.CoroutineDispatcher

class PostPurchaseRepository(
    private val inactiveVehicleApi: InactiveVehicleApi,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getInactiveVehicles(dealer: String): ResultType<FacetedSearchResult> {
        return safeApiCall(dispatcher) {
            inactiveVehicleApi.getInactiveVehiclesByDealer(dealer)
        }
    }
}
