/*
 * Attaches a ConfirmInfoFragment to its layout. The constructor looks up the title, the name,
 * email and phone edit fields, the submit button and the opt-out checkbox, and stores each on the
 * fragment. Debounced submit clicks are forwarded to onSubmitButtonClick. unbind nulls all six
 * fragment fields and removes the submit listener; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public class ConfirmInfoFragment_ViewBinding implements Unbinder {
  public ConfirmInfoFragment target;

  public View submitButtonView;

  public ConfirmInfoFragment_ViewBinding(final ConfirmInfoFragment target, View source) {
    this.target = target;

    target.title = (FormTitleView) source.findViewById(R.id.auth_form_title_view);
    target.nameEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_name);
    target.emailEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_email);
    target.phoneEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_phone);
    View view;
    view = source.findViewById(R.id.auth_form_submit_button);
    target.submitButton = (PillButton) view;
    submitButtonView = view;
    // A second tap before the debouncer re-enables is ignored, so a quick double tap does not
    // enter onSubmitButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick();
      }
    });
    target.optOutCheckBox = (AppCompatCheckBox) source.findViewById(R.id.checkbox_opt_out);
  }

  @Override
  public void unbind() {
    ConfirmInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameEditView = null;
    target.emailEditView = null;
    target.phoneEditView = null;
    target.submitButton = null;
    target.optOutCheckBox = null;

    // The listener is removed through the kept reference because target.submitButton was nulled
    // just above.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
