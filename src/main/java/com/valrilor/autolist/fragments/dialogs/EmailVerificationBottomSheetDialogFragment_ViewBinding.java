/*
 * Binds an EmailVerificationBottomSheetDialogFragment to its layout. The constructor fills the
 * fragment's view fields by id and attaches debounced listeners to two buttons. The send button
 * starts the onEmailVerificationButtonClick$1 coroutine, and the Google button calls
 * onGoogleSignIn(). unbind() is allowed once: it nulls the fragment's fields and detaches both
 * listeners so the views stop referring to the fragment.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.EmailFieldWithSuggestionLayout;

import kotlinx.coroutines.BuildersKt;

import s.a.m0;

public final class EmailVerificationBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public EmailVerificationBottomSheetDialogFragment target;

  /**
   * Both button views are kept only so that unbind() can remove their listeners.
   */
  public View sendVerificationButton;

  public View googleSignInButton;

  public EmailVerificationBottomSheetDialogFragment_ViewBinding(
      final EmailVerificationBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.emailField = (EmailFieldWithSuggestionLayout) source.findViewById(R.id.email_verification_email_field);
    target.emailVerificationPrompt = (ConstraintLayout) source.findViewById(R.id.email_verification_prompt);
    target.emailVerificationConfirmation = (ConstraintLayout) source.findViewById(R.id.email_verification_confirmation);
    // loadingSpinner is stored as a plain View, so no cast is needed.
    target.loadingSpinner = source.findViewById(R.id.loading_layout_fullscreen);
    target.dialogFragment = (CoordinatorLayout) source.findViewById(R.id.email_verification_dialog_fragment);
    view = source.findViewById(R.id.send_email_verification_button);
    sendVerificationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The coroutine starts only while the fragment is attached. A click that arrives after the
        // fragment has been removed does nothing.
        if(target.isAdded()) {
              // Builds a new CoroutineScope from m0.a() and launches the click coroutine in it
              // with an empty extra context and default start. The target is passed in, and the
              // continuation argument is null.
              BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(m0.a()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmailVerificationBottomSheetDialogFragment$onEmailVerificationButtonClick$1(target, null));
            }
      }
    });
    view = source.findViewById(R.id.email_verification_google_button);
    googleSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoogleSignIn();
      }
    });
  }

  @Override
  public void unbind() {
    EmailVerificationBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.emailVerificationPrompt = null;
    target.emailVerificationConfirmation = null;
    target.loadingSpinner = null;
    target.dialogFragment = null;

    // Removing the listeners breaks the link from the button views back to the fragment through
    // the anonymous listeners.
    sendVerificationButton.setOnClickListener(null);
    sendVerificationButton = null;
    googleSignInButton.setOnClickListener(null);
    googleSignInButton = null;
  }
}
