/*
 * Static helpers that store dependencies into fields of an AutoList instance, one field per
 * method, by plain assignment with no checks and no return value. The fields are written directly,
 * so each target field must be visible from this package. A later call for the same field replaces
 * the earlier value. Each field stays null until its method has run, so code that reads these
 * fields must run after they are set.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.migrations.MigrationManager;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.ShortcutUtils;
import com.valrilor.autolist.utils.UserManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.libraries.places.api.net.PlacesClient;

public abstract class AutoList_MembersInjector  {
  /**
   * A null argument is accepted and simply stores null in the field.
   */
  public static void injectAnalytics(AutoList instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventsLogger(AutoList instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectStorage(AutoList instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAuthManager(AutoList instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectMigrationManager(AutoList instance, MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

  public static void injectUserManager(AutoList instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFeatureFlagsManager(AutoList instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectPlacesClient(AutoList instance, PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }

  /**
   * The instance is stored as given; it is not created or configured here.
   */
  public static void injectCrashlytics(AutoList instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectGrumman(AutoList instance, Grumman grumman) {
    instance.grumman = grumman;
  }

  public static void injectShortcutUtils(AutoList instance, ShortcutUtils shortcutUtils) {
    instance.shortcutUtils = shortcutUtils;
  }
}
