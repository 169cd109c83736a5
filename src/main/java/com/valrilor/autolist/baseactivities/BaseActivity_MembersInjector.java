/*
 * Static setters that store one dependency each into the matching BaseActivity field, covering
 * every field marked for injection there. Sitting in the same package lets them write
 * package-private fields such as appLaunchViewModelFactory and quickPicksFragmentFactory as well
 * as the protected ones. Each setter only assigns its argument, with no checks, so a null argument
 * leaves that field null.
 */
package com.valrilor.autolist.baseactivities;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public abstract class BaseActivity_MembersInjector {
  // The setters are independent: none reads another field, so the order of calls does not matter.
  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  // Writes a package-private field, so this class must stay in BaseActivity's package.
  public static void injectAppLaunchViewModelFactory(BaseActivity instance,
      AppLaunchViewModelFactory appLaunchViewModelFactory) {
    instance.appLaunchViewModelFactory = appLaunchViewModelFactory;
  }

  public static void injectCrashlytics(BaseActivity instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectFeatureFlagsManager(BaseActivity instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectPushNotificationManager(BaseActivity instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectQuickPicksFragmentFactory(BaseActivity instance,
      QuickPicksFragmentFactory quickPicksFragmentFactory) {
    instance.quickPicksFragmentFactory = quickPicksFragmentFactory;
  }

  public static void injectSnackbarUtils(BaseActivity instance, SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }

  public static void injectStorage(BaseActivity instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectUserEngagementManager(BaseActivity instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVehicleValuationStatusManager(BaseActivity instance,
      VehicleValuationStatusManager vehicleValuationStatusManager) {
    // This field is package-private in BaseActivity, so only same-package code such as this setter
    // can assign it.
    instance.vehicleValuationStatusManager = vehicleValuationStatusManager;
  }
}
