/*
 * Three independent setters write the analytics, storage and animation helpers into a
 * FeedbackBannerViewV2's package-visible fields. They may be called in any order, and a later call
 * replaces the earlier value.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.LocalStorage;

/**
 * Static setters that store each dependency in the matching FeedbackBannerViewV2 field.
 */
public abstract class FeedbackBannerViewV2_MembersInjector {
  public static void injectAnalytics(FeedbackBannerViewV2 instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStorage(FeedbackBannerViewV2 instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnimationUtils(FeedbackBannerViewV2 instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }
}
