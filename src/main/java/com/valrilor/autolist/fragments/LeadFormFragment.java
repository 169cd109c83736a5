/*
 * Shows a contact-request form for one vehicle. It takes the VIN, vehicle and source page from the
 * arguments, wires the form's submission callbacks, and finishes the host activity with a result
 * once a lead posts. On each submission attempt it also calls the Firebase email sign-in, passing
 * a user-manager handler as the success callback. Flags, post status and typed field texts survive
 * recreation: they are written in onSaveInstanceState, restored in onCreateView and applied in
 * onStart. onStart may ask for contact permissions once per app session; if it doesn't ask, it
 * auto-fills the form directly.
 */
package com.valrilor.autolist.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.activities.AccountSettingsActivity;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.models.LeadPostResult;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.quickpicks.QuickPicksFragment;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.services.leadposting.LeadStatus;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.UserManager$6;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.views.HotCarBannerView;
import com.valrilor.autolist.views.LeadForm;
import com.valrilor.autolist.views.ValidatingField;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Strings;

public class LeadFormFragment extends BaseFragment {

  @BindView(R.id.focus_sink) public View focusSink;
  @BindView(R.id.lead_form) public LeadForm leadForm;
  @BindView(R.id.lead_submission_button) public Button leadSubmissionButton;
  @BindView(R.id.continue_search_button) public View continueSearchButton;
  @BindView(R.id.continue_search_subtitle) public View continueSearchSubtitle;
  @BindView(R.id.hot_car_banner_view) public HotCarBannerView hotCarBannerView;
  public QuickPicksFragmentFactory quickPicksFragmentFactory;

  public String vin;

  public String email;
  public AuthManager authManager;
  /**
   * True from a submission attempt until an error is reported; it drives the button's text and
   * enabled state and survives recreation.
   */
  public boolean leadSubmitted = false;
  /**
   * Starts true and is set true again when the user leaves to change their email, so the next
   * onStart runs autoFill again; it is cleared after autoFill runs there.
   */
  public boolean leadFormNeedsAutoFill = true;
  /**
   * Holds the last status from onStatusChanged; it is saved by enum name and reapplied to the form
   * in onStart.
   */
  public LeadStatus leadPosterStatus = null;
  /**
   * Non-null only after recreation from saved state. Its texts are written into the form on the
   * next onStart, and then it is cleared.
   */
  public Bundle leadFormBundle = null;
  public Vehicle vehicle;
  public String leadSourcePage;
  /**
   * Set on each submission attempt; a non-null value gates the event logging and the quick-picks
   * dialog.
   */
  public Lead submittedLead;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerAutoListComponent component =
        (DaggerAutoListComponent) ((AutoList) AutoList.context).component;
    // The dependencies come from the app-wide component here, so every later use of analytics,
    // userManager or authManager relies on onCreate having run first.
    analytics = component.analyticsProvider.get();

    storage = component.localStorageProvider.get();
    userManager = component.provideUserManagerProvider.get();
    animationUtils = component.provideAnimationUtilsProvider.get();
    authManager = component.provideAuthManagerProvider.get();
    quickPicksFragmentFactory = component.getQuickPicksFragmentFactory();

    // Without arguments, vin, vehicle and leadSourcePage stay null.
    if (getArguments() != null) {
      vin = getArguments().getString("vin");
      vehicle = getArguments().getParcelable("vehicle");
      leadSourcePage = getArguments().getString("leadSourcePage");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_lead_form, container, false);
    unbinder = ButterKnife.bind(this, v);

