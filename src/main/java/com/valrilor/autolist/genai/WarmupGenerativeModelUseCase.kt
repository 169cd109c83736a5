/*
 * Wraps one warmup of the generative model in analytics events: a "request sent" event is logged
 * first, then the warmup runs, then exactly one success or failure event follows with the elapsed
 * time. All three events carry the same source page, feature and fixed canonical name, so the
 * events from one call share matching identifiers.
 */
package com.valrilor.autolist.genai

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter

class WarmupGenerativeModelUseCase(
    private val generativeModelRepository: GenerativeModelRepository,
    private val aiCoreAppEventEmitter: AiCoreAppEventEmitter,
) {
    suspend fun execute(
        sourcePage: String,
        feature: String,
    ) {
        val aiRequestType = "genai_initialization"
        aiCoreAppEventEmitter.logRequestSentGet(
            sourcePage = sourcePage,
            feature = feature,
            apiCanonicalName = aiRequestType,
        )

        // The timer starts after the sent event is logged, so logging time is not counted. For
        // example, a start at 1000 ms and a finish at 1250 ms reports 250.
        val startTimestamp = System.currentTimeMillis()

        val result = generativeModelRepository.warmup()
        if (result.isSuccess) {
            val requestLatency = System.currentTimeMillis() - startTimestamp
            aiCoreAppEventEmitter.logResponseSuccessGet(
                sourcePage = sourcePage,
                feature = feature,
                apiCanonicalName = aiRequestType,
                responseTimeMillis = requestLatency,
            )
        } else {
            // A fixed text is used when there is no exception or its message is null. The code
            // argument below is always passed as null.
            val errorDetails = result.exceptionOrNull()?.message
                ?: "unknown failure"

            val requestLatency = System.currentTimeMillis() - startTimestamp
            aiCoreAppEventEmitter.logResponseFailureGet(
                sourcePage = sourcePage,
                feature = feature,
                apiCanonicalName = aiRequestType,
                responseTimeMillis = requestLatency,
                code = null,
                errorMessage = errorDetails,
            )
        }
    }

    private companion object
}
