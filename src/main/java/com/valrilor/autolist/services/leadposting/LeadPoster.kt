/*
 * Posts one lead through a LeadPostingAdapter on a background coroutine, retrying with growing
 * delays until a response arrives, the attempt limit is reached or the job is cancelled.
 * postWithRetries records the attempt, alternates sleep and attemptPost, and then passes the last
 * response to processLeadResponse. Mutable fields carry state between these steps: statusCode,
 * error and errorMessage decide which handler fills resultBundle before the final status goes to
 * the optional ResultReceiver.
 */
package com.valrilor.autolist.services.leadposting

import android.os.Bundle
import android.os.ResultReceiver
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.api.LeadPostResponse
import com.valrilor.autolist.utils.LocalStorage
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import timber.log.Timber

class LeadPoster(
    private val lead: Lead,
    private val adapter: LeadPostingAdapter,
    resultReceiver: ResultReceiver?,
    private val storage: LocalStorage,
    private val leadRetryConfig: LeadRetryConfig,
    private val leadPostingEventEmitter: LeadPostingEventEmitter,
    private val crashlytics: FirebaseCrashlytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    companion object

    /**
     * LeadPoster reads status and error right after each leadPost call to describe that call, so
     * an implementation has to update them before returning.
     */
    interface LeadPostingAdapter {
        suspend fun leadPost(lead: Lead): LeadPostResponse?
        val status: LeadStatus
        val error: LegacyApiError?
        fun getInvalidLeadErrorMessage(response: LeadPostResponse): String?
    }

    /**
     * Held weakly so a pending post doesn't keep the receiver alive; if it has been collected, or
     * was null to begin with, results are dropped.
     */
    private val receiverReference = WeakReference(resultReceiver)
    private val resultBundle = Bundle()

    /**
     * These fields are never reset, so a second run on the same instance starts with the attempts
     * and status left by the first.
     */
    private var attempts: Int = 0
    private var error: Throwable? = null
    private var errorMessage: String? = null
    private var sleepMs: Long = 0
    /**
     * Stays RETRYING only if no attempt ran, for example when maxAttempts is 0;
     * processLeadResponse then calls neither the success nor the failure handler.
     */
    private var statusCode: LeadStatus = LeadStatus.RETRYING

    private suspend fun attemptPost(): LeadPostResponse? {
        Timber.d("attempting to post %s", lead)
        var response: LeadPostResponse? = null
        try {
            response = adapter.leadPost(lead)
            error = adapter.error
            statusCode = adapter.status
        } catch (e: CancellationException) {
            error = e
            statusCode = LeadStatus.INTERRUPTED
            Timber.d("post interrupted: %s", e.message)
        }

        return response
    }

    private fun logRetryResult(response: LeadPostResponse?) {
        response?.let {
            if (statusCode == LeadStatus.INVALID_LEAD) {
                errorMessage = adapter.getInvalidLeadErrorMessage(response)
                errorMessage?.let { message ->
                    crashlytics.log(message)
                    Timber.d(message)
                }
            }

            Timber.d("lead posted with response %s after %s attempts", response, attempts)
        }

        // A recorded error replaces any invalid-lead message set above, so the failure bundle
        // carries the error text.
        error?.let {
            crashlytics.recordException(it)

            errorMessage = "lead could not post after $attempts attempts: ${it.message}"
            Timber.e(errorMessage)
        }

        if (response == null && error == null) {
            errorMessage = "lead post got null response after $attempts attempts"
            Timber.w(errorMessage)
        }
    }

    private fun onLeadAttempt() {
        leadPostingEventEmitter.logLeadAttempt(lead)
        // Stored before the first attempt; onLeadFailure removes the submitted VIN again but
        // leaves the favorited one in place.
        storage.putSubmittedVin(lead.vin)
        storage.putFavoritedVin(lead.vin)
    }

    private fun onLeadFailure() {
        errorMessage?.let { resultBundle.putString("errorMessage", it) }

        lead.vin?.let { storage.removeSubmittedVin(it) }
        leadPostingEventEmitter.logLeadFailure(lead, errorMessage)
    }

    private fun onLeadSuccess(result: LeadPostResponse?) {
        resultBundle.putParcelable("leadPostResult", result)
        leadPostingEventEmitter.logLeadSuccess(lead, result?.leadId)
    }

    private suspend fun postWithRetries() {
        var result: LeadPostResponse? = null

        onLeadAttempt()
        sleepMs = leadRetryConfig.initialSleepMs

        // Any non-null response ends the loop, whatever its status. With initialSleepMs 1000 and
        // backoffMultiplier 2, the waits before attempts two and three are 1000 and 2000 ms.
        while (result == null && attempts < leadRetryConfig.maxAttempts && statusCode !== LeadStatus.INTERRUPTED) {
            if (attempts != 0) {
                sleep()
                sleepMs *= leadRetryConfig.backoffMultiplier.toLong()
            }

            result = attemptPost()
            attempts++
        }

        processLeadResponse(result)
    }

    private fun processLeadResponse(result: LeadPostResponse?) {
        logRetryResult(result)

        if (statusCode === LeadStatus.SUCCESS) {
            onLeadSuccess(result)
        } else if (statusCode !== LeadStatus.RETRYING) {
            onLeadFailure()
        }

        sendToReceiver(statusCode, resultBundle)
    }

    private fun sendToReceiver(status: LeadStatus, resultBundle: Bundle) {
        receiverReference.get()?.send(status.code, resultBundle)
    }

    private suspend fun sleep() {
        try {
            // Retry notices use a new empty Bundle, so they never carry errorMessage or a result.
            sendToReceiver(LeadStatus.RETRYING, Bundle())
            leadPostingEventEmitter.logLeadRetry(lead)
            Timber.d("waiting %dms ...", sleepMs)
            delay(sleepMs)
        } catch (e: CancellationException) {
            error = e
            errorMessage = "sleep interrupted: " + e.message
            statusCode = LeadStatus.INTERRUPTED
            Timber.d(errorMessage)
        }
    }

    /**
     * Runs in the global scope, not the caller's. Cancelling the returned Job during a
     * post or a wait ends with INTERRUPTED.
     */
    fun postInBackgroundThread(): Job {
        return GlobalScope.launch(dispatcher) {
            postWithRetries()
        }
    }
}
