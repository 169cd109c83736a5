/*
 * Declares one nullable stubbed error for AI verdict flows to read.
 */
package com.valrilor.autolist.genai

interface AiVerdictFlowInterceptor {
    val stubbedAiVerdictError: Throwable?
}
