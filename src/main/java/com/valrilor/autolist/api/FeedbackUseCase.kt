/*
 * Wraps one feedback post in analytics events: a request event before the call, then one success,
 * response-error or network-error event. HTTP and I/O failures are logged and then rethrown as
 * ApiException. Any other exception passes through without an event.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Posts the user's app feedback, logging the request and its outcome; a failure is thrown as
 * ApiException.
 */
class FeedbackUseCase(
    private val feedbackApi: FeedbackApi,
    private val apiEventEmitter: ApiEventEmitter,
    private val coroutineContext: CoroutineContext,
) {
    suspend fun execute(sourcePage: String, feature: String, request: FeedbackRequest): Unit =
        withContext(coroutineContext) {
            apiEventEmitter.logPostApiRequestEvent(sourcePage, feature, API_NAME)
            try {
                feedbackApi.sendFeedback(request)
                apiEventEmitter.logPostApiSuccessEvent(sourcePage, feature, API_NAME)
            } catch (e: HttpException) {
                apiEventEmitter.logPostApiResponseErrorEvent(sourcePage, feature, API_NAME, e.code(), e.message())
                // Keeps the HTTP code and Retrofit's status message, so callers can tell a 400
                // from a 500.
                throw ApiException(e.code(), e.message())
            } catch (e: IOException) {
                apiEventEmitter.logPostApiNetworkErrorEvent(sourcePage, feature, API_NAME)
                // No response reached the app, so the code is null.
                throw ApiException(null, "Unable to connect to network")
            }
        }

    private companion object {
        const val API_NAME = "feedback"
    }
}
