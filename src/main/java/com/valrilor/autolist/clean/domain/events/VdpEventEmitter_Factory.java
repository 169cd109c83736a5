/*
 * Builds event emitters for dependency injection. get asks the wrapped provider for an Analytics
 * instance, casts it, and hands it to newInstance, so each call yields a new emitter. newInstance
 * also lets callers pass the Analytics object directly.
 */
package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class VdpEventEmitter_Factory implements Provider {
  private final Provider analyticsProvider;

  private VdpEventEmitter_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VdpEventEmitter get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static VdpEventEmitter_Factory create(Provider analyticsProvider) {
    return new VdpEventEmitter_Factory(analyticsProvider);
  }

  public static VdpEventEmitter newInstance(Analytics analytics) {
    return new VdpEventEmitter(analytics);
  }
}
