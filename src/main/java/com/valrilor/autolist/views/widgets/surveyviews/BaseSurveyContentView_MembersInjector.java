/*
 * Assigns a BaseSurveyContentView's analytics, user manager and API client fields from three
 * providers given at construction. injectMembers fetches one value from each provider on every
 * call, in that order, while the static methods let a caller set a single field directly with a
 * value it already has.
 */
package com.valrilor.autolist.views.widgets.surveyviews;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.UserManager;

public final class BaseSurveyContentView_MembersInjector implements MembersInjector<BaseSurveyContentView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Client> clientProvider;

  public BaseSurveyContentView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserManager> userManagerProvider, Provider<Client> clientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Each call asks every provider again, so whether views share the same instances depends on the
   * providers.
   */
  @Override
  public void injectMembers(BaseSurveyContentView instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectAnalytics(BaseSurveyContentView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(BaseSurveyContentView instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectClient(BaseSurveyContentView instance, Client client) {
    instance.client = client;
  }
}
