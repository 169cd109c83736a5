/*
 * Static setters that write the crashlytics, storage, client, analytics and firestore dependencies
 * into a FeatureFlagsManager's fields from outside the class, one reference per method. Each
 * setter stores the given value with no null check. A field whose setter is never called keeps
 * whatever value it already had.
 */
package com.valrilor.autolist.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.core.analytics.Analytics;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FeatureFlagsManager_MembersInjector {
  public static void injectCrashlytics(FeatureFlagsManager instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectStorage(FeatureFlagsManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectClient(FeatureFlagsManager instance, Client client) {
    instance.client = client;
  }

  public static void injectAnalytics(FeatureFlagsManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFirestore(FeatureFlagsManager instance, FirebaseFirestore firestore) {
    instance.firestore = firestore;
  }
}
