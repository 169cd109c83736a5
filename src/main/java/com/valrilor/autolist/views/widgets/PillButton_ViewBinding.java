/*
 * Binds PillButton's logo, text and spinner views by id and resolves its default background color
 * from the source view's context. unbind nulls the three view fields but leaves the color, an int,
 * in place. A second unbind throws.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class PillButton_ViewBinding implements Unbinder {
  private PillButton target;

  public PillButton_ViewBinding(PillButton target, View source) {
    this.target = target;

    target.pillLogoImageView = (ImageView) source.findViewById(R.id.image_view_pill_logo);
    target.pillTextView = (TextView) source.findViewById(R.id.text_view_pill_text);
    target.loadingSpinner = (ProgressBar) source.findViewById(R.id.small_progress_bar);

    Context context = source.getContext();
    // Resolved here so the value is set when PillButton reads its attributes after binding and
    // uses it as the fallback background color.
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
