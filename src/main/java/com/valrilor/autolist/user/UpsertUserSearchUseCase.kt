/*
 * Records a user's search against the search_events endpoint and logs the POST under the canonical
 * name "search_events". The user and Query are combined into a SearchEventRequest, which the
 * repository sends. The result type then picks one analytics event. On success the user nested
 * inside the response is returned, while network, response and unknown errors log their event and
 * then throw ApiException.
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.api.requests.SearchEventRequest
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.Query

class UpsertUserSearchUseCase(
    private val userRepository: UserRepository,
    private val apiEventEmitter: ApiEventEmitter
) {
    suspend fun execute(user: User, query: Query, sourcePage: String, feature: String): User? {
        apiEventEmitter.logPostApiRequestEvent(sourcePage, feature, "search_events")

        val searchEventRequest = SearchEventRequest(user, query)
        val result = userRepository.upsertUserSearch(searchEventRequest)

        return when (result) {
            is ResultType.Success -> {
                apiEventEmitter.logPostApiSuccessEvent(sourcePage, feature, "search_events")
                // The success value is a response that wraps the user, so the caller gets its user
                // field rather than the whole response.
                result.value.user
            }
            ResultType.NetworkError -> {
                apiEventEmitter.logPostApiNetworkErrorEvent(sourcePage, feature, "search_events")
                // No server reply exists on a network error, so the code is left null and the
                // message is fixed.
                throw ApiException(code = null, message = "Unable to connect to network")
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logPostApiResponseErrorEvent(
                    sourcePage,
                    feature,
                    "search_events",
                    result.code,
                    result.error
                )
                throw ApiException(code = result.code, message = result.error ?: "")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logPostApiUnknownErrorEvent(
                    sourcePage,
                    feature,
                    "search_events",
                    result.error
                )
                val error = result.error ?: "unknown failure"
                throw ApiException(code = null, message = error)
            }
        }
    }

    companion object
}
