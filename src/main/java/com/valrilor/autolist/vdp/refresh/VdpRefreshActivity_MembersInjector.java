/*
 * Sets a VdpRefreshActivity's notification prompt and view-model factory fields by direct
 * assignment; the two setters are independent and may run in either order.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.utils.NotificationPromptManager;

public abstract class VdpRefreshActivity_MembersInjector {
  public static void injectNotificationPromptManager(VdpRefreshActivity instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  public static void injectViewModelFactory(VdpRefreshActivity instance, VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
