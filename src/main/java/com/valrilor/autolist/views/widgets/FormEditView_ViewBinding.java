/*
 * A ButterKnife binding for the form edit view. It assigns the title, edit text, password toggle,
 * email suggestion and bottom line views. It also connects the edit text's editor actions and the
 * suggestion-change click to methods on the target, and copies six display strings from resources
 * into the target. The edit text and the click view are kept in fields so unbind can remove their
 * listeners; unbind leaves the strings in place.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class FormEditView_ViewBinding implements Unbinder {
  private FormEditView target;

  private View view7f0a00a7;

  private View view7f0a0257;

  public FormEditView_ViewBinding(FormEditView target, View source) {
    this.target = target;

    View view;
    target.formEditTextView = (TextView) source.findViewById(R.id.text_view_auth_form_edit_title);
    view = source.findViewById(R.id.edit_text_auth_form_edit);
    target.formEditEditText = (EditText) view;
    view7f0a00a7 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    target.togglePasswordTextView = (TextView) source.findViewById(R.id.text_view_toggle_password);
    target.emailSuggestionView = (EmailSuggestionView) source.findViewById(R.id.view_email_suggestion);
    target.bottomLineView = source.findViewById(R.id.edit_text_bottom_line_view);
    view = source.findViewById(R.id.text_view_email_suggestion_change);
    view7f0a0257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeEmailString();
      }
    });

    // The strings are read once, at bind time, from the source's context, so they reflect the
    // configuration that was active when binding happened.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.nameTitle = res.getString(R.string.name_title);
    target.phoneTitle = res.getString(R.string.phone_optional_title);
    target.emailTitle = res.getString(R.string.email_title);
    target.passwordTitle = res.getString(R.string.password_title);
    target.showText = res.getString(R.string.show);
    target.hideText = res.getString(R.string.hide);
  }

  @Override
  public final void unbind() {
    FormEditView target = this.target;
    // A second call throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formEditTextView = null;
    target.formEditEditText = null;
    target.togglePasswordTextView = null;
    target.emailSuggestionView = null;
    target.bottomLineView = null;

    ((TextView) view7f0a00a7).setOnEditorActionListener(null);
    view7f0a00a7 = null;
    view7f0a0257.setOnClickListener(null);
    view7f0a0257 = null;
  }
}
