/*
 * Static helpers that fill the package-visible dependency fields of a BaseVehicleAdapter, one
 * field per method, by plain assignment with no null checks. Unset fields stay null, and the
 * adapter reads them from its listeners and ad code, so they need setting before the adapter
 * handles rows or ads.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;

public abstract class BaseVehicleAdapter_MembersInjector {
  /**
   * BaseVehicleAdapter's constructor calls setFeature on this field right after its inject call,
   * so the field must be filled by then or that call throws.
   */
  public static void injectVehicleListingEventEmitter(BaseVehicleAdapter instance,
      VehicleListingEventEmitter vehicleListingEventEmitter) {
    instance.vehicleListingEventEmitter = vehicleListingEventEmitter;
  }

  public static void injectStorage(BaseVehicleAdapter instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectMonthlyPaymentCalculator(BaseVehicleAdapter instance,
      MonthlyPaymentCalculator monthlyPaymentCalculator) {
    instance.monthlyPaymentCalculator = monthlyPaymentCalculator;
  }

  public static void injectVehicleDisplayUtils(BaseVehicleAdapter instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectLeadTrackingBuilder(BaseVehicleAdapter instance,
      LeadTrackingBuilder leadTrackingBuilder) {
    instance.leadTrackingBuilder = leadTrackingBuilder;
  }

  public static void injectAdUtils(BaseVehicleAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
