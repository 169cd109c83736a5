/*
 * Writes four dependencies straight into a CompareTrayFragment's fields, one static method each:
 * the view model factory, analytics, image loader and display utilities. Each method only assigns
 * and checks nothing, so the order between them doesn't matter and a null argument is stored as
 * given.
 */
package com.valrilor.autolist.comparison;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class CompareTrayFragment_MembersInjector {
  public static void injectCompareVehiclesViewModelFactory(
      CompareTrayFragment instance,
      CompareVehiclesViewModelFactory compareVehiclesViewModelFactory) {
    instance.compareVehiclesViewModelFactory = compareVehiclesViewModelFactory;
  }

  public static void injectAnalytics(CompareTrayFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlideImageLoader(
      CompareTrayFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  public static void injectVehicleDisplayUtils(
      CompareTrayFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }
}
