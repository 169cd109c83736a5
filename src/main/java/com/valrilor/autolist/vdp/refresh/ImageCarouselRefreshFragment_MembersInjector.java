/*
 * Sets an ImageCarouselRefreshFragment's ad, notification prompt and view-model factory fields by
 * direct assignment, one static setter each, in any order.
 */
package com.valrilor.autolist.vdp.refresh;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.utils.NotificationPromptManager;

public abstract class ImageCarouselRefreshFragment_MembersInjector {
  public static void injectAdUtils(ImageCarouselRefreshFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectNotificationPromptManager(ImageCarouselRefreshFragment instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  /**
   * Stores the factory only; no view model is created here.
   */
  public static void injectViewModelFactory(ImageCarouselRefreshFragment instance,
      VdpRefreshViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
