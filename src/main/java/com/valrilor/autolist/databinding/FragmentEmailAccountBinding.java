/*
 * Gives typed access to a ScrollView-rooted email form: two edit views, a submit button, a title,
 * a checkbox, a frame and a text view. inflate builds the tree and passes its root to bind. bind
 * resolves the seven children by ID and returns a fully populated binding whose fields never
 * change, or throws an exception naming the first view that was not found.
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

public final class FragmentEmailAccountBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormEditView authFormEditEmail;

  @NonNull
  public final FormEditView authFormEditPassword;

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

  private FragmentEmailAccountBinding(@NonNull ScrollView rootView,
      @NonNull FormEditView authFormEditEmail, @NonNull FormEditView authFormEditPassword,
      @NonNull PillButton authFormSubmitButton, @NonNull FormTitleView authFormTitleView,
      @NonNull AppCompatCheckBox checkboxOptOut, @NonNull FrameLayout frameLayoutBottom,
      @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.authFormEditEmail = authFormEditEmail;
    this.authFormEditPassword = authFormEditPassword;
    this.authFormSubmitButton = authFormSubmitButton;
    this.authFormTitleView = authFormTitleView;
    this.checkboxOptOut = checkboxOptOut;
    this.frameLayoutBottom = frameLayoutBottom;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  /**
   * Returns the ScrollView given to bind, the object callers attach.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is unattached and the caller must add it
   * somewhere.
   */
  @NonNull
  public static FragmentEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so layout params come from parent when one is
   * given. The root is then added by hand only when attachToParent is true, which needs a non-null
   * parent or addView fails.
   */
  @NonNull
  public static FragmentEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id naming
   * that view. For example, a layout missing only the password field fails on
   * auth_form_edit_password after the email lookup has succeeded. A view found under the right ID
   * but of another class throws ClassCastException instead.
   */
  @NonNull
  public static FragmentEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_form_edit_email;
      FormEditView authFormEditEmail = (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (authFormEditEmail == null) {
        break missingId;
      }
      id = R.id.auth_form_edit_password;
      FormEditView authFormEditPassword =
          (FormEditView) ViewBindings.findChildViewById(rootView, id);
      if (authFormEditPassword == null) {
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

      // Every child is non-null at this point. The root is cast to ScrollView only now, after all
      // seven lookups have passed.
      return new FragmentEmailAccountBinding((ScrollView) rootView, authFormEditEmail,
          authFormEditPassword, authFormSubmitButton, authFormTitleView, checkboxOptOut,
          frameLayoutBottom, textViewForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
