/*
 * Runs the email step of authentication as a dialog that switches between three forms. Sign-up or
 * login is chosen by the static AuthManager.isNewUser flag, and a password-reset form is entered
 * through the forgot-password link. Submitting checks the password locally and the email
 * optionally through a remote check. It then either forwards the credentials to the hosting
 * OnEmailInteractionListener or asks authManager to send a reset email. isResetPasswordMode is the
 * shared state that setFormViews, submit and back handling all branch on, and it is saved and
 * restored with the field contents across recreation.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.databinding.FragmentEmailAccountBinding;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.validations.PasswordValidationKt;
import com.valrilor.autolist.utils.validations.ValidationResponse;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;
import com.google.common.base.Strings;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import androidx.appcompat.app.AlertDialog;

/**
 * A {@link AuthFormDialogFragment} subclass to handle both the email log in and email create
 * account flows.
 */
public class EmailAccountFragment extends AuthFormDialogFragment {
  /**
   * Set by the forgot-password link and cleared by back press or a successful reset. Each change
   * is followed by setFormViews so the layout matches the mode.
   */
  private boolean isResetPasswordMode = false;
  private OnEmailInteractionListener createAccountListener;
  private FormTitleView title;
  private FormEditView emailEditView;
  private FormEditView passwordEditView;
  private AppCompatCheckBox optOutCheckBox;
  private PillButton submitButton;
  private TextView forgotPasswordTextView;
  private String uxContext;

  /**
   * Creates a new instance of this fragment.
   *
   * @param uxContext the analytical context describing where in the app user was when they
   *                  initiated the sign in, used for reporting
   * @return A new instance of fragment EmailAccountFragment.
   */
  public static EmailAccountFragment newInstance(
      String uxContext,
      boolean isLoginOnly) {
    EmailAccountFragment fragment = new EmailAccountFragment();
    Bundle args = new Bundle();
    args.putString("uxContext", uxContext);
    // isLoginOnly is not read in onCreate; handleBackPressed reads it straight from the arguments
    // to hand back to AuthLoginFragment.
    args.putBoolean("isLoginOnly", isLoginOnly);
    fragment.setArguments(args);
    return fragment;
  }

  public int getAnimationStyle() {
    return R.style.subsequent_auth_dialog_animation;
  }

  /**
   * Switches the layout to the reset form without clearing the email field, so an address already
   * typed carries over.
   */
  private void onForgotPasswordClick() {
    isResetPasswordMode = true;
    setFormViews();
  }

  /**
   * In reset mode only the email matters and the password is ignored. Otherwise both must pass,
   * and sign-up versus login follows AuthManager.isNewUser.
   */
  private void onSubmitAfterValidation(
      String email,
      String password,
      boolean isEmailValid,
      boolean isPasswordValid) {
    if (isResetPasswordMode) {
      if (isEmailValid) {
        resetUserPassword(email);
      } else {
        emailEditView.setError(
            getString(R.string.invalid_email)
        );
        setLoading(false);
      }
    } else {
      if (createAccountListener != null) {
        if (isEmailValid && isPasswordValid) {
          if (AuthManager.isNewUser) {
            // The opt-out checkbox is inverted into an opt-in flag, so leaving it unchecked sends
            // optIn as true.
            createAccountListener.onEmailCreateAccountClick(
                email,
                password,
                !optOutCheckBox.isChecked()
            );
          } else {
            createAccountListener.onEmailLoginClick(email, password);
          }
        } else {
          // Which message a failed password gets depends on its length. An existing user
          // submitting an empty field sees invalid_password, while a new user whose non-empty
          // entry fails isValidPassword sees weak_password.
          passwordEditView.setError(
              isPasswordValid ?
              null :
              getString(
                  password.length() > 0 ?
                  R.string.weak_password :
                  R.string.invalid_password
              )
          );
          emailEditView.setError(
              isEmailValid ?
              null :
              getString(R.string.invalid_email)
          );
          setLoading(false);
        }
      }
    }
  }

