/*
 * Assigns an Analytics object to a UserVehiclePriceHistoryView's analytics field; a null argument
 * is stored as is.
 */
package com.valrilor.autolist.mygarage.viewuservehicle;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class UserVehiclePriceHistoryView_MembersInjector {
  public static void injectAnalytics(UserVehiclePriceHistoryView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
