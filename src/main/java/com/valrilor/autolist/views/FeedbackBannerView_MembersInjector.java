/*
 * Provides four static setters that fill the injected fields of a FeedbackBannerView, each
 * assigning its argument directly to the matching protected field. The view's click handlers, hide
 * and show all dereference these fields, so they must be set before the banner is used.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class FeedbackBannerView_MembersInjector {
  public static void injectUserEngagementManager(FeedbackBannerView instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectAnimationUtils(FeedbackBannerView instance,
      AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectAnalytics(FeedbackBannerView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStorage(FeedbackBannerView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
