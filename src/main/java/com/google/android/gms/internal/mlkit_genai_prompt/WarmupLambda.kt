package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter
/** Runs zzzy.warmup and completes the future with its outcome. */
internal class WarmupLambda(private val model: zzzy, private val completer: CallbackToFutureAdapter.Completer) {
    suspend fun invoke() {
      try {
        model.warmup()
        // Reached only if warmup returns without throwing; exceptions go to completer.c.
        completer.b(null)
      } catch (e: Exception) {
        completer.c(e)
      }
    }
}
