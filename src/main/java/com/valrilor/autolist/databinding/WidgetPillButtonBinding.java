/*
 * Binds the pill button layout: a RelativeLayout root holding a logo ImageView, a small
 * ProgressBar and a text label, exposed as final fields. inflate builds
 * R.layout.widget_pill_button and always routes through bind. bind checks the logo, progress bar
 * and text in that order and constructs the binding only when all are present. If one is missing,
 * it throws a NullPointerException whose message carries that view's resource name.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

/**
 * A button widget with a logo, loading spinner & text
 */
public final class WidgetPillButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPillLogo;

  @NonNull
  public final ProgressBar smallProgressBar;

  @NonNull
  public final TextView textViewPillText;

  private WidgetPillButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPillLogo, @NonNull ProgressBar smallProgressBar,
      @NonNull TextView textViewPillText) {
    this.rootView = rootView;
    this.imageViewPillLogo = imageViewPillLogo;
    this.smallProgressBar = smallProgressBar;
    this.textViewPillText = textViewPillText;
  }

  @NonNull
  public static WidgetPillButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When attachToParent is true it is added to parent
    // on the next line, so parent must not be null then.
    View root = inflater.inflate(R.layout.widget_pill_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPillButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_pill_logo;
      ImageView imageViewPillLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPillLogo == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.text_view_pill_text;
      TextView textViewPillText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPillText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout for this
      // cast to pass.
      return new WidgetPillButtonBinding((RelativeLayout) rootView, imageViewPillLogo,
          smallProgressBar, textViewPillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
