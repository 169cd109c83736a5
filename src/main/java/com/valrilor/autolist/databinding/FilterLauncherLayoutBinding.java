/*
 * Binds a launcher built from filter_launcher_layout and inflated into a caller's parent: a
 * background view, a small progress bar and a text label. inflate attaches the layout to the
 * parent and binds the parent itself, so the parent is the root. bind looks up the three children
 * and names the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterLauncherLayoutBinding {
  /**
   * Plain View because, when built through inflate, it is the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ProgressBar smallProgressBar;

  @NonNull
  public final TextView text;

  private FilterLauncherLayoutBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ProgressBar smallProgressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.smallProgressBar = smallProgressBar;
    this.text = text;
  }

  @NonNull
  public static FilterLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail before inflating, since the parent becomes the
    // root.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.filter_launcher_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterLauncherLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookup order is background, smallProgressBar, text, so with the background missing the
    // message names it even if the others are missing too.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.smallProgressBar;
      ProgressBar smallProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No root cast is made, so any parent view class works; only the three children must be
      // found.
      return new FilterLauncherLayoutBinding(rootView, background, smallProgressBar, text);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
