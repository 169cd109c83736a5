/*
 * Binds three loan setting tiles, for interest rate, loan duration and down payment, to fields of
 * MonthlyPaymentFragment, and makes a tap on each tile call the matching method that launches a
 * dialog. Every tile is both stored on the fragment and kept here for unbind, which clears the
 * fields, removes the three listeners and refuses a second call.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsTile;
import com.valrilor.autolist.views.SettingsToggleButtonTile;

import butterknife.internal.DebouncingOnClickListener;

public class MonthlyPaymentFragment_ViewBinding implements Unbinder {
  public MonthlyPaymentFragment target;

  public View view7f0a0237;

  public View view7f0a0238;

  public View view7f0a0236;

  public MonthlyPaymentFragment_ViewBinding(final MonthlyPaymentFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.monthly_payment_interest_rate);
    // The cast applies to the view just found, so an element of another type throws
    // ClassCastException before its listener is set.
    target.interestRateTile = (SettingsTile) view;
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.launchInterestRateDialog();
      }
    });
    view = source.findViewById(R.id.monthly_payment_loan_duration);
    target.loanDurationTile = (SettingsTile) view;
    view7f0a0238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.launchLoanDurationDialog();
      }
    });
    view = source.findViewById(R.id.monthly_payment_down_payment);
    // This tile uses a different type from the other two, so its cast and field type differ from
    // theirs.
    target.downPaymentTile = (SettingsToggleButtonTile) view;
    view7f0a0236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.launchDownPaymentDialog();
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyPaymentFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment fields are cleared first, but the listeners below still reach the fragment
    // until they are removed.
    target.interestRateTile = null;
    target.loanDurationTile = null;
    target.downPaymentTile = null;

    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
  }
}
