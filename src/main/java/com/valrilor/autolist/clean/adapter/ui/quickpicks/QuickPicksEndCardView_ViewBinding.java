/*
 * Connects the back button of a QuickPicksEndCardView to its onBackClicked handler through a
 * debouncing click listener, and removes that listener in unbind.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class QuickPicksEndCardView_ViewBinding implements Unbinder {
  public QuickPicksEndCardView target;

  public View view7f0a022d;

  public QuickPicksEndCardView_ViewBinding(final QuickPicksEndCardView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.quick_picks_back_button);
    view7f0a022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from calling into the card after unbind.
    view7f0a022d.setOnClickListener(null);
    view7f0a022d = null;
  }
}
