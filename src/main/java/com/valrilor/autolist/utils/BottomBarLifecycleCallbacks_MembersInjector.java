/*
 * Assigns a PushNotificationManager straight into the protected field of a
 * BottomBarLifecycleCallbacks, the field its badge counts read.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.notifications.PushNotificationManager;

public abstract class BottomBarLifecycleCallbacks_MembersInjector {
  public static void injectPushNotificationManager(BottomBarLifecycleCallbacks instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}
