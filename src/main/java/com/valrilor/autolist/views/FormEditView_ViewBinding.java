/*
 * Binds a FormEditView to its title, edit text, password toggle, email suggestion and bottom line
 * views. It routes editor actions and text changes from the edit text, and clicks on the
 * suggestion change view, to the target, and loads seven display strings from resources. unbind
 * clears the view fields and detaches the editor listener, the text watcher and the click
 * listener, but leaves the strings in place.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class FormEditView_ViewBinding implements Unbinder {
  public FormEditView target;

  public View view7f0a0121;

  /**
   * Stored so unbind can pass this exact instance to removeTextChangedListener, which matches by
   * reference; a newly built watcher there would remove nothing.
   */
  public TextWatcher view7f0a0121TextWatcher;

  public View view7f0a03f4;

  public FormEditView_ViewBinding(final FormEditView target, View source) {
    this.target = target;

    View view;
    target.formEditTextView = (TextView) source.findViewById(R.id.text_view_auth_form_edit_title);
    view = source.findViewById(R.id.edit_text_auth_form_edit);
    target.formEditEditText = (EditText) view;
    view7f0a0121 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(android.widget.TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    });
    // Only onTextChanged forwards to the target, and it passes no arguments, so the target must
    // read the text itself; the other two callbacks do nothing.
    view7f0a0121TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0121TextWatcher);
    target.togglePasswordTextView = (TextView) source.findViewById(R.id.text_view_toggle_password);
    target.emailSuggestionView = (EmailSuggestionView) source.findViewById(R.id.view_email_suggestion);
    // The bottom line view gets no listener and is kept as a plain View.
    view = source.findViewById(R.id.edit_text_bottom_line_view);
    target.bottomLineView = view;
    view = source.findViewById(R.id.text_view_email_suggestion_change);
    view7f0a03f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmailString();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.nameTitle = res.getString(R.string.name_title);
    target.phoneTitle = res.getString(R.string.phone_optional_title);
    target.emailTitle = res.getString(R.string.email_title);
    target.passwordTitle = res.getString(R.string.password_title);
    target.showText = res.getString(R.string.show);
    target.hideText = res.getString(R.string.hide);
    target.invalidEmail = res.getString(R.string.invalid_email);
  }

  @Override
  public void unbind() {
    FormEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formEditTextView = null;
    target.formEditEditText = null;
    target.togglePasswordTextView = null;
    target.emailSuggestionView = null;
    target.bottomLineView = null;

    ((TextView) view7f0a0121).setOnEditorActionListener(null);
    ((TextView) view7f0a0121).removeTextChangedListener(view7f0a0121TextWatcher);
    // Both listener removals above need view7f0a0121, so it is nulled only after them.
    view7f0a0121TextWatcher = null;
    view7f0a0121 = null;
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
  }
}
