/*
 * Binds the fragment_notification_settings layout: a ScrollView root holding one SettingsTile and
 * seven SettingsSwitchTile views. inflate inflates the layout unattached, adds it to the parent
 * when asked, and passes the root to bind. bind resolves the eight tiles by id in a fixed order
 * and returns a holder only if all of them exist; otherwise it reports the first missing id.
 * getRoot returns the ScrollView.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsSwitchTile;
import com.valrilor.autolist.views.SettingsTile;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationSettingsBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The one tile here of type SettingsTile; the other seven are SettingsSwitchTile.
   */
  @NonNull
  public final SettingsTile unsubscribeSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsMarketingEmailsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsMyGarageAlertsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsPriceAlertsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsPriceEmailsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsSearchAlertsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsSearchEmailsSetting;

  @NonNull
  public final SettingsSwitchTile userAcceptsSmartAlertsSetting;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentNotificationSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SettingsTile unsubscribeSetting,
      @NonNull SettingsSwitchTile userAcceptsMarketingEmailsSetting,
      @NonNull SettingsSwitchTile userAcceptsMyGarageAlertsSetting,
      @NonNull SettingsSwitchTile userAcceptsPriceAlertsSetting,
      @NonNull SettingsSwitchTile userAcceptsPriceEmailsSetting,
      @NonNull SettingsSwitchTile userAcceptsSearchAlertsSetting,
      @NonNull SettingsSwitchTile userAcceptsSearchEmailsSetting,
      @NonNull SettingsSwitchTile userAcceptsSmartAlertsSetting) {
    this.rootView = rootView;
    this.unsubscribeSetting = unsubscribeSetting;
    this.userAcceptsMarketingEmailsSetting = userAcceptsMarketingEmailsSetting;
    this.userAcceptsMyGarageAlertsSetting = userAcceptsMyGarageAlertsSetting;
    this.userAcceptsPriceAlertsSetting = userAcceptsPriceAlertsSetting;
    this.userAcceptsPriceEmailsSetting = userAcceptsPriceEmailsSetting;
    this.userAcceptsSearchAlertsSetting = userAcceptsSearchAlertsSetting;
    this.userAcceptsSearchEmailsSetting = userAcceptsSearchEmailsSetting;
    this.userAcceptsSmartAlertsSetting = userAcceptsSmartAlertsSetting;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation means bind receives the ScrollView root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Most ids are snake_case, but the garage alerts tile is looked up by
      // R.id.userAcceptsMyGarageAlertsSetting. The layout must define each id exactly as it is
      // written here.
      id = R.id.unsubscribe_setting;
      SettingsTile unsubscribeSetting = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_marketing_emails_setting;
      // If the view under this id is not a SettingsSwitchTile, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      SettingsSwitchTile userAcceptsMarketingEmailsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsMarketingEmailsSetting == null) {
        break missingId;
      }

      id = R.id.userAcceptsMyGarageAlertsSetting;
      SettingsSwitchTile userAcceptsMyGarageAlertsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsMyGarageAlertsSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_price_alerts_setting;
      SettingsSwitchTile userAcceptsPriceAlertsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsPriceAlertsSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_price_emails_setting;
      SettingsSwitchTile userAcceptsPriceEmailsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsPriceEmailsSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_search_alerts_setting;
      SettingsSwitchTile userAcceptsSearchAlertsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsSearchAlertsSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_search_emails_setting;
      SettingsSwitchTile userAcceptsSearchEmailsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsSearchEmailsSetting == null) {
        break missingId;
      }

      id = R.id.user_accepts_smart_alerts_setting;
      SettingsSwitchTile userAcceptsSmartAlertsSetting = ViewBindings.findChildViewById(rootView, id);
      if (userAcceptsSmartAlertsSetting == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ScrollView.
      return new FragmentNotificationSettingsBinding((ScrollView) rootView, unsubscribeSetting,
          userAcceptsMarketingEmailsSetting, userAcceptsMyGarageAlertsSetting,
          userAcceptsPriceAlertsSetting, userAcceptsPriceEmailsSetting,
          userAcceptsSearchAlertsSetting, userAcceptsSearchEmailsSetting, userAcceptsSmartAlertsSetting
           );
    }
    // When several tiles are absent, only the earliest in lookup order is named. For example, if
    // both the price alerts and smart alerts tiles are missing, the reported name ends in
    // id/user_accepts_price_alerts_setting.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
