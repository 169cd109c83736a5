package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.Analytics;

import unnamed.DependencyProvider;

/**
 * Builds a CtaTrayEventEmitter from an Analytics provider.
 */
public final class CtaTrayEventEmitter_Factory implements DependencyProvider {
  private final DependencyProvider analyticsProvider;

  private CtaTrayEventEmitter_Factory(DependencyProvider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static CtaTrayEventEmitter_Factory create(DependencyProvider analyticsProvider) {
    return new CtaTrayEventEmitter_Factory(analyticsProvider);
  }

  public static CtaTrayEventEmitter newInstance(Analytics analytics) {
    return new CtaTrayEventEmitter(analytics);
  }

  @Override
  public CtaTrayEventEmitter get() {
    // Resolves the provider on each call, so every get() returns a new emitter. The provider must
    // yield an Analytics, or the cast throws.
    return newInstance((Analytics) analyticsProvider.get());
  }
}