  private void onSubmitButtonClick() {
    // Returns early once the fragment is no longer added, before any view or loading state is
    // touched.
    if (!isAdded())
      return;
    setLoading(true);
    ViewUtils.INSTANCE.hideKeyboard(dialogRootView);
    // email and password are held as effectively final locals because the asynchronous validation
    // callback below reads them.
    String email = emailEditView.getText();
    String password = passwordEditView.getText();
    // New users must meet the full password rules from isValidPassword, while existing users only
    // need a non-empty entry.
    boolean isPasswordValid = AuthManager.isNewUser ?
                              PasswordValidationKt.isValidPassword(password) :
                              password.length() > 0;
    // When the field asks for remote validation, the submit continues inside the callback. A null
    // response and any API failure both count as a valid email, so the remote check can only
    // reject on an explicit invalid result.
    if (emailEditView.shouldValidateEmail()) {
      emailEditView.validateEmail(new Client.Handler<ValidationResponse>() {
        @Override
        public void onSuccess(ValidationResponse response) {
          boolean isEmailValid = (response == null) || response.getValid();
          onSubmitAfterValidation(email, password, isEmailValid, isPasswordValid);
        }

        @Override
        public void onFailure(final @NonNull Client.ApiError error) {
          // Ignore any validation errors.
          onSubmitAfterValidation(email, password, true, isPasswordValid);
        }
      });
    } else {
      onSubmitAfterValidation(email, password, true, isPasswordValid);
    }
  }

  /**
   * Prefill the email field with preexisting email or set the focus to the email field if user's
   * email isn't available.
   */
  private void prefillEmailAndRequestFocus() {
    // Focus defaults to the email field. With a non-empty saved email the field is filled and
    // focus moves to the password instead.
    View viewToFocus = emailEditView;
    String savedEmail = userManager.getSavedEmail();
    if (emailEditView != null && !Strings.isNullOrEmpty(savedEmail)) {
      emailEditView.setText(savedEmail);
      viewToFocus = passwordEditView;
    }
    viewToFocus.requestFocus();
  }

