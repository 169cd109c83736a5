/*
 * Runs a block in another coroutine scope, giving it a forwarder bound to this producer channel.
 * Any failure is sent as a DownloadFailed event and then closes the channel. The producer stays
 * suspended in awaitClose until the channel closes, with the launched job passed to CancelAction.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import unnamed.DownloadFailed

internal suspend fun ProducerScope<Any>.channelCollect(
  scope: CoroutineScope,
  block:
    suspend (DownloadProgressForwarder) -> Unit,
) {
  var thisScope = this
  val forwarder = DownloadProgressForwarder(thisScope)
  val job = scope.launch {
    try {
      block(forwarder)
    } catch (e: GenAiException) {
      // The event is sent before close so that collectors see it; trySend does not suspend, and
      // its result is ignored.
      thisScope.trySend(DownloadFailed(e))
      thisScope.close(e)
    } catch (t: Throwable) {
      // A non-GenAiException is wrapped with error code 0, and its message becomes "Unknown error"
      // when it has none.
      val genAiException = GenAiException(
        t.message ?: "Unknown error",
        t,
        0,
      )
      thisScope.trySend(DownloadFailed(genAiException))
      thisScope.close(genAiException)
    }
  }
  awaitClose(CancelAction(job))
}
