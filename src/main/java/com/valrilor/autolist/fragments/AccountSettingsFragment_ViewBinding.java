/*
 * Connects an account settings fragment to its view tree. The constructor copies eight child views
 * into the fragment's fields and sets a click handler on the log-in-or-out row; unbind reverses
 * both steps. The constructor must run after the views exist, and unbind may run once, because a
 * second call throws IllegalStateException.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.EmailFieldWithSuggestionLayout;
import com.valrilor.autolist.views.FullNameFieldLayout;
import com.valrilor.autolist.views.PhoneFieldLayout;
import com.valrilor.autolist.views.ZipFieldLayout;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

public class AccountSettingsFragment_ViewBinding implements Unbinder {
  public AccountSettingsFragment target;

  public View view7f0a01e1;

  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are not checked: a missing view leaves the fragment field null, since casting
    // null succeeds, while a view of the wrong type throws ClassCastException.
    target.userForm = (LinearLayout) source.findViewById(R.id.user_form_shared_fields);
    target.nameField = (FullNameFieldLayout) source.findViewById(R.id.lead_form_name_layout);
    target.emailField = (EmailFieldWithSuggestionLayout) source.findViewById(R.id.lead_form_email_layout);
    target.phoneField = (PhoneFieldLayout) source.findViewById(R.id.lead_form_phone_layout);
    target.zipField = (ZipFieldLayout) source.findViewById(R.id.lead_form_zip_layout);
    target.notLoggedInTextView = (TextView) source.findViewById(R.id.text_view_not_logged_in);
    target.logInOrOutLink = (TextView) source.findViewById(R.id.log_in_or_out_link);
    target.loadingLayout = source.findViewById(R.id.loading_layout_fullscreen);
    // setOnClickListener is called with no null check, so if this row is missing the constructor
    // throws NullPointerException; the view is kept in a field so unbind can detach the listener.
    view = source.findViewById(R.id.linear_layout_log_in_or_out_link);
    view7f0a01e1 = view;
    // The anonymous listener captures the constructor's target parameter rather than the field, so
    // it keeps calling the fragment even after unbind clears the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogInOrOutClicked();
      }
    });
    // unbind does not touch this value; it stays set on the fragment after the views are released.
    target.disabledTextColor = ContextCompat.b(source.getContext(), R.color.autolist_gray_lighter);
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before anything else makes any later call fail the check above instead of
    // clearing twice.
    this.target = null;

    target.userForm = null;
    target.nameField = null;
    target.emailField = null;
    target.phoneField = null;
    target.zipField = null;
    target.notLoggedInTextView = null;
    target.logInOrOutLink = null;
    target.loadingLayout = null;

    // Removing the listener is what drops the view's reference to the fragment, since the captured
    // parameter would otherwise keep it alive.
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
  }
}
