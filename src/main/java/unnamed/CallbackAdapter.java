/*
 * Bundles many single-method callbacks into one class. Each instance holds a target and a kind
 * code, and each interface method either acts on target directly or switches on kind to pick a
 * handler, casting target to the type that handler needs. Kind and target must therefore be chosen
 * together at construction: a target of the wrong type fails with ClassCastException only when the
 * callback fires. Methods without a switch ignore kind.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.valrilor.autolist.databinding.FragmentSurveyLocationBinding;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment;
import com.valrilor.autolist.onboarding.SurveyLocationFragment;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;
import com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentViewModel;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuation;
import com.valrilor.autolist.views.LocationEntryView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.cache.POBPublisherConfigLoader;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.models.POBPublisherConfig;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService;
import com.pubmatic.sdk.common.utility.POBTimeoutHandler;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper;
import com.pubmatic.sdk.openwrap.core.POBLandingPageCallback;
import com.pubmatic.sdk.openwrap.core.interstitial.POBInterstitialRenderer;
import com.pubmatic.sdk.video.player.POBMuteButton;
import com.pubmatic.sdk.video.player.POBVideoPlayerController;
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements AnalyticsListener, LocationEntryView.LocationSetListener, InsetsListener,
        GuardedWork, UserManager.Manipulator, Continuation, OnCompleteListener,
        POBPublisherConfigLoader.PublisherConfigLoadCallback, POBTimeoutHandler.POBTimeoutHandlerListener,
        POBNetworkHandler.POBNetworkResultListener, POBLandingPageCallback, POBMraidRenderer.POBCTAOverlayDataListener,
        POBMuteButton.MuteStateChangeListener {

    /**
     * Branch selector for the switching methods. The codes used are 0, 2, 3, 6, 7, 8, 11, 12, 14
     * and 22, and any other value lands in each method's default branch.
     */
    public final int kind;
    /**
     * The object acted on; its expected type depends on kind and on which interface method fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6 clears dropped-event rows and stamps the metrics upload time. Every other kind
     * re-uploads each pending event context.
     */
    @Override
    public Object call() {
        switch (this.kind) {
            case 6: {
                EventStore storage = (EventStore) ((StoreOwner) this.target).store;
                SQLiteDatabase db = storage.getDatabase();
                // The delete and the update share one transaction so they commit together.
                // endTransaction in the finally block rolls back if an exception skips
                // setTransactionSuccessful.
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    String sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + storage.clock.getTime();
                    db.compileStatement(sql).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                UploadWorker holder = (UploadWorker) this.target;
                EventStore globalState = (EventStore) holder.eventStore;
                // The pending contexts come from running StoreFunction code 7 through the store's
                // inTransaction, and the result is cast to an iterable of EventContext.
                StoreFunction getAllPendingContexts = new StoreFunction(7);
                Object contextsObj = globalState.inTransaction(getAllPendingContexts);
                Iterable<EventContext> contexts = (Iterable<EventContext>) contextsObj;
                // Each context gets its own upload call with priority 1 and a false flag; an empty
                // result uploads nothing.
                for (EventContext context : contexts) {
                    Builder d = (Builder) holder.uploader;
                    int priority = 1;
                    d.upload(context, priority, false);
                }
                return null;
            }
        }
    }

    /**
     * Forwards a named result and its Bundle to the handler chosen by kind: 0 to the make/model
     * survey, 2 to the survey summary, 11 to vehicle valuation, and anything else with target as a
     * Function0.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                SurveyKnownMakeModelFragment.onMakeModelResult((SurveyKnownMakeModelFragment) this.target, str, bundle);
                return;
            }
            case 2: {
                SurveySummaryFragment.forwardFilterDialogResult((SurveySummaryFragment) this.target, str, bundle);
                return;
            }
            case 11: {
                VehicleValuation.onErrorDialogResult((VehicleValuation) this.target, str, bundle);
                return;
            }
            default: {
                ((WelcomeSurveyActivity.Companion) null).onInfoDialogResult((Function0) this.target, str, bundle);
                return;
            }
        }
    }

    /**
     * Ignores kind and always hands target, as the location screen's binding, to
     * enableSubmitButton.
     */
    @Override
    public void applyLocationBinding() {
        SurveyLocationFragment.enableSubmitButton((FragmentSurveyLocationBinding) this.target);
    }

    /**
     * Returns the user from a UserManager helper: kind 7 applies a Lead, 8 applies payment
     * settings, and any other kind treats target as a Boolean.
     */
    @Override
    public User manipulate(User user) {
        switch (this.kind) {
            case 7:
                return UserManager.applyLeadContactData((Lead) this.target, user);
            case 8:
                return UserManager.applyPaymentSettings((MonthlyPaymentViewModel.PaymentSettings) this.target, user);
            default:
                return UserManager.applyDisableSmartAlerts((Boolean) this.target, user);
        }
    }

    /**
     * Kind 3 recomputes two inset values and notifies callbacks only when either one changed. Any
     * other kind delegates to POBUtils, with target as the reference view.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        switch (this.kind) {
            case 3: {
                InsetsDispatcher holder = (InsetsDispatcher) this.target;
                ArrayList callbacks = holder.callbacks;
                InsetsImpl insetsImpl = insets.impl;

                // Masks 519 and 64 are read with visibility respected and combined by
                // InsetValues.max into the new top value.
                InsetValues statusBars = insetsImpl.getInsets(519);
                InsetValues systemBars = insetsImpl.getInsets(64);
                InsetValues newTop = InsetValues.max(statusBars, systemBars);

                // The same two masks, read ignoring visibility, give the new bottom value.
                InsetValues ime = insetsImpl.getInsetsIgnoringVisibility(519);
                InsetValues systemBars2 = insetsImpl.getInsetsIgnoringVisibility(64);
                InsetValues newBottom = InsetValues.max(ime, systemBars2);

                // Comparing against the stored pair makes repeated identical insets a no-op. The
                // pair is stored before any callback runs, so callbacks that read holder.top or
                // holder.bottom see the new values.
                boolean changed = !(newTop.equals(holder.top) && newBottom.equals(holder.bottom));
                if (changed) {
                    holder.top = newTop;
                    holder.bottom = newBottom;
                    // Groups run from last to first, and so do the callbacks inside each group.
                    // For example, groups [A, B] holding [a1, a2] and [b1] fire b1, then a2, then
                    // a1.
                    int count = callbacks.size();
                    int index = count - 1;
                    while (index >= 0) {
                        CallbackGroup callbackItem = (CallbackGroup) callbacks.get(index);
                        ArrayList innerCallbacks = callbackItem.callbacks;
                        int lastIndex = innerCallbacks.size() - 1;
                        for (int inner = lastIndex; inner >= 0; inner--) {
                            ((InsetsCallback) innerCallbacks.get(inner)).onInsetsChanged(newTop, newBottom);
                        }
                        index--;
                    }
                }
                return insets;
            }
            default: {
                View v = (View) this.target;
                return POBUtils.b(v, view, insets);
            }
        }
    }

    /**
     * Kind 22 sends the overlay data to the interstitial renderer; any other kind sends it to the
     * MRAID renderer.
     */
    @Override
    public void onCTAOverlayDataReceived(POBCTAOverlayData pOBCTAOverlayData) {
        switch (this.kind) {
            case 22: {
                POBInterstitialRenderer.b((POBInterstitialRenderer) this.target, pOBCTAOverlayData);
                return;
            }
            default:
                POBMraidRenderer.c((POBMraidRenderer) this.target, pOBCTAOverlayData);
        }
    }

    /**
     * Ignores the task's outcome. Kind 12 completes the held Intent through TaskAwaiter, 14
     * resolves the pending result with null, and any other kind cancels the ScheduledFuture
     * without interrupting a run already in progress.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 12: {
                TaskAwaiter.completeIntent((Intent) this.target);
                return;
            }
            case 14: {
                ((PendingResult) this.target).completion.trySetResult(null);
                return;
            }
            default: {
                ((ScheduledFuture) this.target).cancel(false);
            }
        }
    }

    /**
     * This callback and the next four ignore kind: each casts target to the matching SDK class and
     * passes it, with any argument, to a static helper on that class.
     */
    @Override
    public void onLandingPageOpened(String landingPageUrl) {
        POBMediaViewRendererHelper.b((POBMediaViewRendererHelper) this.target, landingPageUrl);
    }

    @Override
    public void onMuteStateChange(boolean muted) {
        POBVideoPlayerController.a((POBVideoPlayerController) this.target, muted);
    }

    @Override
    public void onPublisherConfigLoaded(POBPublisherConfig config) {
        POBCacheManager.f((POBCacheManager) this.target, config);
    }

    @Override
    public void onResult(POBNetworkResult pOBNetworkResult) {
        POBDeviceIpUpdaterService.b((POBDeviceIpUpdaterService) this.target, pOBNetworkResult);
    }

    @Override
    public void onTimeout() {
        POBCTAOverlayHandler.c((POBCTAOverlayHandler) this.target);
    }

    /**
     * Counts the held latch down once per call, releasing waiters when it reaches zero, and
     * returns null as the continuation's result.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
