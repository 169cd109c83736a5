/*
 * Posts a NewCarLeads object through Client.newCarLeadPost using the BaseLeadPoster retry loop,
 * under its own analytics category. No status code gets special handling: every API failure sets
 * STATUS_ERROR and fails the future, so the request is retried until it succeeds or the attempt
 * limit is reached.
 */
package com.valrilor.autolist.services;

import android.os.ResultReceiver;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.models.NewCarLeads;
import com.valrilor.autolist.models.NewCarLeadsPostResult;

public class NewCarLeadPoster extends BaseLeadPoster<NewCarLeads, NewCarLeadsPostResult> {

    /**
     * Injection must run here, before postWithRetries starts the thread that uses client and
     * analytics.
     */
    private NewCarLeadPoster(NewCarLeads lead, ResultReceiver receiver) {
        super(lead, receiver);
        AutoList.getApp().getComponent().inject(this);
    }

    public static void postWithRetries(NewCarLeads lead, ResultReceiver receiver) {
        BaseLeadPoster.postWithRetries(new NewCarLeadPoster(lead, receiver));
    }

    @Override
    protected void leadPost(ListenableFutureHandler<NewCarLeadsPostResult> future) {
        client.newCarLeadPost(lead, new Client.Handler<NewCarLeadsPostResult>() {
            @Override public void onSuccess(NewCarLeadsPostResult result) {
                // Status is set before the future completes, so it is in place when the waiting
                // attempt resumes.
                statusCode = STATUS_SUCCESS;
                future.onSuccess(result);
            }

            @Override public void onFailure(Client.ApiError e) {
                error = e;
                // Unlike LeadPoster, a 422 is not singled out here and is retried like any other
                // error.
                statusCode = STATUS_ERROR;
                future.onFailure(e);
            }
        });
    }

    @Override
    protected String getAnalyticsCategory() {
        return "lead_post_new_car";
    }
}
