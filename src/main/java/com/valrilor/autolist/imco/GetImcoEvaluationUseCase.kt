/*
 * Submits a vehicle and the user's chosen answers for evaluation and turns the repository's result
 * into an EvaluationReport, reporting the call to analytics on the way. execute logs a request
 * event, builds the request payload, awaits the repository and hands the result to getResult.
 * getResult logs one outcome event for the kind of result it receives. It then either maps a
 * success into the domain report or throws ApiException, so callers get a report or an exception,
 * never an error value.
 */
package com.valrilor.autolist.imco

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.imco.api.EvaluationRequest
import com.valrilor.autolist.imco.api.EvaluationResponse
import com.valrilor.autolist.imco.domain.EvaluationReport
import com.valrilor.autolist.imco.domain.ImcoQueryVehicle
import com.valrilor.autolist.imco.domain.SelectedResponses

class GetImcoEvaluationUseCase constructor(
    private val repository: ImcoRepository,
    private val apiEventEmitter: ApiEventEmitter,
) {
    private fun getResult(
        response: ResultType<EvaluationResponse>,
        sourcePage: String
    ): EvaluationReport {
        return when (response) {
            is ResultType.Success -> {
                // The response's has_offer flag is attached to the success event, so analytics can
                // split successful evaluations by whether an offer came back.
                val properties = mapOf("has_offer" to response.value.hasOffer)
                apiEventEmitter.logPostApiSuccessEvent(sourcePage, "imco_partner_evaluate", "imco", properties)
                response.value.toEntity()
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logPostApiResponseErrorEvent(
                    sourcePage, "imco_partner_evaluate", "imco", response.code, response.error
                )
                // The server's status code is kept on the exception; a null error body gives an
                // empty message.
                throw ApiException(response.code, response.error ?: "")
            }
            is ResultType.NetworkError -> {
                apiEventEmitter.logPostApiNetworkErrorEvent(sourcePage, "imco_partner_evaluate", "imco")
                // A network failure has no status code, so the code is null and the message is
                // fixed.
                throw ApiException(null, "Unable to connect to network")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logPostApiUnknownErrorEvent(sourcePage, "imco_partner_evaluate", "imco", response.error)
                throw ApiException(null, response.error ?: "")
            }
        }
    }

    suspend fun execute(
        sourcePage: String,
        userVehicle: ImcoQueryVehicle,
        selectedResponses: SelectedResponses,
    ): EvaluationReport {
        // Logged before the repository call; getResult logs the matching outcome event once the
        // call returns.
        apiEventEmitter.logPostApiRequestEvent(sourcePage, "imco_partner_evaluate", "imco")
        // The answers go first and the vehicle second, matching the EvaluationRequest
        // constructor's parameter order.
        val payload = EvaluationRequest(selectedResponses, userVehicle)
        val response = repository.submitEvaluationReport(payload)
        return getResult(response, sourcePage)
    }
}
