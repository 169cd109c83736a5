/*
 * Fills an EmailSuggestionView with its two text views and two strings read from the source view's
 * resources; unbind clears only the view references and leaves the resolved strings on the target.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class EmailSuggestionView_ViewBinding implements Unbinder {
  public EmailSuggestionView target;

  public EmailSuggestionView_ViewBinding(EmailSuggestionView target, View source) {
    this.target = target;

    target.emailSuggestionTextView = (TextView) source.findViewById(R.id.text_view_email_suggestion);
    target.emailSuggestionChangeTextView = (TextView) source.findViewById(R.id.text_view_email_suggestion_change);
    // The strings are resolved through the source view's context, so they reflect that context's
    // resources and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.invalidEmail = res.getString(R.string.invalid_email);
    target.changeString = res.getString(R.string.change);
  }

  @Override
  public void unbind() {
    EmailSuggestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailSuggestionTextView = null;
    target.emailSuggestionChangeTextView = null;
  }
}
