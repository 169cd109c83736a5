/*
 * Checks whether the on-device generative model is available and reports the request and its
 * outcome through the AI core event emitter. execute first logs the request, then times the
 * repository call in wall-clock milliseconds. It returns true only when the call succeeds with a
 * nonzero status. A zero status or a failed result logs a failure with the elapsed time and
 * returns false.
 */
package com.valrilor.autolist.genai

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter

class CheckGenerativeModelStatusUseCase(
    private val generativeModelRepository: GenerativeModelRepository,
    private val aiCoreAppEventEmitter: AiCoreAppEventEmitter,
) {
    suspend fun execute(sourcePage: String, feature: String): Boolean {
        val endpoint = GENAI_CHECK_STATUS_ENDPOINT
        aiCoreAppEventEmitter.logRequestSentGet(sourcePage, feature, endpoint)
        // Timing starts after the request is logged, so the duration covers only checkStatus.
        val start = System.currentTimeMillis()
        val result = generativeModelRepository.checkStatus()
        if (result.isSuccess) {
            val status = result.getOrNull()
            val duration = System.currentTimeMillis() - start
            // a status of 0 means the on-device model is unavailable
            return if (status != 0) {
                aiCoreAppEventEmitter.logResponseSuccessGet(sourcePage, feature, endpoint, duration)
                true
            } else {
                aiCoreAppEventEmitter.logResponseFailureGet(
                    sourcePage,
                    feature,
                    endpoint,
                    duration,
                    code = null,
                    errorMessage = "Device aicore unavailable",
                )
                false
            }
        }
        val duration = System.currentTimeMillis() - start
        // A failed result reports its exception's message, and "unknown failure" is used when
        // there is none.
        val errorDetail = result.exceptionOrNull()?.message ?: "unknown failure"
        aiCoreAppEventEmitter.logResponseFailureGet(
            sourcePage,
            feature,
            endpoint,
            duration,
            code = null,
            errorMessage = errorDetail,
        )
        return false
    }

    companion object {
        /**
         * This endpoint name is sent with every request and response event for this check.
         */
        private const val GENAI_CHECK_STATUS_ENDPOINT = "genai_check_status"
    }
}
