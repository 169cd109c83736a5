/*
 * Sets the injected fields of a Client from values passed in, one field for each static method.
 * The methods write Client's fields directly, so those fields must stay visible within the
 * package, and each field stays null until its method runs.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class Client_MembersInjector {
  public static void injectApi(Client instance, Api api) {
    instance.api = api;
  }

  public static void injectStorage(Client instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectCrashlytics(Client instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectLocationUtils(Client instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectAuth(Client instance, FirebaseAuth auth) {
    instance.auth = auth;
  }
}
