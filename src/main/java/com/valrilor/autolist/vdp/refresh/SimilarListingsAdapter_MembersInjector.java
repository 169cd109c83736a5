/*
 * Sets a SimilarListingsAdapter's analytics, favorites, location and vehicle display fields, one
 * static setter per field, each assigning its argument directly. Nothing is shared between the
 * setters, so their order does not matter.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SimilarListingsAdapter_MembersInjector {
  public static void injectAnalytics(SimilarListingsAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the manager as given; no favorites are read or changed here.
   */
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
