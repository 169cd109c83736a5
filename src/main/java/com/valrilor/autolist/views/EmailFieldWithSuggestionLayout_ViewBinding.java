/*
 * Wires an EmailFieldWithSuggestionLayout to its child views: the constructor looks up the field
 * layout, change button and suggestion view, and attaches debounced click listeners that forward
 * to the layout's change and suggestion handlers. unbind reverses this once by clearing the target
 * fields and detaching both listeners.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class EmailFieldWithSuggestionLayout_ViewBinding implements Unbinder {
  public EmailFieldWithSuggestionLayout target;

  public View view7f0a03f1;

  /**
   * Holds the suggestion change view, which is never stored on the target; this reference is the
   * only way unbind can reach it to remove its listener.
   */
  public View view7f0a03f4;

  public EmailFieldWithSuggestionLayout_ViewBinding(EmailFieldWithSuggestionLayout target,
      View source) {
    this.target = target;

    View view;
    target.emailFieldLayout = (EmailFieldLayout) source.findViewById(R.id.email_field_text_layout);
    view = source.findViewById(R.id.text_view_change_email);
    target.changeButton = (TextView) view;
    view7f0a03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick$app_release();
      }
    });
    target.suggestionView = (EmailSuggestionView) source.findViewById(R.id.view_email_suggestion);
    view = source.findViewById(R.id.text_view_email_suggestion_change);
    view7f0a03f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    EmailFieldWithSuggestionLayout target = this.target;
    // A second call finds target null and throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailFieldLayout = null;
    target.changeButton = null;
    target.suggestionView = null;

    view7f0a03f1.setOnClickListener(null);
    view7f0a03f1 = null;
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
  }
}
