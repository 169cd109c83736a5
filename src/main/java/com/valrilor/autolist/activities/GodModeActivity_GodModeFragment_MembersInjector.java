/*
 * Static setters that each store one dependency into a field of the nested
 * GodModeActivity.GodModeFragment, replacing any earlier value with no null check. The nine fields
 * cover push notifications, users, authentication, local storage, raw SharedPreferences, the API
 * client, vehicle valuation status, feature flags and a user vehicle API stubber. Nothing here
 * reads the fields or fixes an order for the calls.
 */
package com.valrilor.autolist.activities;

import android.content.SharedPreferences;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.mygarage.api.UserVehicleApiStubber;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.PushNotificationManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;

public final class GodModeActivity_GodModeFragment_MembersInjector {
  public static void injectPushNotificationManager(
      GodModeActivity.GodModeFragment instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectUserManager(GodModeActivity.GodModeFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAuthManager(GodModeActivity.GodModeFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectStorage(GodModeActivity.GodModeFragment instance,
      LocalStorage storage) {
    instance.storage = storage;
  }

  /**
   * Takes Android SharedPreferences directly, alongside the LocalStorage set by injectStorage.
   */
  public static void injectSharedPreferences(GodModeActivity.GodModeFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectClient(GodModeActivity.GodModeFragment instance, Client client) {
    instance.client = client;
  }

  public static void injectVehicleValuationStatusManager(GodModeActivity.GodModeFragment instance,
      VehicleValuationStatusManager vehicleValuationStatusManager) {
    instance.vehicleValuationStatusManager = vehicleValuationStatusManager;
  }

  public static void injectFeatureFlagsManager(GodModeActivity.GodModeFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * Assigns the stubber as given; this class neither creates nor configures it.
   */
  public static void injectUserVehicleApiStubber(GodModeActivity.GodModeFragment instance,
      UserVehicleApiStubber userVehicleApiStubber) {
    instance.userVehicleApiStubber = userVehicleApiStubber;
  }
}
