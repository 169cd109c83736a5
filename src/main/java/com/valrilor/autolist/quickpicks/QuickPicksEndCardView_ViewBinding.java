/*
 * Routes debounced clicks on the back button inside a QuickPicksEndCardView to its onBackClicked
 * method, and removes that listener in unbind.
 */
package com.valrilor.autolist.quickpicks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class QuickPicksEndCardView_ViewBinding implements Unbinder {
  public QuickPicksEndCardView target;

  public View backButtonView;

  public QuickPicksEndCardView_ViewBinding(final QuickPicksEndCardView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.quick_picks_back_button);
    // The button is not stored on the target, so this field is the only handle unbind has for it.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of reaching the already-cleared
    // backButtonView.
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
