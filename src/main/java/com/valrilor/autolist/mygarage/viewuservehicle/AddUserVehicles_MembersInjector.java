/*
 * Writes the two injected fields of an AddUserVehicles object, its view-model factory and its
 * analytics, straight into the instance. The class holds no state and offers only static methods.
 */
package com.valrilor.autolist.mygarage.viewuservehicle;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModelFactory;

public abstract class AddUserVehicles_MembersInjector {
  public static void injectAddUserVehiclesViewModelFactory(AddUserVehicles instance,
      AddUserVehiclesViewModelFactory addUserVehiclesViewModelFactory) {
    instance.addUserVehiclesViewModelFactory = addUserVehiclesViewModelFactory;
  }

  public static void injectAnalytics(AddUserVehicles instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
