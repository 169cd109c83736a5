/*
 * Sends the current user's device info through Grumman in background work, then disables
 * GrummanDeviceInfoUpdateReceiver once local storage reports that info as persisted. onHandleWork
 * injects its fields, waits on a CompletableFuture fed by the request callbacks, logs the outcome,
 * and only then checks storage. enqueueWork schedules this work.
 */
package com.valrilor.autolist.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.LegacyApiError;
import com.valrilor.autolist.api.LegacyCallbackHandler;
import com.valrilor.autolist.models.GrummanDeviceInfoResponse;
import com.valrilor.autolist.receivers.GrummanDeviceInfoUpdateReceiver;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import androidx.core.app.JobIntentService;

public class GrummanDeviceInfoUpdateService extends JobIntentService {
    @Inject FirebaseCrashlytics crashlytics;
    @Inject Grumman grumman;
    @Inject UserManager userManager;
    @Inject LocalStorage storage;


    @Override
    public void onHandleWork(Intent intent) {
        // The injected fields stay null until this line runs, so every use of them must come after
        // it.
        AutoList.getApp().getComponent().inject(this);

        // onSuccess completes this future and onFailure completes it exceptionally, which turns
        // the callback API into a blocking wait on this worker thread.
        CompletableFuture<GrummanDeviceInfoResponse> future = new CompletableFuture<>();
        grumman.createOrUpdateDeviceInfo(
                userManager.getUser(),
                new LegacyCallbackHandler<GrummanDeviceInfoResponse>() {
                    @Override
                    public void onSuccess(GrummanDeviceInfoResponse response) {
                        future.complete(response);
                    }

                    @Override
                    public void onFailure(LegacyApiError error) {
                        future.completeExceptionally(error);
                    }
                });

        // Wait for the request to finish before checking whether the device info was persisted
        try {
            future.get();
            Timber.d("device info request done");
        } catch (Exception e) {
            // Callback failures arrive wrapped in an ExecutionException, and interrupts land here
            // too. Either way, the storage check below still runs.
            crashlytics.recordException(e);
            Object[] args = new Object[]{e.getMessage()};
            Timber.e("device info request failed: %s", args);
        }

        // The check reads storage rather than the response, so the receiver is still disabled
        // after a failed request if the info was persisted earlier.
        if(storage.getGrummanDeviceInfo().isPersisted()) {
            disableReceiver();
        }
    }

    private void disableReceiver() {
        ComponentName receiver = new ComponentName(AutoList.getApp(), GrummanDeviceInfoUpdateReceiver.class);

        PackageManager pm = getPackageManager();

        // Passing DONT_KILL_APP keeps the app's process running when the state changes.
        pm.setComponentEnabledSetting(receiver,
                                      PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                      PackageManager.DONT_KILL_APP);
    }

    public static void enqueueWork(Context context, Intent workIntent) {
        // All work for this service is enqueued under job id 1, which must stay the same for every
        // call.
        enqueueWork(context, GrummanDeviceInfoUpdateService.class, 1, workIntent);
    }
}