    // Only the flags and status are restored here; field texts wait in leadFormBundle until
    // onStart.
    if (savedInstanceState != null) {
      leadSubmitted = savedInstanceState.getBoolean("leadSubmitted");
      leadFormNeedsAutoFill = savedInstanceState.getBoolean("leadFormNeedsAutoFill");
      String leadPosterStatusKey = savedInstanceState.getString("leadPosterStatusKey");
      if (leadPosterStatusKey != null) {
        // valueOf throws if the stored name matches no LeadStatus constant; the name comes from
        // onSaveInstanceState.
        leadPosterStatus = LeadStatus.valueOf(leadPosterStatusKey);
      }
      leadFormBundle = savedInstanceState.getBundle("leadFormBundle");

      // After recreation with leadSubmitted true, the button reads "sent" and stays disabled, so
      // the lead cannot be sent a second time.
      boolean showSubmitButton = !leadSubmitted;
      if (leadSubmissionButton != null) {
        leadSubmissionButton.setText(showSubmitButton ? R.string.send_request : R.string.sent);
        leadSubmissionButton.setEnabled(showSubmitButton);
      }
    }

    if (vehicle != null && vehicle.isHot()) {
      hotCarBannerView.show();
    } else {
      hotCarBannerView.setVisibility(View.GONE);
    }

    // Logged on every view creation, including ones that follow recreation.
    EventsLogger.logVinLeadFormAction("vin_lead_form_view", vin, leadSourcePage, vehicle, null);

