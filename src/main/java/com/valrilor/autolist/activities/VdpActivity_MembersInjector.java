/*
 * Assigns each of seven dependencies to the same-named public field of a VdpActivity, one static
 * method apiece. There are no checks, so a null argument leaves that field null. VdpActivity reads
 * these fields in onCreate, onNewIntent, the menu code and the ad code, so they must be set before
 * those run.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.ads.AdhesionAdStateManager;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.fragments.factories.VDPFragmentFactory;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class VdpActivity_MembersInjector {
  public static void injectFeedback(VdpActivity instance, UserEngagementManager feedback) {
    instance.feedback = feedback;
  }

  public static void injectFavorites(VdpActivity instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  public static void injectVdpFragmentFactory(VdpActivity instance,
      VDPFragmentFactory vdpFragmentFactory) {
    instance.vdpFragmentFactory = vdpFragmentFactory;
  }

  public static void injectVehicleDisplayUtils(VdpActivity instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectAdUtils(VdpActivity instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  /**
   * onDestroy null-checks this field because onCreate can return before injection.
   */
  public static void injectAdStateManager(VdpActivity instance,
      AdhesionAdStateManager adStateManager) {
    instance.adStateManager = adStateManager;
  }

  public static void injectAnimationUtils(VdpActivity instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
