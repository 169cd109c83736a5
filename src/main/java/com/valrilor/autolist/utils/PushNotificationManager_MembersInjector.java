package com.valrilor.autolist.utils;

import c.f.d.o.i_2;

/**
 * Writes the fields directly, so PushNotificationManager must keep them non-private.
 */
public final class PushNotificationManager_MembersInjector {
  public static void injectStorage(PushNotificationManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectCrashlytics(PushNotificationManager instance, i_2 crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
