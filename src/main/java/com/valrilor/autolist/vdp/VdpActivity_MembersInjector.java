/*
 * Gives an existing VdpActivity its view-model factory and notification prompt manager, each by
 * one plain field assignment, in either order.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.utils.NotificationPromptManager;

public abstract class VdpActivity_MembersInjector {
  public static void injectViewModelFactory(VdpActivity instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationPromptManager(VdpActivity instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }
}
