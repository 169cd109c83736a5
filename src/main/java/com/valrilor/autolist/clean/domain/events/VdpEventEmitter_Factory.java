package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.Analytics;

import ef.b_2;

public final class VdpEventEmitter_Factory implements b_2 {
  private final b_2 analyticsProvider;

  private VdpEventEmitter_Factory(b_2 analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VdpEventEmitter get_2() {
    // Analytics is pulled from the provider on every call, so each call builds a new
    // VdpEventEmitter. A non-Analytics value fails the cast.
    return newInstance((Analytics) analyticsProvider.get_2());
  }

  public static VdpEventEmitter_Factory create(b_2 analyticsProvider) {
    return new VdpEventEmitter_Factory(analyticsProvider);
  }

  public static VdpEventEmitter newInstance(Analytics analytics) {
    return new VdpEventEmitter(analytics);
  }
}
