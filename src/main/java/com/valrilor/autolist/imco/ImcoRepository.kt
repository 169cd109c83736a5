/*
 * Wraps each of the three ImcoApi calls in safeApiCall on the coroutine context given at
 * construction, so callers get a ResultType instead of the raw response. Callers decide which
 * context the calls run on.
 */
package com.valrilor.autolist.imco

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.imco.api.EvaluationRequest
import com.valrilor.autolist.imco.api.EvaluationResponse
import com.valrilor.autolist.imco.api.ImcoApi
import com.valrilor.autolist.imco.api.ImcoTrimsResponse
import com.valrilor.autolist.imco.api.QuestionsResponse

import kotlin.coroutines.CoroutineContext

class ImcoRepository(
    private val imcoApi: ImcoApi,
    private val coroutineContext: CoroutineContext
) {
    suspend fun getQuestions(): ResultType<QuestionsResponse> =
        coroutineContext.safeApiCall { imcoApi.getQuestions() }

    /**
     * The VIN is passed to getTrimOptions as given, with no check here.
     */
    suspend fun getTrims(vin: String): ResultType<ImcoTrimsResponse> =
        coroutineContext.safeApiCall { imcoApi.getTrimOptions(vin) }

    suspend fun submitEvaluationReport(request: EvaluationRequest): ResultType<EvaluationResponse> =
        coroutineContext.safeApiCall { imcoApi.evaluateVehicle(request) }
}
