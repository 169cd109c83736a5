/*
 * Connects a ChangeAuthParamFragment to its layout. The constructor fills its title, submit button
 * and the existing-value and new-value edit fields from the source view, and sends debounced
 * submit clicks to onSubmitButtonClick$app_release. unbind clears the four fragment fields and the
 * submit listener; it is valid once per binding and throws on any later call.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public final class ChangeAuthParamFragment_ViewBinding implements Unbinder {
  public ChangeAuthParamFragment target;

  public View submitButtonView;

  public ChangeAuthParamFragment_ViewBinding(final ChangeAuthParamFragment target, View source) {
    this.target = target;

    target.title = (FormTitleView) source.findViewById(R.id.auth_form_title_view);
    View view;
    view = source.findViewById(R.id.auth_form_submit_button);
    target.submitButton = (PillButton) view;
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClick$app_release();
      }
    });
    // Both edit views are plain lookups with no listeners, so unbind only nulls them; the submit
    // button is the only view that needs a kept reference.
    target.existingParamEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_existing_param);
    target.newParamEditView = (FormEditView) source.findViewById(R.id.auth_form_edit_new_param);
  }

  @Override
  public void unbind() {
    ChangeAuthParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.submitButton = null;
    target.existingParamEditView = null;
    target.newParamEditView = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
