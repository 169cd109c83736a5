/*
 * Wires an AuthLoginFragment to its inflated layout. The constructor looks up the title view,
 * three sign-in buttons, the login/sign-in toggle text and the skip button in the source view. It
 * stores the typed views on the fragment and attaches debounced click listeners that forward to
 * the fragment's handler methods. It also reads the fade animation time from integer resources.
 * unbind must run exactly once, after the constructor, and clears the fragment's fields and this
 * class's view references.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public class AuthLoginFragment_ViewBinding implements Unbinder {
  public AuthLoginFragment target;

  /**
   * Each of these holds the same view as the matching fragment field, so unbind can still remove
   * its listener after the fragment's field is nulled.
   */
  public View googleButtonView;
  public View facebookButtonView;
  public View emailButtonView;
  public View loginOrSignInTextViewView;
  public View loginSkipButtonView;

  public AuthLoginFragment_ViewBinding(final AuthLoginFragment target, View source) {
    this.target = target;

    target.titleView = (FormTitleView) source.findViewById(R.id.auth_form_title_view);
    View view;
    view = source.findViewById(R.id.button_sign_log_in_google);
    target.googleButton = (PillButton) view;
    googleButtonView = view;
    // A missing id makes findViewById return null and this call throw; the debouncing listener
    // ignores repeat clicks that arrive before it re-enables itself, so a quick double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleSignInClick();
      }
    });
    view = source.findViewById(R.id.button_sign_log_in_facebook);
    target.facebookButton = (PillButton) view;
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookSignInClick();
      }
    });
    view = source.findViewById(R.id.button_sign_log_in_email);
    target.emailButton = (PillButton) view;
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailSignInClick();
      }
    });
    view = source.findViewById(R.id.text_view_login_or_sign_in);
    target.loginOrSignInTextView = (TextView) view;
    loginOrSignInTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthFormToggleClick();
      }
    });
    // The skip button has no fragment field; only this binding keeps a reference, used to detach
    // its listener.
    view = source.findViewById(R.id.login_skip_button);
    loginSkipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipButtonClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The value is resolved once at bind time through the source view's context and is not
    // refreshed afterwards.
    target.fadeDuration = res.getInteger(R.integer.auth_views_fade_animation_time);
  }

  @Override
  public void unbind() {
    AuthLoginFragment target = this.target;
    // Copying target to a local lets the fields be cleared after this.target is nulled; a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.googleButton = null;
    target.facebookButton = null;
    target.emailButton = null;
    target.loginOrSignInTextView = null;

    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    loginOrSignInTextViewView.setOnClickListener(null);
    loginOrSignInTextViewView = null;
    loginSkipButtonView.setOnClickListener(null);
    loginSkipButtonView = null;
  }
}
