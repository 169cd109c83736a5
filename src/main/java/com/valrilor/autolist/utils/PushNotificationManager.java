/*
 * Tracks push notifications the user has not yet opened and keeps the launcher icon badge in step
 * with a received count held in LocalStorage. Incoming payloads and opened intents are reduced to
 * keys of the form type:id, such as price_drop:VIN or search_alert:42. Putting a key stores it as
 * pending, raises the per-type and total counters and redraws the badge, while acking a key only
 * removes it. The constructor injects the storage and crashlytics fields that the instance methods
 * read, and notification channels are set up by a static method that needs no instance.
 */
package com.valrilor.autolist.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.activities.VdpActivity;
import com.valrilor.autolist.models.SavedSearch;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is for managing in-app badges. It has the capability to:
 *
 * - remember when a user views the notifications UI (clears the badge counter)
 * - remember which push notifications the user has not yet viewed
 */
public class PushNotificationManager {

    /**
     * Holds the set of pending keys and the total, price-drop and search-alert counters that the
     * methods below read and change.
     */
    public LocalStorage storage;
    /**
     * Receives breadcrumb logs from badge failures and from intent resolution.
     */
    public FirebaseCrashlytics crashlytics;

    /**
     * Payload field names read by resolveNotificationKey(Map).
     */
    private static final String BUNDLE_TYPE = "type";
    private static final String BUNDLE_VIN = "vin";
    private static final String BUNDLE_SAVED_SEARCH_ID = "saved_search_id";
    /**
     * A URI with this host counts as a smart alert in isSmartAlertUri.
     */
    private static final String SMART_ALERTS_URI_HOST = "smart_alerts";

