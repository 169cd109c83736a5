/*
 * Posts a lead on a background thread, retrying with growing pauses, and reports progress and the
 * outcome to a ResultReceiver. A subclass's leadPost starts the request and completes the given
 * future, and the subclass callbacks set statusCode and error. attemptPost blocks on that future,
 * and postWithRetries loops until a result arrives, the attempt limit is reached or the status
 * becomes interrupted. analytics and storage must be injected before the thread starts.
 */
package com.valrilor.autolist.services;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.models.interfaces.HasLeadAttributes;
import com.valrilor.autolist.models.interfaces.LeadResponse;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseLeadPoster<T extends HasLeadAttributes, R extends Parcelable & LeadResponse> {
    private static Gson gson = new Gson();

    /**
     * Upper bound on calls to attemptPost in one run.
     */
    private static final int MAX_ATTEMPTS = 20;

    protected static final int STATUS_SUCCESS = 0;
    protected static final int STATUS_ERROR = 1;
    protected static final int STATUS_INTERRUPTED = 2;
    protected static final int STATUS_PENDING = 3;
    protected static final int STATUS_INVALID_LEAD = 4;

    protected FavoritesManager favorites;
    protected AuthManager authManager;
    protected UserManager userManager;
    protected Client client;
    protected LocalStorage storage;
    protected Analytics analytics;

    protected T lead;
    protected Throwable error = null;

    private String errorMessage = null;
    private int attempts = 0;
    /**
     * Pause before the second attempt. Each later pause is 1.2 times the previous one, e.g. 30000,
     * 36000, 43200 ms.
     */
    private long sleepMs = 30000;
    private Bundle resultBundle = new Bundle();
    /**
     * Starts as STATUS_PENDING. Callbacks and exception handlers overwrite it, and its last value
     * is the resultCode sent in the final message.
     */
    protected int statusCode = 3;

    /**
     * Held weakly so a running post does not keep the receiver alive. Sends are skipped once the
     * receiver has been collected.
     */
    private WeakReference<ResultReceiver> receiverReference;

    protected BaseLeadPoster(T lead, ResultReceiver receiver) {
        this.lead = lead;
        this.receiverReference = new WeakReference<>(receiver);
    }

    protected String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Starts a new thread for every call and returns at once; the whole retry loop runs on that
     * thread.
     */
    protected static void postWithRetries(final BaseLeadPoster helper) {
        Runnable runnable = helper::postWithRetries;
        new Thread(runnable).start();
    }

    private void postWithRetries() {
        // A null lead is reported as STATUS_INVALID_LEAD with its message in a fresh bundle, and
        // no request is made.
        if (lead == null) {
            errorMessage = "null lead";
            Bundle bundle = new Bundle();
            bundle.putString("errorMessage", errorMessage);
            sendToReceiver(STATUS_INVALID_LEAD, bundle);
            Crashlytics.log(6, getTag(), errorMessage);
            return;
        }

        analytics.trackEvent(getAnalyticsCategory(), "attempt", null, null);
        R result = null;

        // Each failed attempt returns null and loops again. A 422 reply in a subclass can return a
        // non-null result with invalid-lead status, which also ends the loop.
        while (result == null && attempts < MAX_ATTEMPTS && statusCode != STATUS_INTERRUPTED) {
            // No wait before the first attempt. Before each retry, sleep also sends STATUS_PENDING
            // to the receiver.
            if (attempts != 0) {
                sleep();
                // The compound assignment truncates back to long, e.g. 36000 becomes 43200.
                sleepMs *= 1.2F;
            }
            result = attemptPost();
            attempts++;
        }

        logRetryResult(result);
        // Only a success records the VIN through putSubmittedVin and tracks a conversion with the
        // response's lead id.
        if (statusCode == STATUS_SUCCESS && lead != null) {
            storage.putSubmittedVin(lead.getVin());
            analytics.trackEvent(getAnalyticsCategory(), "success", null, null);
            analytics.trackLeadConversion(result != null ? result.getLeadId() : null, lead.getLeadType());
        } else if (statusCode != STATUS_PENDING) {
            analytics.trackEvent(getAnalyticsCategory(), "failure", null, null);
            if (errorMessage != null) {
                resultBundle.putString("errorMessage", errorMessage);
            }
        }

        // On success resultBundle also holds the parcelled response under leadPostResult.
        sendToReceiver(statusCode, resultBundle);
    }

    /**
     * Runs one request on this thread by calling leadPost and waiting up to 10 seconds on its
     * future. Any caught exception leaves the result null and records error and statusCode.
     */
    private R attemptPost() {
        timber.log.Timber.b("attempting to post %s", gson.a(lead));
        R result = null;

        try {
            ListenableFutureHandler<R> future = new ListenableFutureHandler<>();
            leadPost(future);
            result = future.get(10*1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            error = e;
            statusCode = STATUS_INTERRUPTED;
            timber.log.Timber.b("get interrupted: %s", e.getMessage());
        } catch (TimeoutException e) {
            error = e;
            statusCode = STATUS_ERROR;
            timber.log.Timber.b("timeout: %s", e.getMessage());
        } catch (ExecutionException e) {
            // Keeps the underlying cause rather than the wrapper, so logs and errorMessage show
            // the real failure.
            error = e.getCause();
            statusCode = STATUS_ERROR;
            timber.log.Timber.e("execution exception: %s", error == null ? "" : error.getMessage());
        }

        return result;
    }

    /**
     * If the wait is interrupted, the status becomes interrupted, but the loop still makes the
     * next attempt. The loop then stops only if that attempt's callbacks do not overwrite
     * statusCode.
     */
    private void sleep() {
        try {
            sendToReceiver(STATUS_PENDING, new Bundle());
            analytics.trackEvent(getAnalyticsCategory(), "retry", null, null);
            timber.log.Timber.b("waiting %dms ...", sleepMs);
            Thread.sleep(sleepMs);
        } catch (InterruptedException e) {
            error = e;
            errorMessage = "sleep interrupted: " + error.getMessage();
            statusCode = STATUS_INTERRUPTED;
            timber.log.Timber.b(errorMessage);
        }
    }

    /**
     * Turns the loop's outcome into errorMessage or a stored result. A non-null result with
     * invalid-lead status gets the subclass message, and any other non-null result goes into
     * resultBundle. A null result is explained by the last error if there is one, otherwise as a
     * null response.
     */
    private void logRetryResult(R result) {
        if (result != null) {
            if (statusCode == STATUS_INVALID_LEAD) {
                errorMessage = getInvalidLeadErrorMessage(result);
                Crashlytics.log(6, getTag(), errorMessage);
            } else {
                resultBundle.putParcelable("leadPostResult", result);
                timber.log.Timber.b("lead posted with response %s after %s attempts", gson.a(result), attempts);
            }
        } else if (error != null) {
            Crashlytics.logException(error);
            errorMessage = "lead could not post after " + attempts + " attempts: " + error.getMessage();
            timber.log.Timber.e(errorMessage);
        } else {
            errorMessage = "lead post got null response after " + attempts + " attempts";
            timber.log.Timber.f(errorMessage);
        }
    }

    /**
     * When the receiver is gone the message is simply dropped.
     */
    private void sendToReceiver(int resultCode, Bundle resultData) {
        if (receiverReference.get() != null) {
            receiverReference.get().send(resultCode, resultData);
        }
    }

    protected abstract String getAnalyticsCategory();

    protected abstract void leadPost(ListenableFutureHandler<R> future);

    /**
     * logRetryResult calls this only with a non-null response and invalid-lead status; subclasses
     * may append detail.
     */
    protected String getInvalidLeadErrorMessage(R response) {
        return "invalid lead";
    }
}
