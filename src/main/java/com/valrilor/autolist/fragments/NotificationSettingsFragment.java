/*
 * Shows the user's alert and email notification switches, fills them from the current User, and
 * writes each change back. onCreateView keeps the seven tiles, fills them from the local user,
 * then fetches a remote copy and refills them when it arrives. Switch callbacks reach
 * onSettingChanged, which edits the User, logs an event, stores it and requests a sync.
 * Unsubscribe turns emails off the same way. The updating flag, shared by the refill and the
 * callback, keeps switches set from data from counting as user changes.
 */
package com.valrilor.autolist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.FragmentNotificationSettingsBinding;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.views.SettingsSwitchTile;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import org.apache.commons.lang3.BooleanUtils;

public class NotificationSettingsFragment extends BaseFragment implements SettingsSwitchTile.OnSettingChangeListener {

    private SettingsSwitchTile acceptsPriceAlertsTile;
    private SettingsSwitchTile acceptsSearchAlertsTile;
    private SettingsSwitchTile acceptsSmartAlertsTile;
    private SettingsSwitchTile acceptsMyGarageAlertsTile;
    private SettingsSwitchTile acceptsPriceEmailsTile;
    private SettingsSwitchTile acceptsSearchEmailsTile;
    private SettingsSwitchTile acceptsMarketingEmailsTile;
    /**
     * True only while updateSettingsTiles writes switch states; onSettingChanged returns early
     * while it is set.
     */
    private boolean updating = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentNotificationSettingsBinding binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false);

        acceptsPriceAlertsTile = binding.userAcceptsPriceAlertsSetting;
        acceptsSearchAlertsTile = binding.userAcceptsSearchAlertsSetting;
        acceptsSmartAlertsTile = binding.userAcceptsSmartAlertsSetting;
        acceptsMyGarageAlertsTile = binding.userAcceptsMyGarageAlertsSetting;
        acceptsPriceEmailsTile = binding.userAcceptsPriceEmailsSetting;
        acceptsSearchEmailsTile = binding.userAcceptsSearchEmailsSetting;
        acceptsMarketingEmailsTile = binding.userAcceptsMarketingEmailsSetting;
        binding.unsubscribeSetting.setOnClickListener(this::onUnsubscribeSettingClick);

        AutoList.getApp().getComponent().inject(this);

        // This first fill runs before any listener is attached, so it cannot reach
        // onSettingChanged.
        updateSettingsTiles();

        //Fetch the user from remote to ensure it's up to date.
        userManager.loadRemoteUser("notifications_settings", "get_updated_user", user -> {
            updateSettingsTiles();
            return Unit.INSTANCE;
        }, e -> Unit.INSTANCE);


        acceptsPriceAlertsTile.setListener(this);
        acceptsSearchAlertsTile.setListener(this);
        acceptsSmartAlertsTile.setListener(this);
        acceptsMyGarageAlertsTile.setListener(this);

        acceptsPriceEmailsTile.setListener(this);
        acceptsSearchEmailsTile.setListener(this);
        acceptsMarketingEmailsTile.setListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        acceptsPriceAlertsTile.setListener(null);
        acceptsSearchAlertsTile.setListener(null);
        acceptsSmartAlertsTile.setListener(null);
        acceptsMyGarageAlertsTile.setListener(null);

        acceptsPriceEmailsTile.setListener(null);
        acceptsSearchEmailsTile.setListener(null);
        acceptsMarketingEmailsTile.setListener(null);

        super.onDestroyView();
    }

    private void onUnsubscribeSettingClick(View view) {
        onUnsubscribeClick();
    }

    @Override
    public void onSettingChanged(SettingsSwitchTile settingsTile, boolean isSettingEnabled) {
        // Ignores callbacks raised while switches are being set from the stored user, which would
        // otherwise write the same values back and sync again.
        if (updating)
            return;

        User user = userManager.getUser();

        if (settingsTile == acceptsPriceAlertsTile) {
            user.setAcceptsPriceAlerts(isSettingEnabled);
            trackEvent("accepts_price_alerts", isSettingEnabled);
        }

        if (settingsTile == acceptsSearchAlertsTile) {
            user.setAcceptsSearchAlerts(isSettingEnabled);
            trackEvent("accepts_search_alerts", isSettingEnabled);
        }

        if (settingsTile == acceptsSmartAlertsTile) {
            // This switch is on when smart alerts are not disabled, so the value is inverted.
            // Turning it on stores disableSmartAlerts = false and tracks disable_smart_alerts with
            // "false".
            user.setDisableSmartAlerts(!isSettingEnabled);
            trackEvent("disable_smart_alerts", !isSettingEnabled);
        }

        if (settingsTile == acceptsMyGarageAlertsTile) {
            // This tile updates the user but logs no analytics event.
            user.setAcceptsMygaragePriceHistoryAlerts(isSettingEnabled);
        }

        if (settingsTile == acceptsPriceEmailsTile) {
            user.setAcceptsPriceEmails(isSettingEnabled);
            trackEvent("accepts_price_emails", isSettingEnabled);
        }

        if (settingsTile == acceptsSearchEmailsTile) {
            user.setAcceptsSearchEmails(isSettingEnabled);
            trackEvent("accepts_search_emails", isSettingEnabled);
        }

        if (settingsTile == acceptsMarketingEmailsTile) {
            user.setAcceptsMarketingEmails(isSettingEnabled);
            trackEvent("accepts_marketing_emails", isSettingEnabled);
        }

        // The edited user is stored locally before the sync is requested.
        storage.putUser(user);
        userManager.syncUserJava("notifications_settings", "setting_changed");
    }

    private void trackEvent(String eventName, boolean isSettingEnabled) {
        // Logs under alert_settings with action change_ plus the name, and label "true" or
        // "false". For example, turning off price alerts gives change_accepts_price_alerts with
        // "false".
        analytics.trackEvent("alert_settings",
                "change_" + eventName,
                Boolean.toString(isSettingEnabled),
                null);
    }

    public void onUnsubscribeClick() {
        analytics.trackEvent("alert_settings", "unsubscribe", null, null);

        User user = userManager.getUser();
        // Turns off email subscriptions, then stores and syncs like a setting change and refreshes
        // the tiles so the switches match.
        user.subscribeToEmails(false);
        renderDefaultSnackbar(R.string.user_unsubscribe_from_all_message, Snackbar.LENGTH_SHORT);
        storage.putUser(user);
        userManager.syncUserJava("notifications_settings", "unsubscribe");
        updateSettingsTiles();
    }

    private synchronized void updateSettingsTiles() {
        // The remote user callback can arrive after the fragment is detached; the tiles are then
        // left alone.
        if (!isAdded()) {
            return;
        }

        User user = userManager.getUser();
        updating = true;

        acceptsPriceAlertsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsPriceAlerts()));
        acceptsSearchAlertsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsSearchAlerts()));
        // isNotTrue treats a null flag as not disabled, so smart alerts show on by default, while
        // isTrue makes every other null flag show off.
        acceptsSmartAlertsTile.setSwitchChecked(BooleanUtils.isNotTrue(user.getDisableSmartAlerts()));
        acceptsMyGarageAlertsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsMygaragePriceHistoryAlerts()));
        acceptsPriceEmailsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsPriceEmails()));
        acceptsSearchEmailsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsSearchEmails()));
        acceptsMarketingEmailsTile.setSwitchChecked(BooleanUtils.isTrue(user.getAcceptsMarketingEmails()));

        updating = false;

        // Email switches are usable only while logged in; this runs after updating is cleared and
        // changes no switch state.
        acceptsPriceEmailsTile.setEnabled(userManager.isLoggedIn());
        acceptsSearchEmailsTile.setEnabled(userManager.isLoggedIn());
        acceptsMarketingEmailsTile.setEnabled(userManager.isLoggedIn());
    }
}
