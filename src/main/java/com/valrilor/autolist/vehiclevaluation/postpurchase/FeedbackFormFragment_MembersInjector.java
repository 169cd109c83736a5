/*
 * Assigns the vehicleDisplayUtils and glideImageLoader fields of a FeedbackFormFragment, one
 * static method per field, by writing directly into fields visible in this package. The two calls
 * are independent, check nothing, and can run in either order.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class FeedbackFormFragment_MembersInjector {
  public static void injectVehicleDisplayUtils(FeedbackFormFragment instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  public static void injectGlideImageLoader(FeedbackFormFragment instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

}
