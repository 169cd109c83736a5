/*
 * Streams zzzy.download into the callback through zzzk, then calls completer.b with null on
 * success, or completer.c with any thrown exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter
import unnamed.StreamCallback

internal class DownloadLambda(private val model: zzzy, private val completer: CallbackToFutureAdapter.Completer, private val callback: StreamCallback) {

    suspend operator fun invoke() {

        try {

            // Suspends until the download flow completes.
            model.download().collect(zzzk(callback))

            // Runs only if collection finished without throwing.
            completer.b(null)

        } catch (e: Exception) {

            completer.c(e)

        }

    }

}
