/*
 * Static setters that give a LocationUtils instance its Crashlytics reporter, Places client, local
 * storage and geocode helper by writing the fields directly. The four calls are independent and
 * store whatever they receive, null included.
 */
package com.valrilor.autolist.utils.location;

import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.libraries.places.api.net.PlacesClient;

public abstract class LocationUtils_MembersInjector {
  public static void injectCrashlytics(LocationUtils instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectPlacesClient(LocationUtils instance, PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }

  public static void injectStorage(LocationUtils instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectGeocodeHelper(LocationUtils instance, GeocodeHelper geocodeHelper) {
    instance.geocodeHelper = geocodeHelper;
  }
}
