/*
 * Wires an AuthFormEditView to its inflated layout. The constructor fills the target's view fields
 * by id, attaches a click on the email suggestion change link that calls changeEmailString, and
 * loads the six label strings from resources. unbind reverses the view part, clearing the view
 * fields and the click listener, but leaves the strings set.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class AuthFormEditView_ViewBinding implements Unbinder {
  private AuthFormEditView target;

  private View emailSuggestionChangeView;

  @UiThread
  public AuthFormEditView_ViewBinding(AuthFormEditView target, View view) {
    this.target = target;

    target.authFormEditTextView = (TextView) view.findViewById(R.id.text_view_auth_form_edit_title);
    target.authFormEditEditText = (EditText) view.findViewById(R.id.edit_text_auth_form_edit);
    target.togglePasswordTextView = (TextView) view.findViewById(R.id.text_view_toggle_password);
    target.emailSuggestionView = (EmailSuggestionView) view.findViewById(R.id.view_email_suggestion);
    target.bottomLineView = view.findViewById(R.id.edit_text_bottom_line_view);
    // Not null-checked: the layout must contain this id, or setOnClickListener below throws
    // NullPointerException.
    emailSuggestionChangeView = view.findViewById(R.id.text_view_email_suggestion_change);
    // Debouncing drops rapid repeat taps so a burst of clicks calls changeEmailString once; the
    // view is kept in a field so unbind can detach the listener.
    emailSuggestionChangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeEmailString();
      }
    });
    Context context = view.getContext();
    Resources res = context.getResources();
    target.nameTitle = res.getString(R.string.name_title);
    target.phoneTitle = res.getString(R.string.phone_optional_title);
    target.emailTitle = res.getString(R.string.email_title);
    target.passwordTitle = res.getString(R.string.password_title);
    target.showText = res.getString(R.string.show);
    target.hideText = res.getString(R.string.hide);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFormEditView target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authFormEditTextView = null;
    target.authFormEditEditText = null;
    target.togglePasswordTextView = null;
    target.emailSuggestionView = null;
    target.bottomLineView = null;

    emailSuggestionChangeView.setOnClickListener(null);
    emailSuggestionChangeView = null;
  }
}
