/*
 * Six static setters, each assigning one dependency to the matching package-private field of a
 * given FavoritesFragment. None checks its argument or returns a value, so passing null leaves
 * that field null. Sharing the fragment's package is what grants access to those fields. Each
 * touches only its own field, so they can run in any order.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class FavoritesFragment_MembersInjector {
  public static void injectLeadTrackingBuilder(FavoritesFragment fragment,
      LeadTrackingBuilder leadTrackingBuilder) {
    fragment.leadTrackingBuilder = leadTrackingBuilder;
  }

  public static void injectAuthManager(FavoritesFragment fragment, AuthManager authManager) {
    fragment.authManager = authManager;
  }

  public static void injectCompareVehiclesViewModelFactory(FavoritesFragment fragment,
      CompareVehiclesViewModelFactory compareVehiclesViewModelFactory) {
    fragment.compareVehiclesViewModelFactory = compareVehiclesViewModelFactory;
  }

  public static void injectLocationUtils(FavoritesFragment fragment, LocationUtils locationUtils) {
    fragment.locationUtils = locationUtils;
  }

  public static void injectFavoritesManager(FavoritesFragment fragment, FavoritesManager favoritesManager) {
    fragment.favoritesManager = favoritesManager;
  }

  public static void injectPushNotificationManager(FavoritesFragment fragment,
      PushNotificationManager pushNotificationManager) {
    fragment.pushNotificationManager = pushNotificationManager;
  }
}
