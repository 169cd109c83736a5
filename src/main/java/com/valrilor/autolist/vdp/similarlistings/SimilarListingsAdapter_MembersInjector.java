/*
 * Sets the four dependencies of SimilarListingsAdapter, one static method per field, each writing
 * its argument straight into the matching field of the given instance. The methods share no state
 * and need no call order, and calling one again simply replaces the value set earlier.
 */
package com.valrilor.autolist.vdp.similarlistings;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SimilarListingsAdapter_MembersInjector {
  public static void injectAnalytics(SimilarListingsAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFavoritesManager(SimilarListingsAdapter instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectLocationUtils(SimilarListingsAdapter instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectVehicleDisplayUtils(SimilarListingsAdapter instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}
