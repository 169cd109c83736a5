/*
 * Holds one static setter per UserManager dependency, each writing its argument straight into the
 * matching field with no check, so a null argument leaves that field null. The setters share no
 * state and may run in any order, but each must run before the UserManager reads that field.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.location.LocationUtils;

import kotlinx.coroutines.CoroutineScope;

public abstract class UserManager_MembersInjector {
  public static void injectAnalytics(UserManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The scope is only stored here; nothing in this setter starts or cancels it.
   */
  public static void injectAppScope(UserManager instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectAuthManager(UserManager instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectClient(UserManager instance, Client client) {
    instance.client = client;
  }

  public static void injectCrashlytics(UserManager instance, com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectGetUserZipUseCase(UserManager instance,
      GetUserZipUseCase getUserZipUseCase) {
    instance.getUserZipUseCase = getUserZipUseCase;
  }

  public static void injectGrumman(UserManager instance, Grumman grumman) {
    instance.grumman = grumman;
  }

  public static void injectLazyFavorites(UserManager instance, zj.a_2 lazyFavorites) {
    instance.lazyFavorites = lazyFavorites;
  }

  public static void injectLocationUtils(UserManager instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectStorage(UserManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
