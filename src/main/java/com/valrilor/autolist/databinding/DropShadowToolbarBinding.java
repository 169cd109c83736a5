/*
 * Wraps a single view as both root and toolbarShadow. bind does no child lookups and fails only
 * when handed null, throwing a NullPointerException with the message rootView.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class DropShadowToolbarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View toolbarShadow;

  private DropShadowToolbarBinding(@NonNull View rootView, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.toolbarShadow = toolbarShadow;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropShadowToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DropShadowToolbarBinding(rootView, rootView);
  }
}
