/*
 * Sets the analytics field of a PopularMakesLayout from a provider. injectMembers fetches one
 * value from the provider per call and hands it to the static setter, which can also be called
 * directly with a given value.
 */
package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.valrilor.autolist.utils.Analytics;

public final class PopularMakesLayout_MembersInjector implements MembersInjector<PopularMakesLayout> {
  private final Provider<Analytics> analyticsProvider;

  public PopularMakesLayout_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PopularMakesLayout instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PopularMakesLayout instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
