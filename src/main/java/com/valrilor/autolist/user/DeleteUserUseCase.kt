/*
 * Runs the current-user deletion through the repository and wraps it in analytics events. A
 * request event is logged first, then one success or error event chosen by the result type. On
 * success the method returns with nothing passed back. Each failure branch logs its event and then
 * throws ApiException, so callers learn of a failure only through the exception.
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter

class DeleteUserUseCase(
        private val repository: UserRepository,
        private val apiEventEmitter: ApiEventEmitter
) {
    suspend fun execute(sourcePage: String, feature: String) {
        apiEventEmitter.logPostApiRequestEvent(sourcePage, feature, "current_user")

        val result = repository.deleteUser()

        when (result) {
            is ResultType.Success -> {
                apiEventEmitter.logPostApiSuccessEvent(sourcePage, feature, "current_user")
            }
            ResultType.NetworkError -> {
                apiEventEmitter.logPostApiNetworkErrorEvent(sourcePage, feature, "current_user")
                // A network failure has no server reply, so the exception's code is null and its
                // message is fixed.
                throw ApiException(code = null, message = "Unable to connect to network")
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logPostApiResponseErrorEvent(
                        sourcePage,
                        feature,
                        "current_user",
                        result.code,
                        result.error
                )
                throw ApiException(code = result.code, message = result.error ?: "")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logPostApiUnknownErrorEvent(
                        sourcePage,
                        feature,
                        "current_user",
                        result.error
                )
                // A missing error text becomes "unknown failure" here, whereas the response-error
                // branch falls back to an empty message.
                val error = result.error ?: "unknown failure"
                throw ApiException(code = null, message = error)
            }
        }
    }
}
