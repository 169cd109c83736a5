/*
 * Binds six switch tiles to fields of NotificationSettingsFragment and wires the unsubscribe row
 * to onUnsubscribeClick. The switch tiles get no listeners here, so any handling of their state
 * lies with the fragment. unbind nulls the six tile fields, removes the one listener and throws
 * IllegalStateException if called twice.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsSwitchTile;

import butterknife.internal.DebouncingOnClickListener;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  public NotificationSettingsFragment target;

  public View view7f0a0438;

  public NotificationSettingsFragment_ViewBinding(final NotificationSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // Tile lookups are not null-checked: a missing tile leaves its field null, and a view of
    // another type throws ClassCastException.
    target.acceptsPriceAlertsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_price_alerts_setting);
    target.acceptsSearchAlertsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_search_alerts_setting);
    target.acceptsSmartAlertsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_smart_alerts_setting);
    target.acceptsPriceEmailsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_price_emails_setting);
    target.acceptsSearchEmailsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_search_emails_setting);
    target.acceptsMarketingEmailsTile = (SettingsSwitchTile) source.findViewById(R.id.user_accepts_marketing_emails_setting);
    // The unsubscribe row must exist, because setting its listener on a null result throws
    // NullPointerException during construction.
    view = source.findViewById(R.id.unsubscribe_setting);
    view7f0a0438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnsubscribeClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.acceptsPriceAlertsTile = null;
    target.acceptsSearchAlertsTile = null;
    target.acceptsSmartAlertsTile = null;
    target.acceptsPriceEmailsTile = null;
    target.acceptsSearchEmailsTile = null;
    target.acceptsMarketingEmailsTile = null;

    // Removing the listener drops the row's hold on the fragment, which the captured target
    // parameter would otherwise keep.
    view7f0a0438.setOnClickListener(null);
    view7f0a0438 = null;
  }
}
