/*
 * Wraps a single divider View with no child lookups. bind() rejects a null view with a
 * NullPointerException; otherwise it stores the view as the root.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DividerLighterGrayBinding {
  @NonNull
  private final View rootView;

  private DividerLighterGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DividerLighterGrayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLighterGrayBinding(rootView);
  }
}