    /**
     * Injection runs here, so storage and crashlytics are set before any other method can run. The
     * cast fails with ClassCastException if the app component is not the Dagger-built one.
     */
    public PushNotificationManager() {
        ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);
    }

    // Notifications channels are set for all of AutoList
    public static void createNotificationChannels() {
        // NotificationChannel only exists from API 26, so older devices return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // do nothing for old android versions
            return;
        }

        Context context = AutoList.getApp();

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and without a manager no channels can be registered.
        if (notificationManager == null) {
            return;
        }

        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        // Three or more existing channels are taken to mean these channels are already registered.
        // Two existing channels still lead to all three below being submitted.
        if (notificationChannels.size() >= 3) {
            return;
        }

        // 1: Search Alerts
        String searchAlertsTitle = context.getString(R.string.user_accepts_search_alerts_title);
        // The channel id is a fixed string. The title and description come from string resources,
        // and the light color is resolved from a color resource.
        String channelIdSearchAlerts = "channel_search_alerts"; // (COLOR: autolist_blue)
        NotificationChannel driveAlerts = new NotificationChannel(channelIdSearchAlerts, searchAlertsTitle, NotificationManager.IMPORTANCE_DEFAULT);
        driveAlerts.setDescription(context.getString(R.string.user_accepts_search_alerts_summary));
        driveAlerts.enableLights(true);
        driveAlerts.setLightColor(ContextCompat.getColor(context, R.color.autolist_blue));
        driveAlerts.enableVibration(true);

        // 2: Price Alerts
        String priceAlertsTitle = context.getString(R.string.user_accepts_price_alerts_title);
        // Holds the channel id passed to the NotificationChannel constructor below; the
        // description comes from the resource set on the next line.
        String priceAlertsSummary = "channel_price_alerts"; //(COLOR: fresh_green)
        NotificationChannel channelIdPriceAlerts = new NotificationChannel(priceAlertsSummary, priceAlertsTitle, NotificationManager.IMPORTANCE_DEFAULT);
        channelIdPriceAlerts.setDescription(context.getString(R.string.user_accepts_price_alerts_summary));
        channelIdPriceAlerts.enableLights(true);
        channelIdPriceAlerts.setLightColor(ContextCompat.getColor(context, R.color.fresh_green));
        channelIdPriceAlerts.enableVibration(true);

        // 3: Smart Alerts
        String smartAllersTitle = context.getString(R.string.user_accepts_smart_alerts_title);
        // Holds the channel id for the third channel; its description and title come from
        // resources.
        String smartAlersSummary = "channel_smart_alerts"; //(COLOR: autolist_blue)
        NotificationChannel channelIdSmartAlers = new NotificationChannel(smartAlersSummary, smartAllersTitle, NotificationManager.IMPORTANCE_DEFAULT);
        channelIdSmartAlers.setDescription(context.getString(R.string.user_accepts_smart_alerts_summary));
        channelIdSmartAlers.enableLights(true);
        channelIdSmartAlers.setLightColor(ContextCompat.getColor(context, R.color.autolist_blue));
        channelIdSmartAlers.enableVibration(true);

        List<NotificationChannel> channels = new ArrayList<>(3);
        channels.add(driveAlerts); // (COLOR: autolist_blue)
        channels.add(channelIdPriceAlerts); // (COLOR: fresh_green)
        channels.add(channelIdSmartAlers); // (COLOR: autolist_blue)
        // Registers all three channels in one call. Each has IMPORTANCE_DEFAULT, lights and
        // vibration.
        notificationManager.createNotificationChannels(channels);
    }

    /**
     * True only for a non-null URI whose host is exactly smart_alerts; the scheme and path are not
     * checked.
     */
    public static boolean isSmartAlertUri(Uri uri) {
      return uri != null && SMART_ALERTS_URI_HOST.equals(uri.getHost());
    }

    /**
     * Reads the total received count, caps it at 99 so that 150 shows as 99, and sends it to the
     * launcher badge.
     */
    public final void setAppIconBadge() {
        // cap the badge counter at 99
        int count = storage.getNotificationsReceived();
        int maxBadgeCount = 99;
        if (count > maxBadgeCount) {
            count = maxBadgeCount;
        }

        try {
            ShortcutBadger.applyCountOrThrow(AutoList.getAppContext(), count);
        } catch (ShortcutBadgeException e) {
            // The message is logged only when there is one, but the badge is removed either way,
            // so an unsupported launcher ends up with no badge.
            if (e.getMessage() != null) {
                crashlytics.log(e.getMessage());
                timber.log.Timber.w(e);
            }
            ShortcutBadger.removeCount(AutoList.getAppContext());
        }
    }

    /**
     * A null key, such as one from an unknown payload type, is ignored. Every non-null key raises
     * the total and redraws the badge. The counters rise on every call, even when the same key was
     * stored before.
     */
    public final void putPendingNotificationByKey(final String key) {
        if (key == null) {
            return;
        }
        timber.log.Timber.d("notification pending: %s", key);
        storage.putPendingNotification(key);
        // This is a prefix match, so price_drop:1HG raises the price-drop counter, and a key of
        // any other type raises only the total.
        if (key.startsWith("price_drop")) {
            storage.incrPriceDropNotificationsReceived();
        } else if (key.startsWith("search_alert")) {
            storage.incrSearchAlertNotificationsReceived();
        }
        storage.incrNotificationsReceived();
        setAppIconBadge();
    }

    /**
     * Removes one pending key but lowers no counter, so the badge keeps its number until
     * setNotificationsViewed clears it.
     */
    public final void ackPendingNotificationByKey(final String key) {
        if (key == null) {
            return;
        }
        timber.log.Timber.d("notification acked: %s", key);
        storage.removePendingNotification(key);
    }

    /**
     * getPendingNotificationKeys returns a new list, so storage is not changed while it is being
     * iterated. A null type matches no key and acks nothing.
     */
    public final void ackAllNotificationsByType(final String type) {
        timber.log.Timber.d("acking all %s notifications...", type);
        for (String key : getPendingNotificationKeys(type)) {
            ackPendingNotificationByKey(key);
        }
    }

    public void ackAllPriceDropNotifications() {
        ackAllNotificationsByType("price_drop");
    }

    /**
     * A null key from an unknown or malformed payload is dropped by putPendingNotificationByKey,
     * so it changes nothing.
     */
    public void putPendingNotification(final Map<String, String> notification) {
        putPendingNotificationByKey(resolveNotificationKey(notification));
    }

    /**
     * Intents that do not resolve to VdpActivity give a null key and leave storage untouched.
     */
    public void ackPendingNotification(final Intent intent) {
        ackPendingNotificationByKey(resolveNotificationKey(intent));
    }

    /**
     * Finds the activity the intent would open. Only VdpActivity yields a key, price_drop plus the
     * VIN read from the intent; any other target, no match or a null intent yields null.
     */
    public final String resolveNotificationKey(final Intent intent) {
        if (intent == null) {
            return null;
        }

        Bundle extras = intent.getExtras();

        // Logs the raw intent and its extras as crash breadcrumbs before resolving it.
        crashlytics.log(intent.toString());
        crashlytics.log(extras == null ? "no extras" : extras.toString());

        // Works on a copy so that setting ACTION_VIEW and this app's package does not alter the
        // caller's intent. The package limits the lookup to this app's own activities.
        final Intent intentCopy = new Intent(intent);
        intentCopy.setAction(Intent.ACTION_VIEW);
        intentCopy.setPackage(AutoList.getApp().getPackageName());

        final List<ResolveInfo> resolveInfos = AutoList.getApp().getPackageManager()
                .queryIntentActivities(
                        intentCopy,
                        PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos.isEmpty()) {
            return null;
        }
        // Only the first match is checked. MATCH_DEFAULT_ONLY limits the matches to activities
        // that declare the DEFAULT category.
        final ResolveInfo resolveInfo = resolveInfos.get(0);

        if (resolveInfo.activityInfo.name.equals(VdpActivity.class.getName())) {
            return getPriceDropNotificationKey(intentCopy);
        } else {
            return null;
        }
    }

    /**
     * Resolve the push notification payload keys and values into a string key.
     *
     * @return null if push notification does not need to be handled.
     */
    public final String resolveNotificationKey(final Map<String, String> notification) {
        // A field missing from the payload reads as null.
        final String type = notification.get(BUNDLE_TYPE);
        final String vin = notification.get(BUNDLE_VIN);
        final String savedSearchId = notification.get(BUNDLE_SAVED_SEARCH_ID);

        // StringUtils.equals accepts null, so a payload without a type falls through to the
        // unknown-type branch and returns null.
        if (StringUtils.equals(type, "price_drop")) {
            // A payload without a vin still yields a key, price_drop:null.
            return getPriceDropNotificationKey(vin);
        } else if (StringUtils.equals(type, "search_alert")) {
            try {
                // parseInt throws NumberFormatException for a null or non-numeric id such as abc,
                // which is logged and turned into null. An id of 42 gives search_alert:42.
                return getSearchAlertNotificationKey(Integer.parseInt(savedSearchId));
            } catch (NumberFormatException e) {
                timber.log.Timber.w("bad saved search id %s", savedSearchId);
                return null;
            }
        } else {
            timber.log.Timber.w("unknown push type %s", type);
            return null;
        }
    }

    /**
     * Uses VdpActivity's own VIN lookup so that a key built from an opened intent can equal one
     * built from a payload's vin.
     */
    public final String getPriceDropNotificationKey(final Intent intent) {
        return getPriceDropNotificationKey(VdpActivity.getVinFromIntent(intent));
    }

    /**
     * Keys are the type, a colon, then the id. getPendingNotificationKeys and
     * cleanPendingSearchAlerts split on that colon.
     */
    public final String getPriceDropNotificationKey(final String vin) {
        return "price_drop" + ":" + vin;
    }

    /**
     * A null searchId gives search_alert:null.
     */
    public final String getSearchAlertNotificationKey(final Integer searchId) {
        return "search_alert" + ":" + searchId;
    }

    /**
     * Returns a new list of stored keys whose text before the first colon equals type. Null
     * entries are skipped, and a key with no colon is compared whole.
     */
    public final ArrayList<String> getPendingNotificationKeys(final String type) {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : storage.getPendingNotifications()) {
            if (key == null) {
                continue;
            }
            List<String> tokens = Arrays.asList(key.split(":"));
            // A key made only of colons splits into an empty array, which this check skips before
            // get(0) could fail.
            if (tokens.isEmpty()) {
                continue;
            }
            if (tokens.get(0).equals(type)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public void ackSearchAlertNotification(final Integer searchId) {
        ackPendingNotificationByKey(getSearchAlertNotificationKey(searchId));
    }

    /**
     * Acks pending search alerts whose saved search no longer exists. With search_alert:7 and
     * search_alert:9 pending and only search 7 valid, only search_alert:9 is acked. A null list
     * does nothing, while an empty list acks every two-part search_alert key.
     */
    public void cleanPendingSearchAlerts(final ArrayList<SavedSearch> validSearches) {
        if (validSearches == null) {
            return;
        }
        ArrayList<String> pendingSearchAlerts = getPendingNotificationKeys("search_alert");
        if (pendingSearchAlerts.isEmpty()) {
            return;
        }

        // build a set of valid search ids for faster lookups
        HashSet<String> validSearchIds = new HashSet<>();
        for (SavedSearch search : validSearches) {
            if (search.id != null) {
                validSearchIds.add(search.id.toString());
            }
        }

        for (String key : pendingSearchAlerts) {
            String[] tokens = key.split(":");
            // Keys not in the two-part form, such as ones with extra colons, are left in place.
            // search_alert:null has two parts, and its id never matches, so it is acked.
            if (tokens.length != 2) {
                continue;
            }
            String searchId = tokens[1];
            if (!validSearchIds.contains(searchId)) {
                ackPendingNotificationByKey(key);
            }
        }
    }

    /**
     * Clears the total and redraws the badge only when the count is above zero. Pending keys and
     * the per-type counters stay.
     */
    public void setNotificationsViewed() {
        if (storage.getNotificationsReceived() > 0) {
            storage.clearNotificationsReceived();
            setAppIconBadge();
        }
    }

    /**
     * Exact key match, so this is true only for a key that was put and has not been acked since.
     */
    public boolean isSearchNotificationPending(Integer searchId) {
        return storage.getPendingNotifications().contains(getSearchAlertNotificationKey(searchId));
    }

    /**
     * The per-type counters are separate from the badge total and are cleared only by their own
     * viewed methods.
     */
    public int getSearchAlertNotificationsReceived() {
        return storage.getSearchAlertNotificationsReceived();
    }

    public void setSearchAlertNotificationsViewed() {
        storage.clearSearchAlertNotificationsReceived();
    }

    public int getPriceDropNotificationsReceived() {
        return storage.getPriceDropNotificationsReceived();
    }

    public void setPriceDropNotificationsViewed() {
        storage.clearPriceDropNotificationsReceived();
    }
}
