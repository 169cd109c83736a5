/*
 * Wraps an already inflated view as the root of a binding that has no child views, exposing it
 * through the ViewBinding contract.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EndOfSsrpResultsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public EndOfSsrpResultsBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EndOfSsrpResultsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a RelativeLayout; any other view type throws
    // ClassCastException.
    return new EndOfSsrpResultsBinding((RelativeLayout) rootView);
  }
}
