/*
 * Assigns an Analytics instance straight into a FavoriteVehicleViewHolder's analytics field,
 * writing whatever value is passed, null included.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders;

import com.valrilor.autolist.core.analytics.Analytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class FavoriteVehicleViewHolder_MembersInjector {
  public static void injectAnalytics(FavoriteVehicleViewHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
