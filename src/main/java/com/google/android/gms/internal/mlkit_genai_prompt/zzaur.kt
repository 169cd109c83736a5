/*
 * Adapts the future-based operations inherited from zzaun into suspend functions. Each method
 * starts one inherited call and suspends on awaitFuture until that future finishes, so coroutine
 * callers get the result directly.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.util.Log
import com.google.mlkit.genai.common.GenAiException
import java.util.concurrent.ExecutorService
import unnamed.RequestListener
import unnamed.StreamCallback
import unnamed.awaitFuture

internal abstract class zzaur(
  service: ExecutorService,
  maxConcurrency: Int,
  capacity: Int,
  options: zzaty,
) : zzaun(service, maxConcurrency, -1, options) {

  suspend fun zzz(): Any = zzi().awaitFuture()

  /**
   * Open so subclasses can replace the fallback. Only GenAiException is turned into 0; any other
   * exception from the future propagates to the caller.
   */
  open suspend fun zza(): Any {
    return try {
      zzj().awaitFuture()
    } catch (e: GenAiException) {
      // A failed status check is reported as status 0.
      Log.w("GenAiProcessorKt", "checkFeatureStatus failed", e)
      0
    }
  }

  suspend fun zzC(callback: StreamCallback) {
    zzk(callback).awaitFuture()
  }

  suspend fun zzE() {
    zzl().awaitFuture()
  }

  suspend fun zzG(input: Any?): Any = zzm(input).awaitFuture()

  suspend fun zzI(input: Any?, listener: RequestListener): Any? =
    zzn(input, listener).awaitFuture()
}
