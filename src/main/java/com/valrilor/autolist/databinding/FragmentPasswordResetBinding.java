/*
 * Wraps the nine required views of the password-reset screen, found under a root the caller has
 * already built, in one object of final fields. Callers pass that root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only if every lookup returned a
 * view; otherwise it reports the first missing id through Checks.fail. The root is cast to
 * ConstraintLayout and kept in a private field.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordResetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autolistTextLogo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FormTextInputView emailField;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView passwordResetDescription;

  @NonNull
  public final TextView passwordResetTitle;

  @NonNull
  public final TextView resendEmailButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ALButton submitButton;

  private FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autolistTextLogo, @NonNull ImageView closeButton,
      @NonNull FormTextInputView emailField, @NonNull TextView errorMessage,
      @NonNull TextView passwordResetDescription, @NonNull TextView passwordResetTitle,
      @NonNull TextView resendEmailButton, @NonNull ScrollView scrollView,
      @NonNull ALButton submitButton) {
    this.rootView = rootView;
    this.autolistTextLogo = autolistTextLogo;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.errorMessage = errorMessage;
    this.passwordResetDescription = passwordResetDescription;
    this.passwordResetTitle = passwordResetTitle;
    this.resendEmailButton = resendEmailButton;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  /**
   * Lookups run in field order and stop at the first null. Example: if only resendEmailButton is
   * absent, the first six lookups succeed, id equals R.id.resendEmailButton when the break fires,
   * and the message names that entry.
   */
  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autolistTextLogo;
      ImageView autolistTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (autolistTextLogo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      // findChildViewById is generic, so the cast to FormTextInputView happens at this assignment.
      // A view with this id but a different class throws ClassCastException here rather than
      // returning null.
      FormTextInputView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.passwordResetDescription;
      TextView passwordResetDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetDescription == null) {
        break missingId;
      }

      id = R.id.passwordResetTitle;
      TextView passwordResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetTitle == null) {
        break missingId;
      }

      id = R.id.resendEmailButton;
      TextView resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ALButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root cast fails with ClassCastException
      // if the top-level view is not a ConstraintLayout.
      return new FragmentPasswordResetBinding((ConstraintLayout) rootView, autolistTextLogo,
          closeButton, emailField, errorMessage, passwordResetDescription, passwordResetTitle,
          resendEmailButton, scrollView, submitButton);
    }
    // id still holds the last id tried, so the name comes from the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
