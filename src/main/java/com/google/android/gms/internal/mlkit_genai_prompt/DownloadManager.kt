/*
 * Combines the status of one primary feature and several secondary features into a single code. It
 * also runs their downloads, and the first download runs alone until it signals a start. A failure
 * map persists across calls, so features that failed are no longer reported or downloaded by later
 * calls. Only the first download forwards progress to the listener, and completion is reported
 * once, after every launched download has finished, whether it succeeded or failed.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.util.Log
import com.google.mlkit.genai.common.GenAiException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.StreamCallback

public class DownloadManager(
  private val primaryFeature: GenAiProcessor,
  private val features: List<GenAiProcessor>,
) {
  /**
   * Entries are only ever set to true and are never removed, so a failure lasts for the life of
   * this instance.
   */
  private val failures: MutableMap<GenAiProcessor, Boolean> = LinkedHashMap()

  public suspend fun resolveDownloadResult(): Int {
    val status = primaryFeature.checkFeatureStatus()
    // A primary status of 0 short-circuits, and secondaries are not checked.
    if (status == 0) return 0

    // Ensure secondary features don't report a pending download if they have already failed to
    // download.
    val statuses = features.map { if (failures[it] == true) 0 else it.checkFeatureStatus() }

    // Status 1 from any feature wins over 2, which wins over 3; for example, primary 2 with
    // secondaries [0, 1] returns 1.
    return when {
      status == 1 -> 1
      statuses.contains(1) -> 1
      status == 2 -> 2
      statuses.contains(2) -> 2
      else -> 3
    }
  }

  public suspend fun startDownload(listener: StreamCallback) {
    coroutineScope {
      val completedCount = AtomicInteger(0)

      val primaryNeedsDownload = primaryFeature.checkFeatureStatus() == 1
      val secondaryFeatures =
        features.filter { it.checkFeatureStatus() == 1 && failures[it] != true }

      // For example, primary needing download plus two secondaries gives 3, so onDownloadCompleted
      // fires on the third onFinished call.
      val totalToDownload = secondaryFeatures.size + (if (primaryNeedsDownload) 1 else 0)

      if (totalToDownload == 0) {
        listener.onDownloadCompleted()
        return@coroutineScope
      }

      val downloadStartSignal = CompletableDeferred<Unit>()

      // The first download runs alone; the remaining ones wait until it has started.
      val firstFeature: GenAiProcessor
      val remainingFeatures: List<GenAiProcessor>
      if (primaryNeedsDownload) {
        firstFeature = primaryFeature
        remainingFeatures = secondaryFeatures
      } else {
        // secondaryFeatures is non-empty here, because totalToDownload is positive and the primary
        // does not need a download.
        firstFeature = secondaryFeatures.first()
        remainingFeatures = secondaryFeatures.drop(1)
      }

      val jobs = mutableListOf<Job>()

      val primaryJob = launch {
        downloadFeature(firstFeature, listener, true, downloadStartSignal) {
          if (completedCount.incrementAndGet() == totalToDownload) listener.onDownloadCompleted()
        }
      }
      jobs.add(primaryJob)

      if (remainingFeatures.isNotEmpty()) {
        try {
          // Suspends until the first download calls onDownloadStarted; if that download fails
          // first, completeExceptionally makes this await throw.
          downloadStartSignal.await()
        } catch (e: Exception) {
          Log.w("DownloadManager", "Primary download start failed: ${e.message}")
          // If a secondary was first and failed, the remaining downloads still launch; only a
          // primary start failure aborts them.
          if (firstFeature == primaryFeature) {
            jobs.forEach { it.cancel() }
            return@coroutineScope
          }
        }
        for (feature in remainingFeatures) {
          jobs.add(
            launch {
              downloadFeature(feature, listener) {
                if (completedCount.incrementAndGet() == totalToDownload) {
                  listener.onDownloadCompleted()
                }
              }
            }
          )
        }
      }

      jobs.joinAll()
    }
  }

  private suspend fun downloadFeature(
    feature: GenAiProcessor,
    listener: StreamCallback,
    reportProgress: Boolean = false,
    downloadStartSignal: CompletableDeferred<Unit>? = null,
    onFinished: () -> Unit,
  ) {
    try {
      // A GenAiException thrown by download is handled the same way as a reported
      // onDownloadFailed.
      feature.download(
        object : StreamCallback {
          override fun onDownloadStarted(bytesToDownload: Long) {
            // Completing a CompletableDeferred more than once has no effect, so only the first
            // start releases the waiting downloads.
            downloadStartSignal?.complete(Unit)
            if (reportProgress) listener.onDownloadStarted(bytesToDownload)
          }

          override fun onDownloadProgress(totalBytesDownloaded: Long) {
            if (reportProgress) listener.onDownloadProgress(totalBytesDownloaded)
          }

          override fun onDownloadCompleted() {
            onFinished()
          }

          override fun onDownloadFailed(e: GenAiException) {
            recordFailure(feature, e, listener)
            // If the start signal was already completed, this call has no effect.
            downloadStartSignal?.completeExceptionally(e)
            onFinished()
          }
        }
      )
    } catch (e: GenAiException) {
      recordFailure(feature, e, listener)
      downloadStartSignal?.completeExceptionally(e)
      onFinished()
    }
  }

  private fun recordFailure(feature: GenAiProcessor, e: GenAiException, listener: StreamCallback) {
    failures[feature] = true
    Log.w("DownloadManager", "Failed to download feature: $feature", e)
    // Only a failure of the primary feature is reported to the listener.
    if (feature == primaryFeature) {
      listener.onDownloadFailed(e)
    }
  }

  /**
   * Features that never failed return false.
   */
  public fun hasDownloadFailed(feature: GenAiProcessor): Boolean = failures[feature] == true
}
