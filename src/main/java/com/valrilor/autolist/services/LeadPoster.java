/*
 * Posts a used-car Lead through Client.leadPost using the BaseLeadPoster retry loop, and gets its
 * collaborators from the app component when it is built. A 422 reply is treated as a final answer:
 * its body is parsed into a LeadPostResult and returned with invalid-lead status, which stops
 * retries. Every other failure sets the error status and fails the future, so the loop tries
 * again.
 */
package com.valrilor.autolist.services;

import android.os.ResultReceiver;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.models.LeadPostResult;
import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

public class LeadPoster extends BaseLeadPoster<Lead, LeadPostResult> {

    /**
     * Instances come only from postWithRetries. Injection runs here so the fields are set before
     * the posting thread starts.
     */
    private LeadPoster(Lead lead, ResultReceiver receiver) {
        super(lead, receiver);
        AutoList.getApp().getComponent().inject(this);
    }

    public static void postWithRetries(Lead lead, ResultReceiver receiver) {
        BaseLeadPoster.postWithRetries(new LeadPoster(lead, receiver));
    }

    @Override
    protected void leadPost(ListenableFutureHandler<LeadPostResult> future) {
        client.leadPost(lead, new Client.Handler<LeadPostResult>() {
            @Override public void onSuccess(LeadPostResult result) {
                statusCode = STATUS_SUCCESS;
                future.onSuccess(result);
            }

            @Override public void onFailure(Client.ApiError e) {
                error = e;
                // A 422 completes the future successfully, so attemptPost gets a non-null result
                // and the loop ends.
                if (e.getCode() == 422) {
                    statusCode = STATUS_INVALID_LEAD;
                    // The error message is read as the JSON body of the reply.
                    String content = e.getMessage();
                    LeadPostResult leadPostResult;
                    try {
                        Gson gson = new Gson();
                        leadPostResult = gson.a(content, LeadPostResult.class);
                    } catch (JsonSyntaxException jsonException) {
                        Crashlytics.log(content);
                        Crashlytics.logException(jsonException);
                        // An empty result keeps the 422 path non-null when the body cannot be
                        // parsed, so it still is not retried.
                        leadPostResult = new LeadPostResult();
                    }
                    // it is safe to send 422 errors back to the receiver, because they will not be retried.
                    future.onSuccess(leadPostResult);
                } else {
                    statusCode = STATUS_ERROR;
                    future.onFailure(e);
                }

            }
        });
    }

    @Override
    protected String getInvalidLeadErrorMessage(LeadPostResult response) {
        // Gives "invalid lead" alone when errors is null, otherwise "invalid lead: " followed by
        // the errors' toString.
        return super.getInvalidLeadErrorMessage(response) + (response.errors == null ? "" : ": " + response.errors.toString());
    }

    @Override
    protected String getAnalyticsCategory() {
        return "lead_post";
    }
}
