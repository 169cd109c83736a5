/*
 * Gives typed access to a ScrollView-rooted form: three edit views, a submit button, a title, a
 * checkbox, a frame and a text view. Creation goes from inflate to bind. inflate builds the view
 * tree and attaches it only if asked, and bind resolves all eight children by ID in a fixed order,
 * returning a binding only when each one is found. Every field is set once in the private
 * constructor and never changes.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentConfirmInfoBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormEditView authFormEditEmail;

  @NonNull
  public final FormEditView authFormEditName;

  @NonNull
  public final FormEditView authFormEditPhone;

  @NonNull
  public final PillButton authFormSubmitButton;

  @NonNull
  public final FormTitleView authFormTitleView;

  @NonNull
  public final AppCompatCheckBox checkboxOptOut;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  @NonNull
  public final TextView textViewForgotPassword;

  private FragmentConfirmInfoBinding(@NonNull ScrollView rootView,
      @NonNull FormEditView authFormEditEmail, @NonNull FormEditView authFormEditName,
      @NonNull FormEditView authFormEditPhone, @NonNull PillButton authFormSubmitButton,
      @NonNull FormTitleView authFormTitleView, @NonNull AppCompatCheckBox checkboxOptOut,
      @NonNull FrameLayout frameLayoutBottom, @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.authFormEditEmail = authFormEditEmail;
    this.authFormEditName = authFormEditName;
    this.authFormEditPhone = authFormEditPhone;
    this.authFormSubmitButton = authFormSubmitButton;
    this.authFormTitleView = authFormTitleView;
    this.checkboxOptOut = checkboxOptOut;
    this.frameLayoutBottom = frameLayoutBottom;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  /**
   * Returns the ScrollView that bind was given, which is what a caller attaches or uses as its
   * content.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Because there is no parent, the
   * root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater gives the root layout params from parent without attaching it.
   * Attachment then happens through addView only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and the first null breaks out with id still
   * set to that view's ID. The ScrollView cast happens only after all lookups pass, so a wrong
   * root class yields ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentConfirmInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_form_edit_email;
      FormEditView authFormEditEmail = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (authFormEditEmail == null) {
        break missingId;
      }
      id = R.id.auth_form_edit_name;
      FormEditView authFormEditName = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (authFormEditName == null) {
        break missingId;
      }
      id = R.id.auth_form_edit_phone;
      FormEditView authFormEditPhone = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (authFormEditPhone == null) {
        break missingId;
      }
      id = R.id.auth_form_submit_button;
      PillButton authFormSubmitButton = (PillButton) ViewBindings.findChildViewById(rootView, id);
      if (authFormSubmitButton == null) {
        break missingId;
      }
      id = R.id.auth_form_title_view;
      FormTitleView authFormTitleView = (FormTitleView) ViewBindings.findChildViewById(rootView, id);
      if (authFormTitleView == null) {
        break missingId;
      }
      // Example: if the email, name, phone, submit and title lookups pass but this checkbox is
      // absent, the message names the checkbox's resource, and the frame and text lookups never
      // run.
      id = R.id.checkbox_opt_out;
      AppCompatCheckBox checkboxOptOut =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxOptOut == null) {
        break missingId;
      }
      id = R.id.frame_layout_bottom;
      FrameLayout frameLayoutBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottom == null) {
        break missingId;
      }
      id = R.id.text_view_forgot_password;
      TextView textViewForgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      return new FragmentConfirmInfoBinding((ScrollView) rootView, authFormEditEmail,
          authFormEditName, authFormEditPhone, authFormSubmitButton, authFormTitleView,
          checkboxOptOut, frameLayoutBottom, textViewForgotPassword);
    }
    // getResourceName converts the numeric ID to its full resource name for the message. The
    // exception type is NullPointerException even though nothing here is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
