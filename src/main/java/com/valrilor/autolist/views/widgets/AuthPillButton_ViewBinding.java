/*
 * Binds AuthPillButton's logo, label and spinner fields by id and resolves its default background
 * color, which the button's init reads as the fallback color. unbind clears only the three view
 * fields, leaving the color, and throws IllegalStateException on a second call.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class AuthPillButton_ViewBinding implements Unbinder {
  private AuthPillButton target;

  @UiThread
  public AuthPillButton_ViewBinding(AuthPillButton target, View view) {
    this.target = target;

    target.pillLogoImageView = (ImageView) view.findViewById(R.id.image_view_pill_logo);
    target.pillTextView = (TextView) view.findViewById(R.id.text_view_pill_text);
    target.loadingSpinner = (ProgressBar) view.findViewById(R.id.small_progress_bar);
    Context context = view.getContext();

    // Resolved through ContextCompat with the view's context, so the color resource is looked up
    // for that context.
    target.defaultBackgroundColor = ContextCompat.getColor(context, R.color.email_login);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPillButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pillLogoImageView = null;
    target.pillTextView = null;
    target.loadingSpinner = null;
  }
}
