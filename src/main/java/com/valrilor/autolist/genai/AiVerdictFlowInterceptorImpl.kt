/*
 * Default implementation whose stubbed error is always null.
 */
package com.valrilor.autolist.genai

class AiVerdictFlowInterceptorImpl : AiVerdictFlowInterceptor {
    override val stubbedAiVerdictError: Throwable? = null
}
