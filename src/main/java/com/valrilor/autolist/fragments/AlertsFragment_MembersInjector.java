/*
 * Static setters that each write one collaborator (saved searches, push notifications,
 * notification prompts, feature flags) directly into the matching field of an AlertsFragment, for
 * an injection component to call once the fragment exists. Every method is a plain assignment with
 * no checks, so the four can run in any order and a later call overwrites an earlier value.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.NotificationPromptManager;

public abstract class AlertsFragment_MembersInjector {
  public static void injectSavedSearchesManager(AlertsFragment instance,
      SavedSearchesManager savedSearchesManager) {
    instance.savedSearchesManager = savedSearchesManager;
  }

  public static void injectPushNotificationManager(AlertsFragment instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectNotificationPromptManager(AlertsFragment instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  public static void injectFeatureFlagsManager(AlertsFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