    return v;
  }

  @Override
  public void onDestroyView() {
    // Detaching both listeners stops the form calling back into this fragment once its views are
    // gone.
    if (leadForm != null) {
      leadForm.leadSubmissionListener = null;
      leadForm.emailChangeClickListener = null;
      for (ValidatingField v : leadForm.leadFormFields) {
        v.onDestroy();
      }
    }
    super.onDestroyView();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Auto-fill lead form with users' contact information
    if (requestCode == 3) {
      if (isAdded() && leadForm != null) {
        leadForm.autoFill();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("leadSubmitted", leadSubmitted);
    outState.putBoolean("leadFormNeedsAutoFill", leadFormNeedsAutoFill);
    // With no status, the key is omitted and restoration leaves leadPosterStatus null.
    if (leadPosterStatus != null) {
      outState.putString("leadPosterStatusKey", leadPosterStatus.name());
    }
    // Reads the bound form directly, so it relies on the view still being bound when state is
    // saved.
    Bundle leadFormBundle = new Bundle();
    leadFormBundle.putString("nameField", leadForm.nameField.getText());
    leadFormBundle.putString("emailField", leadForm.emailField.getText());
    leadFormBundle.putString("phoneField", leadForm.phoneField.getText());
    leadFormBundle.putString("zipField", leadForm.zipField.getText());
    leadFormBundle.putString("msgField", leadForm.messageField.getText().toString());
    outState.putBundle("leadFormBundle", leadFormBundle);
  }

  @Override
  public void onStart() {
    super.onStart();

    leadForm.vin = vin;
    leadForm.vehicle = vehicle;

    // The expand button is shown only while the message field is hidden.
    if (leadForm.messageField.getVisibility() == View.VISIBLE) {
      leadForm.expandMessageButton.setVisibility(View.GONE);
    } else {
      leadForm.expandMessageButton.setVisibility(View.VISIBLE);
    }

    leadForm.setLeadSource("android_" + leadSourcePage);

    // For logged-in users the email field is locked, and its change button leads to the listener
    // set below.
    if (userManager.isLoggedIn()) {
      leadForm.emailField.disableEditAndShowChangeButton();
    }

    leadForm.setLeadSubmissionListener(
        new LeadForm.LeadSubmissionListener() {
          @Override
          public void onLeadSubmissionAttempt(Lead lead) {
            submittedLead = lead;
            if (submittedLead != null) {
              EventsLogger.logVinLeadFormAction(
                  "lead_submission_attempt", vin, leadSourcePage, vehicle, null);
            }
            // The email is kept because the Firebase sign-in below uses it.
            email = lead.getEmail();
            // Only anonymous users pass their current Firebase uid; for everyone else it stays
            // null.
            String existingFirebaseUid = null;
            if (userManager.getUser().isAnonymous()) {
              existingFirebaseUid = authManager.getFirebaseUid();
            }
            // Logged-in users get a UserManager$6 built from the lead. Others get a guest sign-in
            // handler tagged "lead_submission", with no change to their email subscription.
            Client.Handler success =
                userManager.isLoggedIn()
                    ? new UserManager$6(userManager, lead)
                    : userManager.generateUserSignInHandler(
                        "guest", "lead_submission", lead.getEmail(), true, UserManager.EmailSubscription.NO_CHANGE, null);
            Crashlytics.log(
                String.format(
                    "trying to sign in to Firebase after lead submission. Current firebase_uid: %s",
                    existingFirebaseUid));
            authManager.signInToFirebaseWithEmail(
                "lead_submission",
                email,
                existingFirebaseUid,
                success);
            // The button is locked as soon as the attempt starts, before the post outcome is
            // known; onLeadSubmissionError unlocks it.
            leadSubmitted = true;
            if (leadSubmissionButton != null) {
              leadSubmissionButton.setText(R.string.sent);
              leadSubmissionButton.setEnabled(false);
            }
          }

          @Override
          public void onLeadSubmissionSuccess(LeadPostResult leadPostResult) {
            // If the callback arrives after the fragment is detached, nothing happens and the
            // activity is not finished.
            if (!isAdded()) {
              return;
            }
            if (submittedLead != null) {
              EventsLogger.logVinLeadFormAction(
                  "lead_submission_success", vin, leadSourcePage, vehicle, null);
            }
            // For example, a quick-picks-eligible vehicle with a recorded lead opens the dialog; a
            // vehicle that is not eligible finishes at once with isQuickPicks false.
            boolean showQuickPicksDialog =
                vehicle != null && vehicle.getQuickPicksEligible() && submittedLead != null;
            if (showQuickPicksDialog) {
              // The tag lookup stops a second dialog being opened if one is already showing.
              if (!(getParentFragmentManager().findFragmentByTag("QuickPicksDialog")
                  instanceof QuickPicksFragment)) {
                QuickPicksFragmentFactory quickPicksFragmentFactory = LeadFormFragment.this.quickPicksFragmentFactory;
                Lead lead = LeadFormFragment.this.submittedLead;
                QuickPicksFragment quickPicksFragment =
                    new QuickPicksFragment(lead, quickPicksFragmentFactory.presenterFactory);
                // When the dialog's listener fires, finishing is posted to the main looper with
                // isQuickPicks true.
                quickPicksFragment.listener =
                    () -> new Handler(Looper.getMainLooper()).post(() -> finishWithResult(true));
                quickPicksFragment.show(getParentFragmentManager(), "QuickPicksDialog");
              }
            } else {
              // Posting to the main looper makes the finish run on the main thread after this
              // callback returns.
              new Handler(Looper.getMainLooper()).post(() -> finishWithResult(false));
            }
          }

          @Override
          public void onLeadSubmissionError(String errorMessage) {
            if (submittedLead != null) {
              EventsLogger.logVinLeadFormAction(
                  "lead_submission_failure", vin, leadSourcePage, vehicle, errorMessage);
            }
            // This resets the submitted state so the user can send again, and hides the
            // continue-search option that onLeadSubmissionRetry shows.
            leadSubmitted = false;
            if (leadSubmissionButton != null) {
              leadSubmissionButton.setText(R.string.send_request);
              leadSubmissionButton.setEnabled(true);
            }
            if (isAdded()) {
              continueSearchButton.setVisibility(View.GONE);
              continueSearchSubtitle.setVisibility(View.GONE);
            }
          }

          @Override
          public void onLeadSubmissionRetry() {
            if (isAdded()) {
              continueSearchButton.setVisibility(View.VISIBLE);
              continueSearchSubtitle.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onStatusChanged(LeadStatus leadStatus) {
            leadPosterStatus = leadStatus;
          }
        });
    leadForm.setEmailChangeClickListener(
        () -> {
          // Because this flag is set, the next onStart after returning from account settings
          // auto-fills the possibly changed email.
          leadFormNeedsAutoFill = true;
          analytics.trackEvent("login", "change_email_attempt_leadform", null, null);

          Intent i = new Intent(getActivity(), AccountSettingsActivity.class);
          i.putExtra("initiatedPurpose", "editEmail");
          startActivity(i);
        });

    if (leadPosterStatus != null) {
      leadForm.setSubmissionStatus(leadPosterStatus);
    }

    User user = userManager.getUser();

    // Phone-state access is requested only when the user has no phone number and lacks the
    // permission.
    ArrayList<String> permissionsNeeded = new ArrayList<>();
    if (Strings.isNullOrEmpty(user.getPhone())
        && !((AutoList) AutoList.context)
            .checkPermission(Manifest.permission.READ_PHONE_STATE)) {
      permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
    }
    if (user.isAnonymous()
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        && !((AutoList) AutoList.context)
            .checkPermission(Manifest.permission.GET_ACCOUNTS)) {
      // GET_ACCOUNTS is only requested below Android O
      permissionsNeeded.add(Manifest.permission.GET_ACCOUNTS);
      // The prompted flag is set as soon as GET_ACCOUNTS is added, even when the dialog below is
      // skipped.
      AutoList.promptedUserForAccountsPermission = true;
    }
    // If permissions are still missing but this session already prompted, control falls to the
    // else branch, which auto-fills when leadFormNeedsAutoFill is true.
    if (!permissionsNeeded.isEmpty() && !AutoList.promptedUserToAutofillForm) {
      // User has not given us permission to view their contact info
      // Ask them for permission to alleviate form filling
      final String[] permissions = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);
      if (isAdded() && getActivity() != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
            .setTitle(R.string.user_info_permission_title)
            .setMessage(R.string.user_info_permission_rationale)
            .setPositiveButton(
                R.string.ok,
                (dialogInterface, i) -> {
                  if (isAdded()) {
                    EventsLogger.logPermissionsRequested(permissions);
                    // The outcome arrives in onRequestPermissionsResult with request code 3.
                    requestPermissions(permissions, 3);
                  }
                });
        // The dialog has only an OK button and cannot be cancelled, so dismissing it always goes
        // through the system permission request.
        builder.setCancelable(false);
        ViewUtils.showAlertDialog(builder, false);
      }
      // Only show this prompt once per application session
      AutoList.promptedUserToAutofillForm = true;
    } else if (leadFormNeedsAutoFill) {
      // Auto-fill contact information from user's account info
      if (isAdded() && leadForm != null) {
        leadForm.autoFill();
      }
      // The flag is cleared even when auto-fill was skipped because the fragment was not added.
      leadFormNeedsAutoFill = false;
    }

    // This runs after auto-fill, so restored texts replace auto-filled values. Clearing the bundle
    // keeps later starts from overwriting newer edits.
    if (leadFormBundle != null) {
      leadForm.nameField.setText(leadFormBundle.getString("nameField"));
      leadForm.emailField.setText(leadFormBundle.getString("emailField"));
      leadForm.phoneField.setText(leadFormBundle.getString("phoneField"));
      leadForm.zipField.setText(leadFormBundle.getString("zipField"));
      leadForm.messageField.setText(leadFormBundle.getString("msgField"));
      leadFormBundle = null;
    }

    // Moving focus to the sink keeps every input field unfocused when the screen starts.
    focusSink.requestFocus();
  }

  /**
   * Returns RESULT_OK with the VIN and the quick-picks flag; if the fragment has no activity, it
   * does nothing.
   */
  public void finishWithResult(boolean isQuickPicks) {
    if (getActivity() != null) {
      Intent intent = new Intent();
      intent.putExtra("vin", vin);
      intent.putExtra("isQuickPicks", isQuickPicks);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

}
