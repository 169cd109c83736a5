/*
 * Hosts the vehicle detail page for search screens, either in a pane beside the result list when
 * the layout is split or by starting VdpActivity. The last viewed vehicle (its vin and, when
 * known, its Vehicle) plus the result set id and search uuid are kept across recreation through
 * the saved state bundle, and are passed to the shared VdpViewModel or put into the intent.
 * Fragment results from the detail fragment, image carousel, lead form and notification prompt are
 * routed to handlers. A submitted lead reloads the view model and tells the subclass's list
 * fragment which vin changed.
 */
package com.valrilor.autolist.baseactivities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.events.AppEvent;
import com.valrilor.autolist.core.analytics.events.EngagementEvent;
import com.valrilor.autolist.leadform.LeadFormBottomSheet;
import com.valrilor.autolist.onboarding.PricingDetailsFragment;
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.vdp.ImageCarouselFragment;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.vdp.VdpFragment;
import com.valrilor.autolist.vdp.VdpViewModel;

import java.util.Collections;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlin.reflect.KClass;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.result.ActivityResultLauncher;
import com.google.common.base.Strings;

/**
 * Receives card clicks and contact taps from the vehicle list adapter, and the dismissal of the
 * one-tap lead dialog; subclasses supply the list fragment and the page name used in analytics.
 */
public abstract class SplitVdpActivity extends BaseActivity implements BaseVehicleAdapter.OnSearchVehicleInteractionListener, OneTapLeadFragment.DismissListener {
    /**
     * Search context for the detail page: null unless a subclass sets it, saved and restored under
     * fixed keys, then given to the view model on split-screen clicks or sent as intent extras.
     */
    protected String resultSetId = null;
    protected String searchUuid = null;
    protected VdpViewModel vdpViewModel;
    protected LocalStorage storage;
    protected Analytics analytics;
    protected FeatureFlagsManager featureFlagsManager;

    /**
     * A non-null value makes setUpSplitScreenVdp reopen this vehicle, either in the pane or in
     * VdpActivity.
     */
    private String lastViewedVin;
    /**
     * Reset to null by the vin-only transition, so the detail page then has only the vin to load
     * from.
     */
    private Vehicle lastViewedSearchVehicle;
    /**
     * Detail fragment in detail_fragment_container; it stays null until it is found by id or
     * created here.
     */
    protected VdpFragment vdpFragment;

    /**
     * These fields are filled by SplitVdpActivity_MembersInjector during the inject call in
     * onCreate and are null before it.
     */
    VdpViewModel.Factory vdpViewModelFactory;
    GetLeadContactDataUseCase getLeadContactDataUseCase;
    LeadTrackingBuilder leadTrackingBuilder;
    OneTapLeadFragmentFactory oneTapLeadFragmentFactory;

