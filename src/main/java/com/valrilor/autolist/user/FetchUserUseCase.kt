/*
 * Loads the current user from the repository and reports the GET call to analytics. A request
 * event is logged first, then one outcome event matched to the result. The success branch returns
 * the user carried by the result. Network, response and unknown errors each log their event and
 * then throw ApiException, so a returned value always comes from a successful fetch. Named
 * arguments attach sourcePage and feature to every event under the name "current_user".
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.User

class FetchUserUseCase(
        private val repository: UserRepository,
        private val apiEventEmitter: ApiEventEmitter,
) {
    suspend fun execute(sourcePage: String, feature: String): User? {
        // The request event is logged before the repository call, so it is recorded even when the
        // fetch then fails.
        apiEventEmitter.logGetApiRequestEvent(
                sourcePage = sourcePage,
                feature = feature,
                apiCanonicalName = "current_user"
        )

        val result = repository.fetchUser()

        return when (result) {
            is ResultType.Success -> {
                apiEventEmitter.logGetApiSuccessEvent(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "current_user"
                )
                result.value
            }
            ResultType.NetworkError -> {
                apiEventEmitter.logGetApiNetworkErrorEvent(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "current_user"
                )
                throw ApiException(code = null, message = "Unable to connect to network")
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logGetApiResponseErrorEvent(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "current_user",
                        code = result.code,
                        message = result.error
                )
                // The server's code is kept, and a null error text becomes an empty message. For
                // example, a ResponseError with code 404 and no error yields ApiException with
                // code 404 and message "".
                throw ApiException(code = result.code, message = result.error ?: "")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logGetApiUnknownErrorEvent(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "current_user",
                        message = result.error
                )
                val error = result.error ?: "unknown failure"
                throw ApiException(code = null, message = error)
            }
        }
    }
}
