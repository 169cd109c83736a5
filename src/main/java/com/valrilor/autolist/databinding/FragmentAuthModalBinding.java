/*
 * Collects the eighteen child views of R.layout.fragment_auth_modal into typed final fields.
 * inflate builds the tree from that layout and delegates to bind, which looks up each child by id
 * in a fixed order and casts it to its declared class. Only when every lookup succeeds does bind
 * call the private constructor. Otherwise it stops at the first missing view, reports its resource
 * name through Checks.fail and returns null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormTextInputView;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views present when bind ran.
 */
public final class FragmentAuthModalBinding {
  /**
   * The ConstraintLayout at the top of the layout; returned by getRoot and never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authConflictErrorMessage;

  @NonNull
  public final Space authContentSpacer;

  @NonNull
  public final ALButton authLogInButton;

  @NonNull
  public final ScrollView authScrollView;

  @NonNull
  public final ImageView autolistTextLogo;

  @NonNull
  public final ConstraintLayout bottomViews;

  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a cast;
   * orDivider and selectedIndicator are handled the same way.
   */
  @NonNull
  public final View divider;

  /**
   * emailField and passwordInput share the FormTextInputView class but have separate ids, each
   * checked on its own.
   */
  @NonNull
  public final FormTextInputView emailField;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final TextView loginSelector;

  @NonNull
  public final View orDivider;

  @NonNull
  public final TextView orText;

  @NonNull
  public final FormTextInputView passwordInput;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final AppCompatCheckBox sendEmailOptInCheckbox;

  @NonNull
  public final TextView signupSelector;

  /**
   * Takes the root followed by the children in alphabetical order of field name, the same order
   * bind looks them up.
   */
  private FragmentAuthModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authConflictErrorMessage, @NonNull Space authContentSpacer,
      @NonNull ALButton authLogInButton, @NonNull ScrollView authScrollView,
      @NonNull ImageView autolistTextLogo, @NonNull ConstraintLayout bottomViews,
      @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull FormTextInputView emailField, @NonNull TextView forgotPasswordButton,
      @NonNull MaterialButton googleLoginButton, @NonNull TextView loginSelector,
      @NonNull View orDivider, @NonNull TextView orText,
      @NonNull FormTextInputView passwordInput, @NonNull View selectedIndicator,
      @NonNull AppCompatCheckBox sendEmailOptInCheckbox, @NonNull TextView signupSelector) {
    this.rootView = rootView;
    this.authConflictErrorMessage = authConflictErrorMessage;
    this.authContentSpacer = authContentSpacer;
    this.authLogInButton = authLogInButton;
    this.authScrollView = authScrollView;
    this.autolistTextLogo = autolistTextLogo;
    this.bottomViews = bottomViews;
    this.closeButton = closeButton;
    this.divider = divider;
    this.emailField = emailField;
    this.forgotPasswordButton = forgotPasswordButton;
    this.googleLoginButton = googleLoginButton;
    this.loginSelector = loginSelector;
    this.orDivider = orDivider;
    this.orText = orText;
    this.passwordInput = passwordInput;
    this.selectedIndicator = selectedIndicator;
    this.sendEmailOptInCheckbox = sendEmailOptInCheckbox;
    this.signupSelector = signupSelector;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the modal's layout and binds it; attaching, if requested, happens before binding, and
   * the lookups run under the new root either way.
   */
  public static FragmentAuthModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view returned here is the layout's own top view
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_auth_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, so when several views are missing the one
   * reported is the earliest in that order, e.g. authConflictErrorMessage before signupSelector.
   */
  public static FragmentAuthModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break skips straight to the report after this block, so no later lookup runs once one
    // fails.
    missingId: {
      id = R.id.authConflictErrorMessage;
      TextView authConflictErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authConflictErrorMessage == null) {
        break missingId;
      }

      id = R.id.authContentSpacer;
      Space authContentSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (authContentSpacer == null) {
        break missingId;
      }

      id = R.id.authLogInButton;
      ALButton authLogInButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (authLogInButton == null) {
        break missingId;
      }

      id = R.id.authScrollView;
      ScrollView authScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (authScrollView == null) {
        break missingId;
      }

      id = R.id.autolistTextLogo;
      ImageView autolistTextLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autolistTextLogo == null) {
        break missingId;
      }

      id = R.id.bottomViews;
      ConstraintLayout bottomViews = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailField;
      FormTextInputView emailField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      MaterialButton googleLoginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.loginSelector;
      TextView loginSelector = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginSelector == null) {
        break missingId;
      }

      id = R.id.orDivider;
      View orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      FormTextInputView passwordInput = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.sendEmailOptInCheckbox;
      AppCompatCheckBox sendEmailOptInCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sendEmailOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.signupSelector;
      TextView signupSelector = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signupSelector == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups; a root of another class passes the
      // lookups and then throws ClassCastException, while a missing child is reported first.
      return new FragmentAuthModalBinding((ConstraintLayout) rootView, authConflictErrorMessage,
          authContentSpacer, authLogInButton, authScrollView, autolistTextLogo, bottomViews,
          closeButton, divider, emailField, forgotPasswordButton, googleLoginButton, loginSelector,
          orDivider, orText, passwordInput, selectedIndicator, sendEmailOptInCheckbox,
          signupSelector);
    }
    // getResources on the root view resolves id, which still holds the last id assigned before the
    // break; the label and this local share the name missingId but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resolved name, e.g. the prefix followed by a
    // name ending in id/passwordInput when that view is absent.
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Callers must expect null here if Checks.fail does not end the call.
    return null;
  }
}