    /**
     * Registered during field initialization so that registration happens before the activity is
     * started, which the activity result API requires.
     */
    public final ActivityResultLauncher<String> notificationsPermissionResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> onNotificationPermissionResult(isGranted)
            );

    /**
     * Lets the list fragment redraw the card for a vin after a lead is sent; the vin may be null.
     */
    public interface HasSearchVehicles {
        void notifySearchVehicleChanged(@Nullable String vin);
    }

    /**
     * May return null; refreshFragments checks for that before notifying.
     */
    public abstract HasSearchVehicles getSearchVehiclesFragment();
    public abstract String getPageName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the ViewModelProvider is built, because vdpViewModelFactory is only set
        // by this injection.
        AutoList.getApp().getComponent().inject(this);

        // Obtain the VdpViewModel from the view model store under its default key
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, vdpViewModelFactory, defaultExtras);
        // The key is built the same way the key-less ViewModelProvider.get builds it, so any
        // default-key lookup of VdpViewModel in this activity's store gets this same instance.
        KClass modelClass = Reflection.getOrCreateKotlinClass(VdpViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Matches the library's own check; getQualifiedName is null only for local or anonymous
        // classes.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        vdpViewModel = (VdpViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        // Keys here must match those written in onSaveInstanceState, or the restored values come
        // back null.
        if (savedInstanceState != null) {
            lastViewedVin = savedInstanceState.getString("lastViewedVin");
            lastViewedSearchVehicle = savedInstanceState.getParcelable("lastViewedSearchVehicle");
            resultSetId = savedInstanceState.getString("result_set_id_key");
            searchUuid = savedInstanceState.getString("search_uuid_key");
        }

        // With this activity as lifecycle owner, each listener only receives results while the
        // activity is started and is removed when it is destroyed.
        getSupportFragmentManager()
                .setFragmentResultListener(
                        "notificationPermissionRequestKey",
                        this,
                        (requestKey, result) -> {
                            launchNotificationPermissionRequest(requestKey, result);
                        }
                );

        // Listen for actions from VdpFragment
        getSupportFragmentManager()
                .setFragmentResultListener(
                        "vdp_fragment_request_key",
                        this,
                        buildVdpFragmentResultListener()
                );

        getSupportFragmentManager()
                .setFragmentResultListener(
                        "image_carousel_fragment_request_key",
                        this,
                        (requestKey, result) -> {
                            handleImageCarouselResult(requestKey, result);
                        }
                );

        // Generic Lead form
        getSupportFragmentManager()
                .setFragmentResultListener(
                        "lead_form_bottom_sheet_result",
                        this,
                        (requestKey, result) -> {
                            handleLeadSubmittedResult(requestKey, result);
                        }
                );
    }

    private FragmentResultListener buildVdpFragmentResultListener() {
            return (requestKey, result) -> handleVdpFragmentResult(requestKey, result);
    }

    @Override
    public void onFeeButtonClick(Vehicle vehicle) {
        // Opens the pricing breakdown for this vehicle as a dialog tagged "pricing_details".
        PricingDetailsFragment.Companion.newInstance(vehicle).show(getSupportFragmentManager(), "pricing_details");
    }

    /**
     * Reloads the detail view model and updates the list card for vin; a null vin is passed
     * through unchanged.
     */
    public void onLeadSubmitted(String vin) {
        refreshFragments(vin);
    }

    private void handleLeadSubmittedResult(String requestKey, Bundle result) {
        // A missing flag reads as false, so the refresh only runs when the form reports a lead.
        if (result.getBoolean("lead_submitted")) {
            onLeadSubmitted(result.getString("vin"));
        }
    }

    private void handleImageCarouselResult(String requestKey, Bundle result) {
        boolean leadSubmittedOnImage = result.getBoolean("image_carousel_lead_submitted_key");
        if (leadSubmittedOnImage) {
            String vin = result.getString("image_carousel_lead_vin_key");
            refreshFragments(vin);
        }
    }

    /**
     * Actions other than the two known ones are ignored. The click index defaults to -1 when
     * absent, so no carousel opens. For example, an index of 3 opens the carousel at image 3.
     */
    private void handleVdpFragmentResult(String requestKey, Bundle result) {
        if ("vdp_fragment_request_key".equals(requestKey)) {
            final String action = result.getString("fragment_action_key");

            if ("action_image_click".equals(action)) {
                int position = result.getInt("image_click_index", -1);
                if (position >= 0) {
                    showFullScreenImageCarouselFragment(position);
                }
            } else if ("action_lead_submitted".equals(action)) {
                String vin = result.getString("submitted_vin");
                refreshFragments(vin);
            }
        }
    }

    private void refreshFragments(@Nullable String vin) {
        // The view model is reloaded whether or not the split pane is showing.
        vdpViewModel.refreshVehicle();
        if (getSearchVehiclesFragment() != null) {
            getSearchVehiclesFragment().notifySearchVehicleChanged(vin);
        }
    }

    /**
     * Adds the carousel above the current layout in fullscreenImageFragmentContainer, with no tag.
     */
    private void showFullScreenImageCarouselFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fullscreenImageFragmentContainer,
                ImageCarouselFragment.Companion.newInstance(position), null);
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        // Stores the same four values that onCreate reads back.
        super.onSaveInstanceState(saveState);
        saveState.putString("lastViewedVin", lastViewedVin);
        saveState.putParcelable("lastViewedSearchVehicle", lastViewedSearchVehicle);
        saveState.putString("result_set_id_key", resultSetId);
        saveState.putString("search_uuid_key", searchUuid);
    }

    @Override
    public void onSearchVehicleClick(Vehicle vehicle, Integer position) {
        // In split screen there is no intent, so the search context and list position go to the
        // view model first. In full screen they travel as extras in routeToVdpActivity.
        if (ViewUtils.INSTANCE.isSrpSplitScreen()) {
            vdpViewModel.setResultSetId(this.resultSetId);
            vdpViewModel.setSearchUuid(this.searchUuid);
            vdpViewModel.setLastViewedPosition(position);
        }
        this.executeVdpTransition(vehicle, position);
    }

    @Override
    public void onSearchVehicleContact(Vehicle vehicle) {
        // Vehicles that accept leads get the one-tap dialog when saved contact data exists and the
        // flag does not hide it, or else the lead form. Other vehicles open their detail page and
        // refresh the list.
        String vehicleVin = vehicle.getVin();

        if (vehicle.getAcceptsLeads()) {
            // A non-null result from execute() means saved contact data exists for a one-tap lead.
            if (this.getLeadContactDataUseCase.execute() != null && !this.featureFlagsManager.getHideOneTapContactFlow()) {
                oneTapLeadFragmentFactory.instantiate(vehicle, getPageName())
                        .show(getSupportFragmentManager(), "dialog");

                this.analytics.trackEvent(
                        new EngagementEvent(getPageName(), "listing_card",
                                "one_tap_contact_tap", vehicle.getTrackingParams()));

            } else {
                showLeadFormDialog(vehicle, vehicleVin);
            }
        } else {
            // Opens this vehicle's detail; its vin is also used for the list refresh.
            this.executeVdpTransition(vehicle, null);
            refreshFragments(vehicleVin);
        }

        // Sent on every branch; the category is the page name plus "_interaction", e.g. "search"
        // gives "search_interaction".
        this.analytics.trackEvent(
                getPageName() + "_interaction", "email_button_click", null, null);
    }

    @Override
    public void onOneTapFragmentDismiss(boolean leadSubmitted, String vin) {
        // A dismissal without a submitted lead changes nothing.
        if (leadSubmitted) {
            onLeadSubmitted(vin);
        }
    }

    public void refreshSplitFragments(@Nullable Vehicle vehicle) {
        // Has no effect outside split screen; a null vehicle refreshes with a null vin.
        if (ViewUtils.INSTANCE.isSrpSplitScreen()) {
            String vin = null;
            if (vehicle != null) {
                vin = vehicle.getVin();
            }
            refreshFragments(vin);
        }
    }

    private void launchNotificationPermissionRequest(@NonNull String requestKey,
            @NonNull Bundle result) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.notificationsPermissionResultLauncher
                    .launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    private void onNotificationPermissionResult(Boolean isGranted) {
        // Recorded before the analytics event, whether the user granted or denied.
        this.storage.markHasRespondedNotificationPermissionPrompt();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isGranted) {
                this.analytics.trackEvent(new AppEvent("", "android.permission.POST_NOTIFICATIONS", "permission_granted", Collections.EMPTY_MAP));
            } else {
                this.analytics.trackEvent(new AppEvent("", "android.permission.POST_NOTIFICATIONS", "permission_denied", Collections.EMPTY_MAP));
            }
        }
    }

    public void setUpSplitScreenVdp() {
        // Looks the fragment up by id first so one restored after recreation is reused. For
        // example, when the activity comes back in a narrow layout with a vin set, the vehicle
        // opens in VdpActivity with no list position.
        if (ViewUtils.INSTANCE.deviceSupportsSplitSrp()) {
            this.vdpFragment = (VdpFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment_container);

            if (this.lastViewedVin != null && !ViewUtils.INSTANCE.isSrpSplitScreen()) {
                // not in split screen, but a vehicle was viewed: open it in the full screen VDP
                routeToVdpActivity(null);
            } else if (this.lastViewedVin != null && ViewUtils.INSTANCE.isSrpSplitScreen()) {
                // if we're currently in split screen and we still have a lastVinViewed,
                // set the vdp to the last viewed vehicle
                checkForFragmentAndSetData();
            } else if (findViewById(R.id.detail_fragment_container) != null) {
                createEmptyVdpFragment();
            }
        }
    }

    /**
     * Adds a new fragment only when none exists or it is not attached, then always loads the last
     * viewed vehicle into the view model.
     */
    private void checkForFragmentAndSetData() {
        if (this.vdpFragment == null || !this.vdpFragment.isAdded()) {
            this.vdpFragment = new VdpFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction f = fragmentManager.beginTransaction();
            f.add(
                    R.id.detail_fragment_container,
                    this.vdpFragment,
                    VdpFragment.class.getName());
            f.commit();
        }
        this.vdpViewModel.initialize(this.lastViewedVin, this.lastViewedSearchVehicle);
    }

    /**
     * Shows an empty detail pane; the view model is not initialized here, so the pane has no
     * vehicle until a transition sets one.
     */
    private void createEmptyVdpFragment() {
        if (this.vdpFragment == null) {
            this.vdpFragment = new VdpFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction f = fragmentManager.beginTransaction();
            f.add(
                    R.id.detail_fragment_container,
                    this.vdpFragment,
                    VdpFragment.class.getName());
            f.commit();
        }
    }

    public void setVdpToLastViewedVehicle() {
        // Reload the shown VDP with the last viewed vehicle, if there is one
        if (vdpFragment != null && this.lastViewedVin != null) {
            vdpViewModel.initialize(this.lastViewedVin, this.lastViewedSearchVehicle);
        }
    }

    /**
     * Entry point when only a vin is known: it clears the stored Vehicle and passes no list
     * position.
     */
    public void executeVdpTransition(String vdpVin) {
        this.lastViewedVin = vdpVin;
        this.lastViewedSearchVehicle = null;
        executeVdpTransition((Integer) null);
    }

    /**
     * Stores both the vehicle and its vin before routing, so vehicle must not be null.
     */
    public void executeVdpTransition(Vehicle vehicle, Integer recyclerPosition) {
        this.lastViewedSearchVehicle = vehicle;
        this.lastViewedVin = vehicle.getVin();
        executeVdpTransition(recyclerPosition);
    }

    /**
     * Both public overloads end here once lastViewedVin and lastViewedSearchVehicle are set.
     */
    private void executeVdpTransition(Integer recyclerPosition) {
        if (ViewUtils.INSTANCE.isSrpSplitScreen()) {
            checkForFragmentAndSetData();
        } else {
            routeToVdpActivity(recyclerPosition);
        }
    }

    /**
     * Sends the stored vehicle, search context and list position; any of them may be null.
     */
    private void routeToVdpActivity(Integer recyclerPosition) {
        Intent intent = new Intent(this, VdpActivity.class);
        intent.putExtra("vin_key", this.lastViewedVin);
        intent.putExtra("search_vehicle_key", this.lastViewedSearchVehicle);
        intent.putExtra("result_set_id_key", this.resultSetId);
        intent.putExtra("search_uuid_key", this.searchUuid);
        intent.putExtra("position_in_adapter_key", recyclerPosition);
        startActivity(intent);
    }

    /**
     * Only replaces the vin, leaving any stored Vehicle in place, unlike
     * executeVdpTransition(String).
     */
    public void setLastViewedVin(String lastViewedVin) {
        this.lastViewedVin = lastViewedVin;
    }

    private void showLeadFormDialog(Vehicle vehicle, String vehicleVin) {
        // A null or empty vin logs an error and records it in Crashlytics, and no lead form is
        // shown.
        if (Strings.isNullOrEmpty(vehicleVin)) {
            Timber.e("Attempted to start lead form with null vin");
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("Attempted to start lead form with null vin")
            );
        } else {
            LeadFormBottomSheet.Companion
                    .newInstance(vehicle, getPageName(), false)
                    .show(getSupportFragmentManager(), "dialog");
        }
    }
}
