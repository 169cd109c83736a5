/*
 * Shows the sign-up or log-in choice as an AlertDialog with Google, email, mode-toggle and skip
 * buttons. newInstance packs the optional error, result count, UX context and login-only flag into
 * arguments. onCreate reads them to pick titles and mode and logs a view event, and onCreateDialog
 * builds the views, wires the clicks and shows any pending error once the dialog appears. The host
 * context must implement both listener interfaces. The Google and email buttons dismiss the dialog
 * before calling back into the host.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.databinding.FragmentAuthLoginBinding;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;

/**
 * Prompt for logging in or creating account.
 *
 */
public class AuthLoginFragment extends AuthFormDialogFragment {
  private FormTitleView titleView;
  private PillButton googleButton;

  private PillButton emailButton;
  private MaterialButton loginOrSignInTextView;
  private MaterialButton loginSkipButton;

  /**
   * Set through AuthLoginFragment_MembersInjector and used by setAndAnimateFormViews, so it must
   * be present before the mode toggle is clicked.
   */
  AnimationUtils animationUtils;

  private OnSignInListener onSignInListener;
  private OnAccountClickListener onAccountClickListener;
  private String error;
  private String uxContext;
  /**
   * Read in setViewBindings, which runs from onCreateDialog after onCreate has set this from the
   * arguments.
   */
  private boolean isLoginOnly = false;

  private String createAccountTitle;
  private String createAccountSubtitle;

  public int getAnimationStyle() {
    return R.style.initial_auth_dialog_animation;
  }

  @Override
  public void handleBackPressed() {
    closeDialog();
  }

