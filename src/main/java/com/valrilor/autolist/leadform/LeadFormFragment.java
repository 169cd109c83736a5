/*
 * Hosts the lead form screen. It reads the VIN, vehicle and source page from its arguments, shows
 * the hot car banner for hot vehicles, and wires the form to a listener that starts a sign-in from
 * the lead and finishes the host activity with a result. onCreateView only stores saved flags,
 * status and form contents; onStart then applies them through setUpLeadForm, once the view exists.
 * Any status change from the form posts a finish to the main thread, returning the VIN, source
 * page, submitted lead and a quick-picks flag.
 */
package com.valrilor.autolist.leadform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.core.analytics.events.PageViewEvent;
import com.valrilor.autolist.databinding.FragmentLeadFormBinding;
import com.valrilor.autolist.fragments.BaseFragment;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.services.leadposting.LeadStatus;
import com.valrilor.autolist.views.HotCarBannerView;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LeadFormFragment extends BaseFragment {
    private LeadForm leadForm;
    private HotCarBannerView hotCarBannerView;
    private View focusSink;
    private String leadSourcePage;
    private String vin;
    private Vehicle vehicle;
    /**
     * Set once a submission is attempted and carried across recreation through the saved state.
     */
    private boolean leadSubmitted = false;
    /**
     * Stays true until the form has been either restored or auto-filled once, so later onStart
     * calls leave what the user typed alone.
     */
    private boolean leadFormNeedsAutoFill = true;
    /**
     * Last status reported by the form; saved by enum name and reapplied to a fresh form in
     * setUpLeadForm.
     */
    private LeadStatus leadPosterStatus = null;
    private Lead submittedLead;

    @Inject
    FirebaseSignInUseCase firebaseSignInUseCase;

    /**
     * Form contents restored in onCreateView; the next setUpLeadForm applies and clears it so it
     * is used only once.
     */
    @Nullable
    private Bundle leadFormBundle = null;

    private void autoFillLeadForm() {
        // Skips auto-fill when the fragment is detached or the view has not been inflated yet.
        if (isAdded() && this.leadForm != null) {
            this.leadForm.autoFill();
        }
    }

    private void finishLeadFormSubmission(boolean isQuickPicks) {
        // Posting defers the finish until the current form callback has returned, and runs it on
        // the main thread wherever the status came from.
        new Handler(Looper.getMainLooper()).post(() -> {
            finishWithResult(isQuickPicks);
        });
    }

    private Intent getVinIntent() {
        Intent intent = new Intent();
        return intent.putExtra("vin", vin);
    }

    private void finishWithResult(boolean quickPicks) {
        // Does nothing once the fragment is detached, so a late posted finish is dropped.
        if (getActivity() != null) {
            Intent returnIntent = getVinIntent()
                    .putExtra("isQuickPicks", quickPicks)
                    .putExtra("leadSourcePage", leadSourcePage)
                    .putExtra("leadKey", submittedLead);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * These argument keys must match the ones read back in onCreate.
     */
    public static LeadFormFragment newInstance(String vin, Vehicle vehicle, @NonNull String leadSourcePage) {
        LeadFormFragment fragment = new LeadFormFragment();
        Bundle args = new Bundle();

        args.putString("vin", vin);
        args.putParcelable("vehicle", vehicle);
        args.putString("leadSourcePage", leadSourcePage);

        fragment.setArguments(args);
        return fragment;
    }

    private void renderHotCarBanner() {
        // Show hot car banner when lead form is first shown.
        if (this.vehicle != null && this.vehicle.isHot()) {
            this.hotCarBannerView.show();
        } else {
            this.hotCarBannerView.hide();
        }
    }

    private void setUpLeadForm() {
        this.leadForm.setLeadParams(this.vin, this.vehicle, this.leadSourcePage, false);

        if (this.userManager.isLoggedIn()) {
            this.leadForm.disableEmailEdit();
        }

        this.leadForm.setLeadSubmissionListener(new LeadForm.LeadSubmissionListener() {
            @Override
            public void onLeadSubmissionAttempt(@NotNull Lead requestedLead) {
                submittedLead = requestedLead;
                firebaseSignInUseCase.signInWithLead(requestedLead);
                leadSubmitted = true;
            }

            @Override
            public void onStatusChanged(@NonNull LeadStatus newStatus) {
                leadPosterStatus = newStatus;
                // Quick-picks is true only if a vehicle was passed in and a submission was
                // attempted; a status arriving before any attempt leaves submittedLead null and
                // gives false.
                finishLeadFormSubmission(vehicle != null && submittedLead != null);
            }
        });

        // Reapplies a status restored from saved state, since a newly inflated form starts without
        // one.
        if (leadPosterStatus != null) {
            this.leadForm.setSubmissionStatus(leadPosterStatus);
        }

        // A restored bundle takes precedence over auto-fill, and both paths clear the auto-fill
        // flag so user edits survive later onStart calls.
        if (this.leadFormBundle != null) {
            this.leadForm.fromBundle(leadFormBundle);
            this.leadFormBundle = null;
            this.leadFormNeedsAutoFill = false;
        } else if (this.leadFormNeedsAutoFill) {
            autoFillLeadForm();
            this.leadFormNeedsAutoFill = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before setUpLeadForm uses firebaseSignInUseCase.
        AutoList.getApp().getComponent().inject(this);

        if (getArguments() != null) {
            this.vin = getArguments().getString("vin");
            this.vehicle = getArguments().getParcelable("vehicle");
            this.leadSourcePage = getArguments().getString("leadSourcePage");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentLeadFormBinding binding = FragmentLeadFormBinding.inflate(inflater, container, false);
        leadForm = binding.leadForm;
        hotCarBannerView = binding.hotCarBannerView;
        focusSink = binding.focusSink;

        // Restored values are only stored here; they reach the form in onStart, after the view is
        // built.
        if (savedInstanceState != null) {
            this.leadSubmitted = savedInstanceState.getBoolean("leadSubmitted");
            this.leadFormNeedsAutoFill = savedInstanceState.getBoolean("leadFormNeedsAutoFill");
            String leadPosterStatusName = savedInstanceState.getString("leadPosterStatusKey");
            if (leadPosterStatusName != null) {
                // valueOf throws on a name that is not a LeadStatus constant; the name stored here
                // comes from leadPosterStatus.name() in onSaveInstanceState.
                this.leadPosterStatus = LeadStatus.valueOf(leadPosterStatusName);
            }
            this.leadFormBundle = savedInstanceState.getBundle("leadFormBundle");
        }

        renderHotCarBanner();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (this.leadForm != null) {
            // Lets the form release its own resources before the view hierarchy is torn down.
            this.leadForm.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("leadSubmitted", this.leadSubmitted);
        outState.putBoolean("leadFormNeedsAutoFill", this.leadFormNeedsAutoFill);
        if (this.leadPosterStatus != null) {
            outState.putString("leadPosterStatusKey", this.leadPosterStatus.name());
        }
        // The form contents are saved on every save, so a recreated view restores typed input
        // instead of auto-filling.
        outState.putBundle("leadFormBundle", this.leadForm.toBundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: the listener is registered again each time, but the restored bundle
        // or auto-fill is applied only on the first start after view creation.
        setUpLeadForm();
        // After setup, focus goes to the sink view rather than to a form field.
        focusSink.requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged on every view creation, including recreation after a configuration change.
        HashMap<String, Object> pageView = new HashMap<>();
        pageView.put("category", "lead-form");
        pageView.put("action", "display");
        pageView.put("label", "page_view");
        pageView.put("value", new HashMap<String, Object>());
        pageView.put("owner", "autolist-mobile");

        analytics.trackEvent(
                new PageViewEvent(
                        this.leadSourcePage,
                        "page_view",
                        pageView,
                        "lead_form")
        );
    }
}
