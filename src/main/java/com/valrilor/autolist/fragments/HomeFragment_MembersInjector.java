/*
 * Static setters that store the AdUtils and HomePageEventEmitter instances into HomeFragment's
 * public injected fields, with no checks and no required order.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter;

public final class HomeFragment_MembersInjector {
  public static void injectAdUtils(HomeFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectHomePageEventEmitter(HomeFragment instance,
      HomePageEventEmitter homePageEventEmitter) {
    instance.homePageEventEmitter = homePageEventEmitter;
  }
}