  /**
   * Back presses and the skip button both end here. The dialog is dismissed even after state is
   * saved, then the host's onSkip runs if the fragment is still added.
   */
  private void closeDialog() {
    this.dismissAllowingStateLoss();
    onSkipButtonClicked();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both interfaces are required of the same context, which is stored twice under the two types;
    // any other host fails attach with a RuntimeException.
    if (context instanceof OnSignInListener && context instanceof OnAccountClickListener) {
      onSignInListener = (OnSignInListener) context;
      onAccountClickListener = (OnAccountClickListener) context;
    } else {
      throw new RuntimeException(context.toString() +
        " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoList.getApp().getComponent().inject(this);
    // Set to true on every creation of this fragment; nothing in this class resets it.
    AutoList.promptedUserToLogIn = true;

    // These are the sign-up defaults. A result count in the arguments replaces both with the
    // welcome-survey texts.
    createAccountTitle = getContext().getString(R.string.sign_up_title);
    createAccountSubtitle = getContext().getString(R.string.sign_up_subtitle);

    if (getArguments() != null) {
      error = getArguments().getString("error");
      uxContext = getArguments().getString("uxContext");
      String numberOfSearchResults = getArguments().getString("numberOfSearchResults");
      // Set title subtitle text for sign up/log in if this is from welcome survey
      if (numberOfSearchResults != null) {
        // The count string is passed as a format argument to the title resource; the subtitle
        // takes none.
        createAccountTitle = getContext().getString(
          R.string.welcome_survey_auth_title, numberOfSearchResults);
        createAccountSubtitle = getContext().getString(
          R.string.welcome_survey_auth_subtitle);
      }

      // Login-only also forces the static AuthManager.isNewUser to false. Nothing here sets
      // it back to true.
      if (getArguments().getBoolean("isLoginOnly")) {
        isLoginOnly = true;
        AuthManager.isNewUser = false;
      }
    }

    // uxContext stays null when there are no arguments or the key is absent, and is sent as is.
    analytics.trackEvent("login", "auth_login_prompt_view", uxContext, null);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // setViewBindings must run before the builder because it sets dialogRootView, the view the
    // AlertDialog shows.
    FragmentAuthLoginBinding binding = FragmentAuthLoginBinding.inflate(inflater);
    setViewBindings(binding);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(dialogRootView);

    final Dialog dialog = builder.create();
    // Outside taps do not close the prompt, so it leaves only through back, skip, or the Google
    // and email buttons.
    dialog.setCanceledOnTouchOutside(false);
    // Set custom dialog animation style
    dialog.getWindow().getAttributes().windowAnimations = getAnimationStyle();

    // Waiting for the show event means dialogRootView is on screen when the error snackbar is
    // anchored to it.
    dialog.setOnShowListener(this::showPendingError);

    return dialog;
  }

  private void showPendingError(DialogInterface dialog) {
    // Show the error passed in the arguments, if any
    String errorToDisplay = error;
    if (errorToDisplay != null) {
      showErrorSnackBar(errorToDisplay);
    }
  }

  /**
   * For creating a new instance to display only for sign in if requested
   * @param error Error text to display from failed authentication (optional)
   * @param numberOfSearchResults Number of vehicles found in welcome survey (optional)
   * @param uxContext Context where the login prompt occurred
   * @param isLoginOnly Whether only the login option should be shown
   */
  public static AuthLoginFragment newInstance(String error, String numberOfSearchResults,
    String uxContext, boolean isLoginOnly) {

    // The keys written here must match the ones onCreate reads; null strings go in and come back
    // as null.
    AuthLoginFragment fragment = new AuthLoginFragment();

    Bundle args = new Bundle();
    args.putString("error", error);
    args.putString("numberOfSearchResults", numberOfSearchResults);
    args.putString("uxContext", uxContext);
    args.putBoolean("isLoginOnly", isLoginOnly);

    fragment.setArguments(args);

    return fragment;
  }

  private void setAndAnimateFormViews() {
    // The fade-out and fade-in share this duration, read from an integer resource.
    int animationDuration = getActivity().getResources().getInteger(
      R.integer.auth_views_fade_animation_time);

    animationUtils.fadeViewsOut(animationDuration, titleView, googleButton, emailButton);

    setFormViews();

    animationUtils.fadeViewsIn(animationDuration, titleView, googleButton, emailButton);
  }

  @Override
  public void setFormViews() {
    // Reads the static AuthManager.isNewUser, which is shared across instances and flipped by
    // onAuthFormToggleClick.
    if (AuthManager.isNewUser) {
      titleView.setTitle(createAccountTitle);
      titleView.setSubtitle(createAccountSubtitle);
      googleButton.setText(R.string.sign_up_google);
      emailButton.setText(R.string.sign_up_email);

      loginOrSignInTextView.setText(R.string.already_have_an_account);
    } else {
      titleView.setTitle(R.string.sign_in_title);
      titleView.setSubtitle(R.string.sign_in_subtitle);
      googleButton.setText(R.string.login_google);
      emailButton.setText(R.string.login_email);

      loginOrSignInTextView.setText(R.string.or_create_an_account);
    }
  }

  @Override
  public void setLoading(boolean shouldShow) {}

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so clicks after detach skip the host callbacks.
    onSignInListener = null;
    onAccountClickListener = null;
  }

  private void onAuthFormToggleClick() {
    // Flips shared static state, so later screens reading isNewUser see the new mode.
    AuthManager.isNewUser = !AuthManager.isNewUser;
    setAndAnimateFormViews();
  }

  private void onSkipButtonClicked() {
    // onSkip is called only while the fragment is attached, because onDetach nulls the listener.
    if (isAdded()) {
      onSignInListener.onSkip();
    }
  }
  
  private void setViewBindings(FragmentAuthLoginBinding binding) {
    titleView = binding.authFormTitleView;
    googleButton = binding.buttonSignLogInGoogle;
      // The Google and email clicks dismiss the dialog before notifying the host. The toggle click
      // keeps the dialog open and only redraws the form.
      googleButton.setOnClickListener(view -> onGoogleSignInClick());

    emailButton = binding.buttonSignLogInEmail;
      emailButton.setOnClickListener(view -> onEmailSignInClick());

    loginOrSignInTextView = binding.textViewLoginOrSignIn;
      loginOrSignInTextView.setOnClickListener(
        view -> onAuthFormToggleClick());

    loginSkipButton = binding.loginSkipButton;
      loginSkipButton.setOnClickListener(view -> closeDialog());

    dialogRootView = binding.getRoot();

    // INVISIBLE rather than GONE keeps the space of the hidden toggle and divider, so the layout
    // does not shift.
    if (isLoginOnly) {
      loginOrSignInTextView.setVisibility(View.INVISIBLE);
      binding.divider.setVisibility(View.INVISIBLE);
    }
  }

  private void onEmailSignInClick() {
    this.dismissAllowingStateLoss();
    if (onAccountClickListener != null) {
      onAccountClickListener.onAccountClick();
    }
  }

  private void onGoogleSignInClick() {
    this.dismissAllowingStateLoss();
    if (onSignInListener != null) {
      onSignInListener.onGoogleSignIn();
    }
  }

  /**
   * Callback interface for form selection.
   */
  public interface OnAccountClickListener {
    void onAccountClick();
  }

  /**
   * Callback interface for sign in navigation.
   */
  public interface OnSignInListener {
    void onGoogleSignIn();
    void onSkip();
  }
}
