// Stand-in for ML Kit GenAI Prompt's on-device model (served by no registry): the model is unavailable here, so callers take their error paths.
package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface GenerativeModel {
    suspend fun checkStatus(): Int

    suspend fun warmup()

    suspend fun clearImplicitCaches()

    fun generateContentStream(request: GenerateContentRequest): Flow<GenerateContentResponse>
}

object Generation {
    /**
     * Ignores config and gives back the same unavailable model on each call, unlike ML Kit, which
     * builds its client from config.
     */
    @JvmStatic
    fun getClient(config: GenerationConfig): GenerativeModel = UnavailableModel

    private object UnavailableModel : GenerativeModel {
        override suspend fun checkStatus(): Int = FeatureStatus.UNAVAILABLE

        override suspend fun warmup(): Unit = throw unavailable()

        override suspend fun clearImplicitCaches() = Unit

        override fun generateContentStream(request: GenerateContentRequest): Flow<GenerateContentResponse> =
            flow { throw unavailable() }

        private fun unavailable() =
            GenAiException("No on-device generative model is available.", GenAiException.NOT_AVAILABLE)
    }
}

class ModelConfig(val preference: Int) {
    class Builder {
        var preference: Int? = null
    }

    companion object {
        @JvmField
        val DEFAULT = ModelConfig(0)
    }
}

class GenerationConfig(val modelConfig: ModelConfig) {
    class Builder {
        var modelConfig: ModelConfig = ModelConfig.DEFAULT
    }
}

class TextPart(val textString: String)

class GenerateContentRequest private constructor(
    val text: TextPart,
    val temperature: Float?,
    val topK: Int?,
    val candidateCount: Int?,
    val maxOutputTokens: Int?,
) {
    class Builder(private val text: TextPart) {
        var temperature: Float? = null
        var topK: Int? = null
        var candidateCount: Int? = null
        var maxOutputTokens: Int? = null

        fun build() = GenerateContentRequest(text, temperature, topK, candidateCount, maxOutputTokens)
    }
}

class Candidate(val text: String)

class GenerateContentResponse(val candidates: List<Candidate>)
