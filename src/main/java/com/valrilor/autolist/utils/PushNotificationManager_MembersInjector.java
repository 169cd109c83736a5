/*
 * Static setters that place LocalStorage and FirebaseCrashlytics into a PushNotificationManager's
 * public fields, one reference per call, without checks.
 */
package com.valrilor.autolist.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PushNotificationManager_MembersInjector {
  public static void injectStorage(PushNotificationManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectCrashlytics(PushNotificationManager instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
