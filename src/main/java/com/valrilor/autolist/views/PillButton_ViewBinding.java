/*
 * Looks up a PillButton's logo image, label text and small progress bar, and resolves its default
 * background color from resources. unbind clears the three views; the color is a plain int and
 * stays set.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import androidx.core.content.ContextCompat;

public class PillButton_ViewBinding implements Unbinder {
  public PillButton target;

  public PillButton_ViewBinding(PillButton target, View source) {
    this.target = target;

    target.pillLogoImageView = (ImageView) source.findViewById(R.id.image_view_pill_logo);
    target.pillTextView = (TextView) source.findViewById(R.id.text_view_pill_text);
    target.loadingSpinner = (ProgressBar) source.findViewById(R.id.small_progress_bar);
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color through the source view's context and uses the
    // theme-aware lookup on platform versions that support it.
    target.defaultBackgroundColor = ContextCompat.getColor(context, R.color.email_login);
  }

  @Override
  public void unbind() {
    PillButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pillLogoImageView = null;
    target.pillTextView = null;
    target.loadingSpinner = null;
  }
}
