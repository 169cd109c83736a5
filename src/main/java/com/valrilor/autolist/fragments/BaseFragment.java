/*
 * Shared base for the app's fragments: it fills its injected helpers in onCreate and provides
 * common helpers for login prompts, snackbars, phone calls, dialogs and place-autocomplete
 * results. Login flows start AuthModalActivity for a result with request code 2, 3 or 4, and
 * onActivityResult routes recognised login results to the onLoginSuccessful and onLoginCancel
 * hooks that subclasses override. Every snackbar helper stores what it shows in one shared field,
 * which onStop dismisses. App-wide flags on AutoList suppress some login prompts once set.
 */
package com.valrilor.autolist.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.events.AppEvent;
import com.valrilor.autolist.core.analytics.events.EngagementEvent;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.location.PlaceAutocompleteResult;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

import androidx.appcompat.app.AlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.snackbar.Snackbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the most recently rendered snackbar so onStop and the favorite close action can
     * dismiss it; it is never reset to null.
     */
    private Snackbar snackbar;
    @Inject public Analytics analytics;
    @Inject protected UserManager userManager;
    @Inject FeatureFlagsManager baseFeatureFlagsManager;
    @Inject protected AnimationUtils animationUtils;
    @Inject protected SnackbarUtils snackbarUtils;
    @Inject protected FirebaseCrashlytics crashlytics;
    @Inject protected LocalStorage storage;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the callback only logs the outcome, so a granted permission
     * does not by itself place a call.
     */
    public ActivityResultLauncher callPhonePermissionResultHandler =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> logPermissionRequestResult(granted, Manifest.permission.CALL_PHONE));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected fields stay null until this line, so subclasses must call super.onCreate before
        // using analytics, userManager or the other helpers.
        AutoList.getApp().getComponent().inject(this);
    }

    /**
     * Sends the same AppEvent shape either way, with the permission name as the second argument
     * and only the action text differing between granted and denied.
     */
    public void logPermissionRequestResult(Boolean granted, String permission) {
        if (granted) {
            analytics.trackEvent(
                    new AppEvent(
                            "",
                            permission,
                            "permission_granted",
                            Collections.emptyMap()));
        } else {
            analytics.trackEvent(
                    new AppEvent(
                            "",
                            permission,
                            "permission_denied",
                            Collections.emptyMap()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that BaseActivity recognises as login requests are handled; any other
        // request code is ignored here.
        if (BaseActivity.isLoginRequest(requestCode)) {
            if (resultCode == Activity.RESULT_OK) {
                if (isAdded() && getView() != null) {
                    // Posting defers the badge refresh to the view's message queue, and the guard
                    // skips it when the fragment has no view to post to.
                    getView().post(this::updateBottomBarBadges);
                }

                // A result with no Intent still reaches onLoginSuccessful, just with null extras.
                Bundle extras = (data != null) ? data.getExtras() : null;
                onLoginSuccessful(requestCode, extras);
            } else {
                onLoginCancel();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissSnackbar();
    }

    public void updateBottomBarBadges() {
        // Outside a BaseActivity host this does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).updateBottomBarBadges();
        }
    }

    /**
     * Matches by reference: for layouts [a, b, c] with b to show, b is faded in and a and c become
     * GONE; null entries are skipped, and nothing changes while the fragment is not added.
     */
    public void setVisibleLayout(View layoutToShow, View[] layouts) {
        if (isAdded()) {

            for (View layout : layouts) {
                if (layout == layoutToShow) {
                    animationUtils.fadeViewIn(layout);
                } else if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            }
        }
    }

    private Intent createLoginIntent(String requestedTerm) {
        return AuthModalActivity.Companion.newIntent(requireActivity(), requestedTerm);
    }

    /**
     * Returns false without prompting once the app-wide promptedUserToLogIn flag is set; this
     * method reads the flag but does not set it.
     */
    public boolean promptLoginIfNecessary(String requestedTerm) {
        if (AutoList.promptedUserToLogIn) {
            return false;
        }
        return promptLoginIfLoggedOut(requestedTerm);
    }

    // Called when login was successful
    public void onLoginSuccessful(int requestCode, Bundle bundle) {}

    // Called when login is cancelled
    public void onLoginCancel() {}

    /**
     * Returns true only when the user is anonymous and the fragment is attached, launching login
     * with request code 2; a signed-in user gets false.
     */
    public boolean promptLoginIfLoggedOut(String requestedTerm) {
        if (userManager.isAnonymous()) {
            if (isAdded()) {
                startActivityForResult(createLoginIntent(requestedTerm), 2);
                return true;
            }
        }
        return false;
    }

    // SAVED SEARCH ALERTS
    private void promptLoginForAlert(String requestedTerm, int requestCode) {
        if (isAdded()) {
            AutoList.promptedUserToLogInForAlert = true;
            startActivityForResult(createLoginIntent(requestedTerm), requestCode);
        }
    }

    /**
     * Uses request code 4 and no requested term, so a subclass can tell this flow apart from codes
     * 2 and 3.
     */
    public void promptLoginForAlertSettings() {
        if (isAdded()) {
            startActivityForResult(
                    createLoginIntent(null), 4);
        }
    }

    public void promptSimpleLoginForAlert(String requestedTerm) {
        // Prompts at most once while the app-wide alert flag stays set; promptLoginForAlertCreate
        // below ignores that flag and always prompts with code 3.
        if (!AutoList.promptedUserToLogInForAlert) {
            promptLoginForAlert(requestedTerm, 2);
        }
    }

    public void promptLoginForAlertCreate(String requestedTerm) {
        promptLoginForAlert(requestedTerm, 3);
    }

    // PLACES AUTOCOMPLETE
    public interface OnPlaceAutocompleteResultListener {
        void onPlaceResult(Address address);
    }

    /**
     * Listens on the parent fragment manager with this fragment as lifecycle owner, so results
     * arrive only while it is active; registering again replaces the earlier listener for the same
     * key.
     */
    public final void registerPlaceAutocompleteResultListener(
            OnPlaceAutocompleteResultListener listener) {
        getParentFragmentManager()
                .setFragmentResultListener(
                        "place_autocomplete_result",
                        this,
                        (requestKey, bundle) -> {
                            PlaceAutocompleteResult result = PlaceAutocompleteResult.INSTANCE;
                            // Converts the result bundle back into an Address before handing it to
                            // the caller's listener.
                            Address decodedAddress = result.addressFromBundle(bundle);
                            listener.onPlaceResult(decodedAddress);
                        });
    }

    // ================== ================ ==================
    // ================== Snackbar render ==================
    // ================== ================ ==================

    public void renderDefaultSnackbar(int resId, int multiplier) {
        // Every render helper draws only while resumed and stores the result in the shared field,
        // so a snackbar shown here is dismissed when the fragment stops.
        if (isResumed()) {
            snackbar = snackbarUtils.renderSnackbar(getView(), resId, multiplier, null);
        }
    }

    public void renderAlertCreatedSnackbar() {
        if (isResumed()) {
            snackbar = snackbarUtils.renderAlertCreatedSnackbar(getView());
        }
    }

    public void renderAlertUpdatedSnackbar() {
        if (isResumed()) {
            snackbar = snackbarUtils.renderAlertUpdatedSnackbar(getView());
        }
    }

    public void renderLoginSuccessfulSnackbar() {
        if (isResumed()) {
            snackbar = snackbarUtils.renderLoginSuccessfulSnackbar(getView());
        }
    }

    public void renderConnectionErrorSnackbar() {
        if (isResumed()) {
            snackbar = snackbarUtils.renderConnectionErrorSnackbar(getView());
        }
    }

    public void renderRedSnackbar(String message, int duration) {
        if (isResumed()) {
            snackbar = snackbarUtils.renderRedSnackbar(getView(), message, duration);
        }
    }

    public void renderFirstFavoriteSnackbar(String searchSessionId) {
        if (isResumed()) {
            // The close action is attached only when a snackbar was actually created.
            Snackbar favoriteSnackbar = snackbarUtils.renderFirstFavoriteSnackbar(getView());
            snackbar = favoriteSnackbar;
            if (favoriteSnackbar != null) {
                View.OnClickListener closeListener =
                        (view) -> {
                            // Logs the close tap with the given search session id, then dismisses
                            // whatever snackbar the shared field holds at tap time.
                            analytics.trackEvent(
                                    new EngagementEvent(
                                            searchSessionId,
                                            "favorite_snackbar",
                                            "close_tap",
                                            Collections.emptyMap()));
                            if (snackbar != null) {
                                snackbar.dismiss();
                            }
                        };
                // Set up the "close" action on the snackbar's action button
                favoriteSnackbar.setAction(R.string.close, closeListener);
            }
        }
    }

    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    // ================== =============== ==================
    // ================== Phone intent ==================
    // ================== =============== ==================

    public void handlePhoneIntent(String number, boolean requestPermission) {
        if (isAdded()) {
            // Join the parts around each "x" in the number with commas
            String[] numberBits = number.split("x");
            String processedNumber;
            // Worked case: "555-1234x89" splits into ["555-1234", "89"] and becomes "555-1234,89";
            // "123x" splits into just ["123"] because trailing empty parts are dropped, so it is
            // kept unchanged.
            if (numberBits.length == 1) {
                processedNumber = number;
            } else {
                processedNumber =
                        String.join("" + ',', Arrays.asList(numberBits));
            }

            String action;
            boolean hasPermission;
            // On a device with telephony, a granted CALL_PHONE permission places the call
            // directly; otherwise the dialer opens with the number filled in, unless a permission
            // request is wanted.
            if (getActivity()
                    .getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                hasPermission = AutoList.getApp().checkPermission(Manifest.permission.CALL_PHONE);
                if (hasPermission) {
                    action = Intent.ACTION_CALL;
                } else if (requestPermission) {
                    analytics.trackEvent(
                            new AppEvent(
                                    "",
                                    Manifest.permission.CALL_PHONE,
                                    "permission_requested",
                                    Collections.emptyMap()));
                    // Returns after launching the request, so no call or dialer starts from this
                    // invocation.
                    callPhonePermissionResultHandler.launch(Manifest.permission.CALL_PHONE);
                    return;
                } else {
                    action = Intent.ACTION_DIAL;
                }
            } else {
                // Without telephony hardware the permission is never checked and only the dialer
                // is attempted.
                action = Intent.ACTION_DIAL;
            }
            Intent intent = new Intent(action);
            intent.setData(Uri.parse("tel:" + processedNumber));

            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
                return;
            }

            // If we couldn't find an app to handle the intent, open a dialog with the phone number
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.contact_phone_number);
            // Shows the number as passed in, not the comma-joined form used in the tel: URI.
            builder.setMessage(number);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            // The dialog is built either way but shown only while the fragment is resumed.
            if (isResumed()) {
                ViewUtils.INSTANCE.showAlertDialog(builder, true);
            }
        }
    }

    /** Shows the dialog under the tag "dialog", which the filter screens look their open dialog up by. */
    public boolean launchDialog(DialogFragment dialog) {
        return launchDialog(dialog, "dialog");
    }

    /**
     * Returns false when the fragment is not both added and resumed, or when a fragment with the
     * same tag already exists, which keeps a second tap from stacking duplicate dialogs.
     */
    public boolean launchDialog(DialogFragment dialog, String tag) {
        if (isAdded() && isResumed()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(fragmentManager, tag);
                return true;
            }
        }
        return false;
    }

}
