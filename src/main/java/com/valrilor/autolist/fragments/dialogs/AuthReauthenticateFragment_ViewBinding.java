/*
 * Binds an AuthReauthenticateFragment to its layout. The constructor fills the fragment's title,
 * submit button and password field from the source view and routes debounced submit clicks to
 * onSubmitButtonClick$app_release. unbind reverses this once, clearing the fragment's fields and
 * the submit listener, and throws if called again.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public final class AuthReauthenticateFragment_ViewBinding implements Unbinder {
  public AuthReauthenticateFragment target;

  public View submitButtonView;

  public AuthReauthenticateFragment_ViewBinding(final AuthReauthenticateFragment target,
      View source) {
    this.target = target;

    target.titleView = (FormTitleView) source.findViewById(R.id.auth_form_title_view);
    View view;
    view = source.findViewById(R.id.auth_form_submit_button);
    target.submitButton = (PillButton) view;
    // Kept separately so unbind can detach the listener after target.submitButton has been nulled.
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick$app_release();
      }
    });
    // The password field gets no listener, so unbind only has to null it on the fragment.
    target.passwordEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_password);
  }

  @Override
  public void unbind() {
    AuthReauthenticateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.submitButton = null;
    target.passwordEditView = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
