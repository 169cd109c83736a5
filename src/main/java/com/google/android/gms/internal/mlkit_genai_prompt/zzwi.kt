/*
 * Wraps one ListenableFuture so that invoking the object in a coroutine awaits that future's
 * result.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import unnamed.awaitFuture

class zzwi(private val future: ListenableFuture<*>) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return future.awaitFuture()
  }
}
