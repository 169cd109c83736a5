/*
 * Static setters that each write one dependency into a public field of BaseActivity, replacing any
 * earlier value without a null check. BaseActivity reads these fields across its lifecycle:
 * crashlytics in onCreate, onResume and onBackPressed, analytics and the push notification manager
 * in onStart, and storage for the last search. Others are read as results and update prompts
 * arrive. Each must be set before the method that reads it runs.
 */
package com.valrilor.autolist.activities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.PushNotificationManager;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;

public final class BaseActivity_MembersInjector {
  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectClient(BaseActivity instance, Client client) {
    instance.client = client;
  }

  public static void injectCrashlytics(BaseActivity instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectStorage(BaseActivity instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectQuickPicksFragmentFactory(BaseActivity instance,
      QuickPicksFragmentFactory quickPicksFragmentFactory) {
    instance.quickPicksFragmentFactory = quickPicksFragmentFactory;
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserEngagementManager(BaseActivity instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  /**
   * Must be set before BaseActivity.onCreate builds its ViewModelProvider from this factory.
   */
  public static void injectAppLaunchViewModelFactory(BaseActivity instance,
      AppLaunchViewModelFactory appLaunchViewModelFactory) {
    instance.appLaunchViewModelFactory = appLaunchViewModelFactory;
  }

  public static void injectPushNotificationManager(BaseActivity instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectVehicleValuationStatusManager(BaseActivity instance,
      VehicleValuationStatusManager vehicleValuationStatusManager) {
    // Read in onActivityResult to choose between the two post-lead flows.
    instance.vehicleValuationStatusManager = vehicleValuationStatusManager;
  }
}
