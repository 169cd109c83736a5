/*
 * Fetches the condition questionnaire and converts it into a ConditionReport, reporting the GET
 * call's request and outcome to analytics. execute logs the request, calls getQuestions, which
 * takes no arguments, and passes the result to getResult along with the page and feature. The
 * caller supplies the feature name for every event, so the same use case can be tagged under
 * different features. Any non-success result is logged and then rethrown as ApiException.
 */
package com.valrilor.autolist.imco

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.imco.api.QuestionsResponse
import com.valrilor.autolist.imco.domain.ConditionReport

class GetImcoQuestionsUseCase constructor(
    private val repository: ImcoRepository,
    private val apiEventEmitter: ApiEventEmitter,
) {
    private fun getResult(
        response: ResultType<QuestionsResponse>,
        sourcePage: String,
        feature: String,
    ): ConditionReport {
        return when (response) {
            is ResultType.Success -> {
                apiEventEmitter.logGetApiSuccessEvent(sourcePage, feature, "imco")
                response.value.toEntity()
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage, feature, "imco", response.code, response.error
                )
                // The HTTP status code is kept on the exception; a null error body gives an empty
                // message.
                throw ApiException(response.code, response.error ?: "")
            }
            is ResultType.NetworkError -> {
                apiEventEmitter.logGetApiNetworkErrorEvent(sourcePage, feature, "imco")
                // A network failure has no status code, so the code is null and the message is
                // fixed.
                throw ApiException(null, "Unable to connect to network")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logGetApiUnknownErrorEvent(sourcePage, feature, "imco", response.error)
                throw ApiException(null, response.error ?: "")
            }
        }
    }

    suspend fun execute(sourcePage: String, feature: String): ConditionReport {
        // The request event is logged before the repository call, so it is recorded even if the
        // call never returns a result.
        apiEventEmitter.logGetApiRequestEvent(sourcePage, feature, "imco")
        val response = repository.getQuestions()
        return getResult(response, sourcePage, feature)
    }
}
