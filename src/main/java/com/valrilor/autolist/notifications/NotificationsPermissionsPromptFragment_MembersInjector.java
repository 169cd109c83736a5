/*
 * Injects analytics, local storage and a feature-flag manager into a
 * NotificationsPermissionsPromptFragment by plain field writes. Each method touches only its own
 * field, so any method that is not called leaves its field unchanged.
 */
package com.valrilor.autolist.notifications;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;

public abstract class NotificationsPermissionsPromptFragment_MembersInjector {
  public static void injectAnalytics(NotificationsPermissionsPromptFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStorage(NotificationsPermissionsPromptFragment instance,
      LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectFeatureFlagsManager(NotificationsPermissionsPromptFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
