/*
 * Binds a block of shared user form fields whose root is a LinearLayout holding four
 * FormTextInputView inputs under the email, name, phone and zip ids. bind finds the four by id in
 * that order, stopping at the first one not present and naming it through Checks.fail. Once all
 * are found, the root itself is cast and stored both as rootView and as userFormSharedFields, so
 * getRoot and that field return the same object.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class UserFormSharedFieldsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormTextInputView leadFormEmailLayout;

  @NonNull
  public final FormTextInputView leadFormNameLayout;

  @NonNull
  public final FormTextInputView leadFormPhoneLayout;

  @NonNull
  public final FormTextInputView leadFormZipLayout;

  /**
   * Same object as rootView: it is the layout's root, not a child found by id.
   */
  @NonNull
  public final LinearLayout userFormSharedFields;

  private UserFormSharedFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull FormTextInputView leadFormEmailLayout,
      @NonNull FormTextInputView leadFormNameLayout,
      @NonNull FormTextInputView leadFormPhoneLayout,
      @NonNull FormTextInputView leadFormZipLayout,
      @NonNull LinearLayout userFormSharedFields) {
    this.rootView = rootView;
    this.leadFormEmailLayout = leadFormEmailLayout;
    this.leadFormNameLayout = leadFormNameLayout;
    this.leadFormPhoneLayout = leadFormPhoneLayout;
    this.leadFormZipLayout = leadFormZipLayout;
    this.userFormSharedFields = userFormSharedFields;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFormSharedFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is cast to FormTextInputView, so a view of another type under one of these ids
      // throws ClassCastException rather than being reported as missing.
      id = R.id.lead_form_email_layout;
      FormTextInputView leadFormEmailLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormEmailLayout == null) {
        break missingId;
      }

      id = R.id.lead_form_name_layout;
      FormTextInputView leadFormNameLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormNameLayout == null) {
        break missingId;
      }

      id = R.id.lead_form_phone_layout;
      FormTextInputView leadFormPhoneLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormPhoneLayout == null) {
        break missingId;
      }

      id = R.id.lead_form_zip_layout;
      FormTextInputView leadFormZipLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (leadFormZipLayout == null) {
        break missingId;
      }

      // No lookup is made for userFormSharedFields because ViewBindings.findChildViewById only
      // searches below the root, and the root is the view that fills this role.
      LinearLayout userFormSharedFields = (LinearLayout) rootView;

      return new UserFormSharedFieldsBinding((LinearLayout) rootView, leadFormEmailLayout,
          leadFormNameLayout, leadFormPhoneLayout, leadFormZipLayout, userFormSharedFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
