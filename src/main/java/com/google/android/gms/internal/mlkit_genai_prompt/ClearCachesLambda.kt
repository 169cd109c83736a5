package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter
/** Runs zzzy.clearImplicitCaches and completes the future with its outcome. */
internal class ClearCachesLambda(private val model: zzzy, private val completer: CallbackToFutureAdapter.Completer) {
    suspend fun invoke() {
      try {
        model.clearImplicitCaches()
        completer.b(null)
      } catch (e: Exception) {
        // Catches every Exception, including CancellationException, and hands it to completer.c
        // instead of rethrowing.
        completer.c(e)
      }
    }
  }
