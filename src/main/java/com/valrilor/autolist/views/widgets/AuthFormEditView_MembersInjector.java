/*
 * Injects Analytics into an AuthFormEditView: injectMembers takes one instance from the provider
 * per call and passes it to the static injectAnalytics, which sets the package-visible field and
 * can also be called directly.
 */
package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.Analytics;

public final class AuthFormEditView_MembersInjector implements MembersInjector<AuthFormEditView> {
  private final Provider<Analytics> analyticsProvider;

  public AuthFormEditView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AuthFormEditView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }
  public static void injectAnalytics(AuthFormEditView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
