/*
 * A Dagger members injector that fills the storage, analytics and user engagement fields of a
 * feedback banner view. It holds one provider for each dependency. injectMembers asks each
 * provider for an instance and passes it to the matching static inject method, in this order:
 * storage, analytics, engagement manager. The static methods can also set a single field directly,
 * without the providers.
 */
package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class FeedbackBannerView_MembersInjector implements MembersInjector<FeedbackBannerView> {
  private final Provider<LocalStorage> storageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserEngagementManager> userEngagementManagerProvider;

  public FeedbackBannerView_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserEngagementManager> userEngagementManagerProvider) {
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.userEngagementManagerProvider = userEngagementManagerProvider;
  }

  @Override
  public void injectMembers(FeedbackBannerView instance) {
    // Whether get returns a new or a shared instance depends on how each provider was bound.
    injectStorage(instance, storageProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserEngagementManager(instance, userEngagementManagerProvider.get());
  }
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
