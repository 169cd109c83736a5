/*
 * Bundles a request with an optional listener and a flag for including the schema in the prompt.
 * It compares and hashes by all three values. Only getters are provided, so the bundle cannot
 * change after it is built.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import unnamed.CompositeListener
import unnamed.TokenCountRequest

public class zzaan(
    private val generateContentRequest: TokenCountRequest,
    private val outputClass: CompositeListener?,
    private val includeSchemaInPrompt: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zzaan) return false
        if (generateContentRequest != other.generateContentRequest) return false
        if (outputClass != other.outputClass) return false
        return includeSchemaInPrompt == other.includeSchemaInPrompt
    }

    override fun hashCode(): Int {
        var result = generateContentRequest.hashCode()
        // A null listener adds 0 to the hash, which keeps hashCode in line with equals when both
        // sides lack a listener.
        result = result * 31 + (outputClass?.hashCode() ?: 0)
        result = result * 31 + includeSchemaInPrompt.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestWrapper(generateContentRequest=$generateContentRequest, outputClass=$outputClass, includeSchemaInPrompt=$includeSchemaInPrompt)"
    }

    public fun zza(): TokenCountRequest = generateContentRequest

    public fun zzb(): CompositeListener? = outputClass

    public fun zzc(): Boolean = includeSchemaInPrompt
}
