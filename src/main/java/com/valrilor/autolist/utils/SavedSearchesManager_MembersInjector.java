package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

import dagger.MembersInjector;

/**
 * Dagger writes each of these five fields directly, so none of them may become private.
 */
public final class SavedSearchesManager_MembersInjector
    implements MembersInjector<SavedSearchesManager> {
  public static void injectClient(SavedSearchesManager instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(SavedSearchesManager instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(SavedSearchesManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(SavedSearchesManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPushNotificationManager(
      SavedSearchesManager instance, PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
