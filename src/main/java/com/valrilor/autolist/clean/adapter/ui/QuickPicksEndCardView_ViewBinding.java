/*
 * Binds the back button of QuickPicksEndCardView. The constructor finds the button by id and sends
 * debounced clicks to onBackClicked. unbind() detaches that listener and drops both references,
 * and it throws if called twice.
 */
package com.valrilor.autolist.clean.adapter.ui;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class QuickPicksEndCardView_ViewBinding implements Unbinder {
  public QuickPicksEndCardView target;

  public View view7f0a01de;

  public QuickPicksEndCardView_ViewBinding(final QuickPicksEndCardView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.quick_picks_back_button);
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickPicksEndCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The button is never stored on the end card, so this field is the only route to its listener.
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
  }
}
