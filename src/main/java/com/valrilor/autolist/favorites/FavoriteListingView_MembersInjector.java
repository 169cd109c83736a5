/*
 * Sets the dependencies of a FavoriteListingView by writing each argument straight into the
 * matching field of the given instance. Each static method handles one field and none reads
 * another, so they share no state and can run in any order, though each must run before the view
 * uses that field.
 */
package com.valrilor.autolist.favorites;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.UserManager;

/**
 * Abstract with only static members, so callers use it without creating an instance.
 */
public abstract class FavoriteListingView_MembersInjector {
  /**
   * No null check: a null argument is stored as is and replaces any earlier value.
   */
  public static void injectAnalytics(FavoriteListingView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(
      FavoriteListingView instance, GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectMonthlyPaymentCalculator(
      FavoriteListingView instance, MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  public static void injectVehicleDisplayUtils(
      FavoriteListingView instance, VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectUserManager(FavoriteListingView instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStorage(FavoriteListingView instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectFeatureFlagsManager(
      FavoriteListingView instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
