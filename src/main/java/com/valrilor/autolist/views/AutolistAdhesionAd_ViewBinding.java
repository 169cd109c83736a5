/*
 * Extends the base ad binding to wire the adhesion ad's close button. The superclass binds the
 * shared ad fields first. A click removes the ad, fades the view out and sets the app-wide
 * AutoList.adhesionAdClosed flag.
 */
package com.valrilor.autolist.views;

import android.view.View;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class AutolistAdhesionAd_ViewBinding extends AutolistAd_ViewBinding {
  public AutolistAdhesionAd target;

  public View view7f0a0045;

  public AutolistAdhesionAd_ViewBinding(final AutolistAdhesionAd target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.ad_close_button);
    target.closeButton = view;
    view7f0a0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.destroyAd();
        target.animationUtils.fadeViewOut(target);
        AutoList.adhesionAdClosed = true;
      }
    });
  }

  @Override
  public void unbind() {
    AutolistAdhesionAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    // The subclass detaches its own listener before super.unbind clears the base bindings.
    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;

    super.unbind();
  }
}
