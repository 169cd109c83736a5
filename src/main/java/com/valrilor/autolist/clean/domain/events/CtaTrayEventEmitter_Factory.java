/*
 * Builds CtaTrayEventEmitter objects for a javax.inject graph: create keeps an analytics Provider,
 * and each get call reads one Analytics from it and passes it to newInstance, so every call
 * returns a new emitter.
 */
package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class CtaTrayEventEmitter_Factory implements Provider {
  private final Provider analyticsProvider;

  private CtaTrayEventEmitter_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static CtaTrayEventEmitter_Factory create(Provider analyticsProvider) {
    return new CtaTrayEventEmitter_Factory(analyticsProvider);
  }

  public static CtaTrayEventEmitter newInstance(Analytics analytics) {
    return new CtaTrayEventEmitter(analytics);
  }

  @Override
  public CtaTrayEventEmitter get() {
    return newInstance((Analytics) analyticsProvider.get());
  }
}
