/*
 * Assigns the supplied LocationUtils straight to HomeActivity's public field, with no null check.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.utils.location.LocationUtils;

public final class HomeActivity_MembersInjector {
  public static void injectLocationUtils(HomeActivity instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}
