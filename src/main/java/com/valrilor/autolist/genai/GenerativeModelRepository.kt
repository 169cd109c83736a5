package com.valrilor.autolist.genai

import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import unnamed.es1
import unnamed.fs1
import unnamed.j55
import unnamed.ss1
import unnamed.vg0
import kotlin.coroutines.CoroutineContext

class GenerativeModelRepository(
    private val generativeModel: ss1,
    private val aiVerdictFlowInterceptor: AiVerdictFlowInterceptor,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Only GenAiException becomes a failed Result; any other exception still propagates to the
     * caller.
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

    /**
     * The dispatcher covers only building the flow; collecting the returned flow runs in the
     * collector's context.
     */
    suspend fun generateAiVerdict(prompt: String): Flow<fs1> =
        withContext(dispatcher) {
            val builder = vg0(j55(prompt))
            builder.g = 256
            builder.c = 0.8f
            builder.e = 1
            builder.f = 1
            val request = builder.i()
            getAiVerdictFlow(request, 0)
        }

    private suspend fun getAiVerdictFlow(
        request: es1,
        retryCount: Int,
    ): Flow<fs1> {
        // A stubbed error is thrown on collection, so it goes through the same retry handling as a
        // real failure.
        val aiVerdictFlow =
            aiVerdictFlowInterceptor.getStubbedAiVerdictError()?.let {
                flow<fs1> { throw it }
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
                // Each retry rebuilds the flow, checking the stub and clearing caches again, so
                // one request makes at most three attempts.
                emitAll(getAiVerdictFlow(request, retryCount + 1))
            } else {
                throw throwable
            }
        }
    }

    companion object
}
