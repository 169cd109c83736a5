/*
 * Wires the upgrade screen's play-store button. The constructor finds it in the source view and
 * attaches a debounced click listener that calls the target's playStoreClick$app_release. unbind
 * detaches that listener, drops the references, then lets the base binding clear its own.
 */
package com.valrilor.autolist.activities;

import android.view.View;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class UpgradeRequiredActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UpgradeRequiredActivity target;

  public View view7f0a0189;

  public UpgradeRequiredActivity_ViewBinding(final UpgradeRequiredActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.go_to_play_store);
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playStoreClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind call throws instead of touching the already
    // cleared view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;

    super.unbind();
  }
}
