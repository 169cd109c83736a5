/*
 * Equips a NewLeadForm with seven collaborators, covering app scope, user and storage access,
 * geocoding, location, vehicle display and analytics, each set by its own static method that
 * writes the matching field directly.
 */
package com.valrilor.autolist.leadform;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;

import kotlinx.coroutines.CoroutineScope;

public abstract class NewLeadForm_MembersInjector {
  /**
   * The form keeps the CoroutineScope instance it is handed, the same parameter type HomeFragment receives
   * for appScope.
   */
  public static void injectAppScope(NewLeadForm instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  /**
   * Every setter here overwrites any earlier value and performs no null check.
   */
  public static void injectUserManager(NewLeadForm instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Same LocalStorage type that LeadFormBottomSheet and LeadFormSubmissionService_Factory take,
   * though whether it is one instance depends on the caller.
   */
  public static void injectStorage(NewLeadForm instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectGeocodeHelper(NewLeadForm instance, GeocodeHelper geocodeHelper) {
    instance.geocodeHelper = geocodeHelper;
  }

  public static void injectLocationUtils(NewLeadForm instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectVehicleDisplayUtils(NewLeadForm instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectAnalytics(NewLeadForm instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
