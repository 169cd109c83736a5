/*
 * Suspends on zzzy.countTokens with the stored request and returns its result unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import unnamed.TokenCountRequest

internal class CountTokensLambda(private val model: zzzy, private val request: TokenCountRequest) {

    suspend operator fun invoke() = model.countTokens(request)

}
