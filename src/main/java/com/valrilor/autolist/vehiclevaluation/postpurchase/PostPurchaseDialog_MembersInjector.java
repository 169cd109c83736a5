/*
 * Assigns the analytics, workerManager, viewModelFactory and animationUtils fields of a
 * PostPurchaseDialog, one static method per field, by writing directly into fields visible in this
 * package. None of the methods checks for null, each overwrites any earlier value, and since the
 * four fields are separate, the calls can run in any order.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.services.workers.WorkerManager;
import com.valrilor.autolist.utils.AnimationUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class PostPurchaseDialog_MembersInjector {
  public static void injectAnalytics(PostPurchaseDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectWorkerManager(PostPurchaseDialog instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  public static void injectViewModelFactory(PostPurchaseDialog instance,
      PostPurchaseDialogViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnimationUtils(PostPurchaseDialog instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

}
