/*
 * Gives typed access to the views of a login-choice screen whose root is a ScrollView: a title,
 * two sign-in buttons, a divider and two text buttons. inflate builds the layout and hands the new
 * root to bind. bind looks up each child by ID and either returns a complete binding or throws an
 * exception naming the first missing view. getRoot returns that ScrollView for the caller to
 * place.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentAuthLoginBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormTitleView authFormTitleView;

  @NonNull
  public final PillButton buttonSignLogInEmail;

  @NonNull
  public final PillButton buttonSignLogInGoogle;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton loginSkipButton;

  /**
   * Same ScrollView as rootView. It is set by a cast rather than by a lookup, so it can never be
   * missing.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton textViewLoginOrSignIn;

  private FragmentAuthLoginBinding(@NonNull ScrollView rootView,
      @NonNull FormTitleView authFormTitleView, @NonNull PillButton buttonSignLogInEmail,
      @NonNull PillButton buttonSignLogInGoogle, @NonNull View divider,
      @NonNull MaterialButton loginSkipButton, @NonNull ScrollView root,
      @NonNull MaterialButton textViewLoginOrSignIn) {
    this.rootView = rootView;
    this.authFormTitleView = authFormTitleView;
    this.buttonSignLogInEmail = buttonSignLogInEmail;
    this.buttonSignLogInGoogle = buttonSignLogInGoogle;
    this.divider = divider;
    this.loginSkipButton = loginSkipButton;
    this.root = root;
    this.textViewLoginOrSignIn = textViewLoginOrSignIn;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until someone adds
   * it.
   */
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, and then adds
   * the root by hand when attachToParent is true. A null parent is allowed only when
   * attachToParent is false; otherwise addView throws.
   */
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ScrollView. Any other class causes a ClassCastException at the cast
   * below, after the first five lookups have run.
   */
  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_form_title_view;
      FormTitleView authFormTitleView = (FormTitleView) ViewBindings.findChildViewById(rootView, id);
      if (authFormTitleView == null) {
        break missingId;
      }
      id = R.id.button_sign_log_in_email;
      PillButton buttonSignLogInEmail = (PillButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSignLogInEmail == null) {
        break missingId;
      }
      id = R.id.button_sign_log_in_google;
      PillButton buttonSignLogInGoogle = (PillButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSignLogInGoogle == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.login_skip_button;
      MaterialButton loginSkipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginSkipButton == null) {
        break missingId;
      }
      // The cast sits between lookups, so a missing title or button is reported before a wrong
      // root type is found.
      ScrollView root = (ScrollView) rootView;
      id = R.id.text_view_login_or_sign_in;
      MaterialButton textViewLoginOrSignIn =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginOrSignIn == null) {
        break missingId;
      }

      return new FragmentAuthLoginBinding((ScrollView) rootView, authFormTitleView,
          buttonSignLogInEmail, buttonSignLogInGoogle, divider, loginSkipButton, root,
          textViewLoginOrSignIn);
    }
    // id holds the last ID tried, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
