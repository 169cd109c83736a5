/*
 * Wraps a FrameLayout that is itself the disabled mask, so bind needs no child lookups and stores
 * the same view as both the root and disabledMask.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import unnamed.Checks;

public final class DisabledMaskBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout disabledMask;

  private DisabledMaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout disabledMask) {
    this.rootView = rootView;
    this.disabledMask = disabledMask;
  }

  @NonNull
  public static DisabledMaskBinding bind(@NonNull View rootView) {
    // A null root is reported through Checks.fail before any cast.
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }
    FrameLayout disabledMask = (FrameLayout) rootView;

    return new DisabledMaskBinding((FrameLayout) rootView, disabledMask);
  }
}
