package com.valrilor.autolist.services.workers;

import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each method writes one field straight onto the worker with no null check. Calling one again
 * replaces the earlier value.
 */
@Instrumented
public abstract class PostPurchaseVocWorker_MembersInjector {
  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectPushNotificationManager(PostPurchaseVocWorker instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectStorage(PostPurchaseVocWorker instance,
      LocalStorage storage) {
    instance.storage = storage;
  }
}
