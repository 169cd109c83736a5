/*
 * Binds a LeadCtaView's primary call-to-action and call buttons, giving each a debounced click
 * listener that forwards to its own target handler; unbind clears both fields and listeners, and
 * rejects a second call.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class LeadCtaView_ViewBinding implements Unbinder {
  public LeadCtaView target;

  public View view7f0a02ba;

  public View view7f0a009c;

  /**
   * The target parameter is final so the anonymous listeners below can capture it. They call that
   * captured target, not this binding's field, so they keep working until unbind removes them.
   */
  public LeadCtaView_ViewBinding(final LeadCtaView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.primary_cta_button);
    target.primaryCta = (Button) view;
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryCtaClick();
      }
    });
    view = source.findViewById(R.id.call_button);
    target.callButton = (Button) view;
    view7f0a009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeadCtaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryCta = null;
    target.callButton = null;

    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
  }
}
