/*
 * Wires four settings rows to their own click handlers on GeneralInfoFragment; only the app
 * version row is also stored on the fragment. Each row view is kept in a field of this binding so
 * that unbind can detach exactly those four listeners. All four rows must exist, since each gets a
 * listener without a null check.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsTile;

import butterknife.internal.DebouncingOnClickListener;

public final class GeneralInfoFragment_ViewBinding implements Unbinder {
  public GeneralInfoFragment target;

  public View view7f0a005b;

  public View view7f0a03db;

  public View view7f0a02bb;

  public View view7f0a00ac;

  public GeneralInfoFragment_ViewBinding(final GeneralInfoFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every row, so each field assignment has to happen before the
    // next lookup overwrites it.
    view = source.findViewById(R.id.app_version_setting);
    target.appVersionTile = (SettingsTile) view;
    view7f0a005b = view;
    // The debouncing listener drops taps that follow one it has just handled, and it captures the
    // constructor's target parameter for the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAppVersionClick();
      }
    });
    view = source.findViewById(R.id.terms_of_service_setting);
    view7f0a03db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTermsOfServiceClick();
      }
    });
    view = source.findViewById(R.id.privacy_policy_setting);
    view7f0a02bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyPolicyClick();
      }
    });
    view = source.findViewById(R.id.ccpa_opt_out_setting);
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCcpaClick();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the field the constructor wrote into the fragment is cleared; the other three rows have
    // no fragment field and only lose their listeners below.
    target.appVersionTile = null;

    // Listeners are removed in the same order they were set, then each held view is released.
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
