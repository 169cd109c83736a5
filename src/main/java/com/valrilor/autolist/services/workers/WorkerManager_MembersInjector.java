package com.valrilor.autolist.services.workers;

import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Four independent setters, one per field. None reads another field, so their order does not
 * matter. Each stores its argument as given, null included, and the target fields cannot be
 * private.
 */
@Instrumented
public abstract class WorkerManager_MembersInjector {
  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectAnalytics(WorkerManager instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectVehicleDisplayUtils(WorkerManager instance,
      VehicleDisplayUtils vehicleDisplayUtils) {
    instance.vehicleDisplayUtils = vehicleDisplayUtils;
  }

  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectWorkerDispatcher(WorkerManager instance,
      WorkerDispatcher workerDispatcher) {
    instance.workerDispatcher = workerDispatcher;
  }

  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectStorage(WorkerManager instance,
      LocalStorage storage) {
    instance.storage = storage;
  }
}
