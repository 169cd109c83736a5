/*
 * Wraps the RelativeLayout root of a layout that has no bound children, so bind only checks for
 * null and casts.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import unnamed.Checks;

public final class EndOfSrpResultsBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EndOfSrpResultsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOfSrpResultsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new EndOfSrpResultsBinding((RelativeLayout) rootView);
  }
}
