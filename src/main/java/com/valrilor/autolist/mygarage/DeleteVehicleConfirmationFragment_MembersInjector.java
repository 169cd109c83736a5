/*
 * Supplies a DeleteVehicleConfirmationFragment with its view-model factory and analytics by
 * assigning each field directly; the two setters are independent and may run in either order.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class DeleteVehicleConfirmationFragment_MembersInjector {

  public static void injectViewModelFactory(DeleteVehicleConfirmationFragment instance,
      MyGarageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(DeleteVehicleConfirmationFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
