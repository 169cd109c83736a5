/*
 * Wraps a layout whose root FrameLayout is itself the ad wrapper, so bind only casts and does no
 * child lookups.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;

public final class WidgetAutolistAdBinding {
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adWrapper;

  private WidgetAutolistAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adWrapper) {
    this.rootView = rootView;
    this.adWrapper = adWrapper;
  }

  @NonNull
  public static WidgetAutolistAdBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      // Same object as the root; a root of another class throws ClassCastException.
      FrameLayout adWrapper = (FrameLayout) rootView;
      return new WidgetAutolistAdBinding((FrameLayout) rootView, adWrapper);
    }
    Checks.fail("rootView");
    return null;
  }

  @NonNull
  public static WidgetAutolistAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root at most once; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_autolist_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