  private void resetUserPassword(String email) {
    // The event is tracked before the request is sent, whether or not the reset later succeeds.
    analytics.trackEvent("login", "reset_password", uxContext, null);
    authManager.resetUserPassword(email, task -> {
      // The reset completes asynchronously, so the callback stops if the fragment was removed
      // meanwhile, and setLoading is then not reached.
      if (!isAdded()) return;
      if (task.isSuccessful()) {
        // On success the form returns to its login or sign-up layout with focus on the password. A
        // confirmation alert is then shown, which closes on OK.
        isResetPasswordMode = false;
        setFormViews();
        passwordEditView.requestFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.reset_password_dialog_title);
        builder.setMessage(R.string.reset_password_dialog_message);
        builder.setPositiveButton(R.string.ok, (dialogInterface, which) -> dialogInterface.dismiss());
        ViewUtils.INSTANCE.showAlertDialog(builder, false);
      } else if (task.getException() instanceof FirebaseAuthInvalidUserException) {
        showErrorSnackBar(getString(R.string.email_not_found));
      } else {
        showErrorSnackBar(getString(R.string.generic_failure_try_again));
      }
      // Reached on every outcome while the fragment is still added, ending the loading state set
      // in onSubmitButtonClick.
      setLoading(false);
    });
  }

  @Override
  public void handleBackPressed() {
    // In reset mode, back only leaves that mode and clears the password field. Otherwise the
    // dialog is replaced by the login chooser, passing on isLoginOnly with false as the default.
    if (isResetPasswordMode) {
      isResetPasswordMode = false;
      setFormViews();
      passwordEditView.setText(null);
    } else {
      dismissAllowingStateLoss();
      AuthLoginFragment.newInstance(
          null,
          null,
          uxContext,
          requireArguments().getBoolean("isLoginOnly", false)
      ).show(getParentFragmentManager(), "dialog");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Saved state takes precedence over prefilling. The keys read here must match those written in
    // onSaveInstanceState, including the isForgoPasswordtMode spelling.
    if (savedInstanceState != null) {
      emailEditView.setText(savedInstanceState.getString("userEmail"));

      if (savedInstanceState.getBoolean("isForgoPasswordtMode")) {
        isResetPasswordMode = true;
        setFormViews();
      } else {
        // The password is restored only outside reset mode, where its field is shown.
        passwordEditView.setText(savedInstanceState.getString("userPassword"));

        // togglePasswordMask is called only when the saved field was unmasked.
        if (!savedInstanceState.getBoolean("hidePassword")) {
          passwordEditView.togglePasswordMask();
        }
      }
    } else {
      // With no saved state, the saved email is prefilled and focus placed instead.
      prefillEmailAndRequestFocus();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching to a host that does not implement the listener throws a RuntimeException.
    if (context instanceof OnEmailInteractionListener) {
      createAccountListener = (OnEmailInteractionListener) context;
    } else {
      throw new RuntimeException(context + " must implement OnEmailInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      uxContext =
          getArguments().getString("uxContext");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    FragmentEmailAccountBinding binding =
        FragmentEmailAccountBinding.inflate(LayoutInflater.from(getActivity()));
    // Views are bound only here; setFormViews, setLoading and the restore in onActivityCreated all
    // use these fields.
    title = binding.authFormTitleView;
    emailEditView = binding.authFormEditEmail;
    passwordEditView = binding.authFormEditPassword;
    submitButton = binding.authFormSubmitButton;
    optOutCheckBox = binding.checkboxOptOut;
    forgotPasswordTextView = binding.textViewForgotPassword;

    forgotPasswordTextView.setOnClickListener(view -> onForgotPasswordClick());
    binding.authFormSubmitButton.setOnClickListener(view -> onSubmitButtonClick());

    dialogRootView = binding.getRoot();
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(dialogRootView);
    final Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().getAttributes().windowAnimations = getAnimationStyle();

    // Resize the dialog when the soft keyboard is shown
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    return dialog;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // With the listener cleared, the non-reset submit path does nothing after detach.
    createAccountListener = null;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("userEmail", emailEditView.getText());
    // The typed password is kept in the saved-state bundle together with its mask state, so
    // onActivityCreated can restore both.
    outState.putString("userPassword", passwordEditView.getText());
    outState.putBoolean("hidePassword", passwordEditView.isPasswordMasked());
    outState.putBoolean("isForgoPasswordtMode", isResetPasswordMode);
  }

  /**
   * The layout depends on isResetPasswordMode and AuthManager.isNewUser. Reset mode does not
   * touch the opt-out checkbox's visibility.
   */
  @Override
  public void setFormViews() {
    if (isResetPasswordMode) {
      title.setTitle(R.string.reset_password_title);
      title.setSubtitle(R.string.reset_password_subtitle);
      title.setSubtitleVisible(true);
      passwordEditView.setVisibility(View.GONE);
      submitButton.setText(R.string.reset_password);
      // INVISIBLE keeps the link's layout space in reset mode, whereas the sign-up branch uses
      // GONE to remove it.
      forgotPasswordTextView.setVisibility(View.INVISIBLE);
    } else {
      title.setSubtitleVisible(false);
      passwordEditView.setVisibility(View.VISIBLE);
      if (AuthManager.isNewUser) {
        title.setTitle(R.string.sign_up_title);
        submitButton.setText(R.string.create_account);
        optOutCheckBox.setVisibility(View.VISIBLE);
        forgotPasswordTextView.setVisibility(View.GONE);
      } else {
        title.setTitle(R.string.sign_in_title);
        submitButton.setText(R.string.login_log_in);
        optOutCheckBox.setVisibility(View.GONE);
        forgotPasswordTextView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void setLoading(boolean shouldShow) {
    submitButton.setLoading(shouldShow);
  }

  public interface OnEmailInteractionListener {
    void onEmailLoginClick(String email, String password);

    void onEmailCreateAccountClick(String email, String password, boolean optIn);
  }
}
