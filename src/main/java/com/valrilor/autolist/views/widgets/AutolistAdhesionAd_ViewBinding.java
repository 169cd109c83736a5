/*
 * Binds an AutolistAdhesionAd's close button on top of the base AutolistAd binding and sends
 * debounced clicks to onAdClose$app_release. unbind clears this class's references and click
 * listener before running the base unbind. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class AutolistAdhesionAd_ViewBinding extends AutolistAd_ViewBinding {
  private AutolistAdhesionAd target;

  private View view7f0a001a;

  public AutolistAdhesionAd_ViewBinding(final AutolistAdhesionAd target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.ad_close_button);
    target.closeButton = view;
    view7f0a001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdClose$app_release();
      }
    });
  }

  @Override
  public final void unbind() {
    AutolistAdhesionAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    view7f0a001a.setOnClickListener(null);
    view7f0a001a = null;

    super.unbind();
  }
}
