/*
 * Hands a PushNotificationManager its collaborators: local storage, analytics, the AutoList
 * application object, a Glide image loader and a FirebaseCrashlytics instance. Each static method
 * writes one field directly, with no checks and no ordering between them, so a skipped call leaves
 * that field as it was.
 */
package com.valrilor.autolist.notifications;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class PushNotificationManager_MembersInjector {
  public static void injectStorage(PushNotificationManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(PushNotificationManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectApp(PushNotificationManager instance, AutoList app) {
    instance.app = app;
  }

  public static void injectImageLoader(PushNotificationManager instance,
      GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCrashlytics(PushNotificationManager instance,
      FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
