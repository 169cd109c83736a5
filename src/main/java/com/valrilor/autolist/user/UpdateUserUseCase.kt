/*
 * Sends an edited User to the current-user endpoint as a PUT and logs the attempt and its outcome
 * to analytics. The User is wrapped in a UserUpdateRequest before the repository call. A success
 * yields the user value from the result. Every other outcome logs a matching error event and
 * throws ApiException instead of returning.
 */
package com.valrilor.autolist.user

import com.valrilor.autolist.api.requests.UserUpdateRequest
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.User

class UpdateUserUseCase(
        private val userRepository: UserRepository,
        private val apiEventEmitter: ApiEventEmitter
        ) {
    suspend fun execute(user: User, sourcePage: String, feature: String): User? {
        apiEventEmitter.logPutApiRequestEvent(sourcePage, feature, "current_user")

        // The request is built after the request event is logged, so the event is recorded even if
        // building it throws.
        val updateRequest = UserUpdateRequest(user)
        val result = userRepository.updateUser(updateRequest)

        return when (result) {
            is ResultType.Success -> {
                apiEventEmitter.logPutApiSuccessEvent(sourcePage, feature, "current_user")
                result.value
            }
            ResultType.NetworkError -> {
                apiEventEmitter.logPutApiNetworkErrorEvent(sourcePage, feature, "current_user")
                throw ApiException(code = null, message = "Unable to connect to network")
            }
            is ResultType.ResponseError -> {
                apiEventEmitter.logPutApiResponseErrorEvent(
                        sourcePage,
                        feature,
                        "current_user",
                        result.code,
                        result.error
                )
                throw ApiException(code = result.code, message = result.error ?: "")
            }
            is ResultType.UnknownError -> {
                apiEventEmitter.logPutApiUnknownErrorEvent(
                        sourcePage,
                        feature,
                        "current_user",
                        result.error
                )
                // Unlike the response-error branch, which falls back to an empty message, a null
                // error here becomes "unknown failure".
                val error = result.error ?: "unknown failure"
                throw ApiException(code = null, message = error)
            }
        }
    }
}
