package com.valrilor.autolist.utils.platform;

import com.valrilor.autolist.AutoList;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;

/**
 * Builds GooglePlayServicesHelper from two wrapped providers. create() is the only way to obtain
 * this factory.
 */
public final class GooglePlayServicesHelper_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider crashlyticsProvider;

  private GooglePlayServicesHelper_Factory(DependencyProvider contextProvider,
      DependencyProvider crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public GooglePlayServicesHelper get() {
    // Queries both providers and builds a new helper on every call. A provider returning the wrong
    // type fails the cast.
    return newInstance((AutoList) contextProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get());
  }

  public static GooglePlayServicesHelper_Factory create(DependencyProvider contextProvider,
      DependencyProvider crashlyticsProvider) {
    return new GooglePlayServicesHelper_Factory(contextProvider, crashlyticsProvider);
  }

  public static GooglePlayServicesHelper newInstance(AutoList context, CrashlyticsLogger crashlytics) {
    return new GooglePlayServicesHelper(context, crashlytics);
  }
}
