/*
 * Injects five dependencies into a VehicleComparisonBottomSheet by assigning straight to its
 * fields, one static setter each: the view model factory, local storage, feature flags manager,
 * analytics and animation utilities. The setters don't depend on one another and validate nothing,
 * so they can run in any order and a null argument is stored as is.
 */
package com.valrilor.autolist.comparison;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;

public abstract class VehicleComparisonBottomSheet_MembersInjector {
  public static void injectCompareVehiclesViewModelFactory(
      VehicleComparisonBottomSheet instance,
      CompareVehiclesViewModelFactory compareVehiclesViewModelFactory) {
    instance.compareVehiclesViewModelFactory = compareVehiclesViewModelFactory;
  }

  public static void injectStorage(VehicleComparisonBottomSheet instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectFeatureFlagsManager(VehicleComparisonBottomSheet instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectAnalytics(VehicleComparisonBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnimationUtils(VehicleComparisonBottomSheet instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
