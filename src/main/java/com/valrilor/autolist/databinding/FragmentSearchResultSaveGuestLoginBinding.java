/*
 * Binds the guest save-search form: title and subtitle, a logo, name and email inputs, an email
 * checkbox, and save, skip and close controls. The only factory is bind, which takes a view tree
 * that is already inflated. It looks up ten children by ID in a fixed order and builds the
 * instance only if every one is found. A missing ID ends the lookups, and its resource name goes
 * to Checks.fail.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultSaveGuestLoginBinding {
  /**
   * Stored as the view passed to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ScrollView container;

  /**
   * Must be a Material checkbox; a plain CheckBox under this ID fails the cast in bind.
   */
  @NonNull
  public final MaterialCheckBox emailCheckBox;

  /**
   * Both input fields are typed as the app's FormTextInputView; a view of any other class under
   * these IDs fails the cast in bind.
   */
  @NonNull
  public final FormTextInputView emailField;

  @NonNull
  public final FormTextInputView fullNameField;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ALButton saveSearchButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all ten views present.
   */
  private FragmentSearchResultSaveGuestLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ScrollView container,
      @NonNull MaterialCheckBox emailCheckBox, @NonNull FormTextInputView emailField,
      @NonNull FormTextInputView fullNameField, @NonNull ImageView logo,
      @NonNull ALButton saveSearchButton, @NonNull TextView skipButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.emailCheckBox = emailCheckBox;
    this.emailField = emailField;
    this.fullNameField = fullNameField;
    this.logo = logo;
    this.saveSearchButton = saveSearchButton;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentSearchResultSaveGuestLoginBinding bind(@NonNull View rootView) {
    // The last ID attempted; after a break it identifies the missing view.
    int id;
    // The order of lookups decides which view is named when several are missing: if both logo and
    // title are absent, logo is reported because it is checked first.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emailCheckBox;
      MaterialCheckBox emailCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBox == null) {
        break missingId;
      }

      id = R.id.emailField;
      FormTextInputView emailField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.fullNameField;
      FormTextInputView fullNameField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (fullNameField == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.saveSearchButton;
      ALButton saveSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout; a different root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentSearchResultSaveGuestLoginBinding((ConstraintLayout) rootView, closeButton,
          container, emailCheckBox, emailField, fullNameField, logo, saveSearchButton, skipButton,
          subtitle, title);
    }
    // The message reads "Missing required view with ID: " followed by the resource name, for
    // example package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
