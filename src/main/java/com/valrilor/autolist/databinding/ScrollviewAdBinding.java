/*
 * Wraps a FrameLayout root as an ad container without searching for children: bind rejects a null
 * root through Checks.fail and otherwise stores the same object in rootView and srpAdContainer; a
 * root of another class fails the cast with ClassCastException.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import unnamed.Checks;

public final class ScrollviewAdBinding {
  private final FrameLayout rootView;

  public final FrameLayout srpAdContainer;

  private ScrollviewAdBinding(FrameLayout rootView,
      FrameLayout srpAdContainer) {
    this.rootView = rootView;
    this.srpAdContainer = srpAdContainer;
  }

  public static ScrollviewAdBinding bind(View rootView) {
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }

    // The root view itself is the ad container.
    FrameLayout srpAdContainer = (FrameLayout) rootView;

    return new ScrollviewAdBinding((FrameLayout) rootView, srpAdContainer);
  }
}
