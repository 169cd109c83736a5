/*
 * Static setters that place the four dependencies SavedSearchView uses into its public fields:
 * Analytics, FeatureFlagsManager, PushNotificationManager and ShortcutUtils. Each is a plain
 * assignment with no checks, so a later call overwrites the earlier value.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.ShortcutUtils;

public final class SavedSearchView_MembersInjector {
  public static void injectAnalytics(SavedSearchView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureFlagsManager(SavedSearchView instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectPushNotificationManager(SavedSearchView instance,
      PushNotificationManager pushNotificationManager) {
    // updateCount and viewSavedSearch call this manager without a null check, so it must be set
    // before either one runs.
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectShortcutUtils(SavedSearchView instance, ShortcutUtils shortcutUtils) {
    instance.shortcutUtils = shortcutUtils;
  }
}
