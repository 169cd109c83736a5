/*
 * Supplies SavedSearchEventEmitter objects through javax.inject.Provider: create keeps the
 * analytics Provider, and get reads it once per call, casts the raw result to Analytics and builds
 * a new emitter from it.
 */
package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class SavedSearchEventEmitter_Factory implements Provider {
  private final Provider analyticsProvider;

  private SavedSearchEventEmitter_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static SavedSearchEventEmitter_Factory create(Provider analyticsProvider) {
    return new SavedSearchEventEmitter_Factory(analyticsProvider);
  }

  /**
   * Builds directly from an Analytics the caller already holds; get goes through this same method.
   */
  public static SavedSearchEventEmitter newInstance(Analytics analytics) {
    return new SavedSearchEventEmitter(analytics);
  }

  @Override
  public SavedSearchEventEmitter get() {
    return newInstance((Analytics) analyticsProvider.get());
  }
}
