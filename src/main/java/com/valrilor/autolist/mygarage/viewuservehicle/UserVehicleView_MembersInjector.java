/*
 * Fills a UserVehicleView's similar-listings view-model factory and analytics fields by direct
 * assignment. The two methods are independent, so they may run in either order.
 */
package com.valrilor.autolist.mygarage.viewuservehicle;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class UserVehicleView_MembersInjector {
  public static void injectSimilarListingsViewModelFactory(UserVehicleView instance,
      UserVehicleSimilarListingsViewModelFactory similarListingsViewModelFactory) {
    instance.similarListingsViewModelFactory = similarListingsViewModelFactory;
  }

  public static void injectAnalytics(UserVehicleView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
