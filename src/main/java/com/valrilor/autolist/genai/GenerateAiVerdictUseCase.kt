/*
 * Logs analytics around a generative-model verdict request. execute logs the request immediately,
 * then returns the repository's response flow with each response reduced to its first candidate's
 * text. Success or failure is logged when that flow ends. Both outcomes report a duration in
 * milliseconds that runs from the execute call to when collection starts.
 */
package com.valrilor.autolist.genai

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GenerateAiVerdictUseCase(
    private val repository: GenerativeModelRepository,
    private val aiCoreAppEventEmitter: AiCoreAppEventEmitter,
)
{
    suspend fun execute(sourcePage: String, feature: String, prompt: String): Flow<String> {
        val fetchLaunchedMillis = System.currentTimeMillis()
        // Reassigned in onStart, so the reported time covers the wait before the caller begins
        // collecting, not the wait for the first item.
        var responseStartReceivingMillis = System.currentTimeMillis()

        // Runs when execute is called, so the request is logged even if the returned flow is never
        // collected.
        aiCoreAppEventEmitter.logRequestSentPost(
            sourcePage = sourcePage,
            feature = feature,
            apiCanonicalName = "genai_generate_comparison"
        )

        return repository.generateAiVerdict(prompt)
            .map { geminiNanoGeneraedResponse -> geminiNanoGeneraedResponse.candidates.getOrNull(0)?.text ?: "" }
            .onStart { responseStartReceivingMillis = System.currentTimeMillis() }
            // A null cause means the flow completed normally.
            .onCompletion { throwable: Throwable? ->
                if (throwable == null)
                    // Failures log the same duration. Their code comes only from a GenAiException
                    // and is null for any other throwable.
                    aiCoreAppEventEmitter.logResponseSuccessPost(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "genai_generate_comparison",
                        responseTimeMillis = responseStartReceivingMillis - fetchLaunchedMillis
                    )
                else
                    aiCoreAppEventEmitter.logResponseFailurePost(
                        sourcePage = sourcePage,
                        feature = feature,
                        apiCanonicalName = "genai_generate_comparison",
                        responseTimeMillis = responseStartReceivingMillis - fetchLaunchedMillis,
                        code = (throwable as? GenAiException)?.errorCode,
                        errorMessage = throwable.message
                    )

            }
    }

    companion object

}
