/*
 * Wraps the Retrofit quick-picks call in safeApiCall on the injected dispatcher, so callers get a
 * ResultType to match on rather than the raw response.
 */
package com.valrilor.autolist.quickpicks.repository

import com.valrilor.autolist.clean.adapter.repositories.models.QuickPicksSearchResponse
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher

class QuickPicksRepository(
    private val api: QuickPicksApi,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetchQuickPicks(vin: String): ResultType<QuickPicksSearchResponse> {
        return safeApiCall(dispatcher) {
            api.fetchQuickPicks(vin)
        }
    }
}
