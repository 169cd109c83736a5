/*
 * Wraps an on-device generative model so callers can check its status, warm it up and stream
 * generated text on the given coroutine context. checkStatus and warmup turn a GenAiException into
 * a failed Result. generateAiVerdict builds a fixed request and passes it to getAiVerdictFlow.
 * getAiVerdictFlow picks either a stubbed error from the interceptor or a live stream, then wraps
 * it so matching failures restart the stream recursively.
 */
package com.valrilor.autolist.genai

import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import com.google.mlkit.genai.prompt.GenerativeModel
import com.google.mlkit.genai.prompt.TextPart
import kotlin.coroutines.CoroutineContext

class GenerativeModelRepository(
    private val generativeModel: GenerativeModel,
    private val aiVerdictFlowInterceptor: AiVerdictFlowInterceptor,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Only a GenAiException becomes a failed Result; any other exception reaches the caller.
     */
    suspend fun checkStatus(): Result<Int> =
        withContext(dispatcher) {
            try {
                Result.success(generativeModel.checkStatus())
            } catch (e: GenAiException) {
                Result.failure(e)
            }
        }

    suspend fun warmup(): Result<Unit> =
        withContext(dispatcher) {
            try {
                generativeModel.warmup()
                Result.success(Unit)
            } catch (e: GenAiException) {
                Result.failure(e)
            }
        }

    suspend fun generateAiVerdict(prompt: String): Flow<GenerateContentResponse> =
        withContext(dispatcher) {
            val builder = GenerateContentRequest.Builder(TextPart(prompt))
            builder.maxOutputTokens = 256
            builder.temperature = 0.8f
            builder.topK = 1
            builder.candidateCount = 1
            val request = builder.build()
            // The count starts at 0, so a request gets at most three stream attempts in total.
            getAiVerdictFlow(request, 0)
        }

    private suspend fun getAiVerdictFlow(
        request: GenerateContentRequest,
        retryCount: Int,
    ): Flow<GenerateContentResponse> {
        val aiVerdictFlow =
            aiVerdictFlowInterceptor.stubbedAiVerdictError?.let {
                flow<GenerateContentResponse> { throw it }
            } ?: run {
                generativeModel.clearImplicitCaches()
                generativeModel.generateContentStream(request)
            }

        // Error code 9 is retried up to two times, after a two second delay each.
        return aiVerdictFlow.catch { throwable ->
            if (
                throwable is GenAiException &&
                throwable.errorCode == 9 &&
                retryCount < 2
            ) {
                delay(2000)
                // Responses emitted before the failure stay delivered, and the new stream's output
                // follows them; retryCount goes 0, 1, 2, and at 2 the error is rethrown.
                emitAll(getAiVerdictFlow(request, retryCount + 1))
            } else {
                throw throwable
            }
        }
    }

    companion object
}
