/*
 * Returns a fixed 8192 and never consults the stored model.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

internal class MaxTokensLambda(private val model: zzzy) {

    suspend operator fun invoke(): Int = 8192

}
