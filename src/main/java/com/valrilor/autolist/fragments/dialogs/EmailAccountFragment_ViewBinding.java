/*
 * Binds an EmailAccountFragment to its layout. The constructor looks up the title, email and
 * password fields, submit button, opt-out checkbox and forgot-password text, and stores them on
 * the fragment. Debounced clicks on the submit button and on the forgot-password text are wired to
 * onSubmitButtonClick and onForgotPasswordClick. Both clickable views are also held here so unbind
 * can detach their listeners after clearing the fragment's six fields. unbind works once per
 * binding and throws on a later call.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public class EmailAccountFragment_ViewBinding implements Unbinder {
  public EmailAccountFragment target;

  public View submitButtonView;
  public View forgotPasswordTextViewView;

  public EmailAccountFragment_ViewBinding(final EmailAccountFragment target, View source) {
    this.target = target;

    target.title = (FormTitleView) source.findViewById(R.id.auth_form_title_view);
    target.emailEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_email);
    target.passwordEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_password);
    // One local is reused for both clickable views; each is saved to its field before the next
    // lookup overwrites it.
    View view;
    view = source.findViewById(R.id.auth_form_submit_button);
    target.submitButton = (PillButton) view;
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick();
      }
    });
    target.optOutCheckBox = (AppCompatCheckBox) source.findViewById(R.id.checkbox_opt_out);
    view = source.findViewById(R.id.text_view_forgot_password);
    target.forgotPasswordTextView = (TextView) view;
    forgotPasswordTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmailAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.emailEditView = null;
    target.passwordEditView = null;
    target.submitButton = null;
    target.optOutCheckBox = null;
    target.forgotPasswordTextView = null;

    // Listeners are removed through the kept references because the fragment fields pointing to
    // the same views were nulled above.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    forgotPasswordTextViewView.setOnClickListener(null);
    forgotPasswordTextViewView = null;
  }
}
