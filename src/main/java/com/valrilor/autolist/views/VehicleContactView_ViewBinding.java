/*
 * Binds a VehicleContactView's email, call and click-off links with debounced listeners that
 * forward to the matching target handlers, and also stores a disabled email link that gets no
 * listener. unbind clears all four fields but detaches only the three listeners it set.
 */
package com.valrilor.autolist.views;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class VehicleContactView_ViewBinding implements Unbinder {
  public VehicleContactView target;

  public View view7f0a04a2;

  public View view7f0a049e;

  public View view7f0a049f;

  public VehicleContactView_ViewBinding(final VehicleContactView target, View source) {
    this.target = target;

    // Each clickable link is both stored on the target and kept in a field here, so unbind can
    // still reach it after the target field is nulled.
    View view;
    view = source.findViewById(R.id.vehicle_email_link);
    target.emailLink = view;
    view7f0a04a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = source.findViewById(R.id.vehicle_call_link);
    target.callLink = view;
    view7f0a049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = source.findViewById(R.id.vehicle_click_off_link);
    target.clickOffLink = view;
    view7f0a049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOff();
      }
    });
    // The disabled email link is only looked up; a missing id leaves this field null without
    // error.
    target.disabledEmailLink = source.findViewById(R.id.vehicle_email_link_disabled);
  }

  @Override
  public void unbind() {
    VehicleContactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLink = null;
    target.callLink = null;
    target.clickOffLink = null;
    target.disabledEmailLink = null;

    view7f0a04a2.setOnClickListener(null);
    view7f0a04a2 = null;
    view7f0a049e.setOnClickListener(null);
    view7f0a049e = null;
    view7f0a049f.setOnClickListener(null);
    view7f0a049f = null;
  }
}
