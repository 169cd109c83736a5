package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;

/**
 * Writes each injected dependency straight into a FeedbackBannerView field, so those fields must
 * stay non-private and keep these names.
 */
public final class FeedbackBannerView_MembersInjector implements MembersInjector<FeedbackBannerView> {
  public static void injectStorage(FeedbackBannerView instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectAnalytics(
      FeedbackBannerView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserEngagementManager(
      FeedbackBannerView instance, UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }
}
