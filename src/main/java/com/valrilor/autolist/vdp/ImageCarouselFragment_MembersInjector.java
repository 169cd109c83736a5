/*
 * Injects an existing ImageCarouselFragment with its prompt manager, ad utilities and view-model
 * factory by plain field assignment. The three methods are independent of one another.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.utils.NotificationPromptManager;

public abstract class ImageCarouselFragment_MembersInjector {
  public static void injectNotificationPromptManager(ImageCarouselFragment instance,
      NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }

  public static void injectAdUtils(ImageCarouselFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  /**
   * VdpViewModel.Factory is nested in VdpViewModel, which lives in this package, so it needs no
   * import.
   */
  public static void injectViewModelFactory(ImageCarouselFragment instance,
      VdpViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
