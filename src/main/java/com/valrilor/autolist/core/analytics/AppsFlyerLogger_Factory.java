package com.valrilor.autolist.core.analytics;

import com.valrilor.autolist.AutoList;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;

/**
 * Builds AppsFlyerLogger from providers for the wrapper, the app and the crashlytics logger.
 */
public final class AppsFlyerLogger_Factory implements DependencyProvider {
  private final DependencyProvider appsFlyerWrapperProvider;

  private final DependencyProvider appProvider;

  private final DependencyProvider crashlyticsProvider;

  private AppsFlyerLogger_Factory(DependencyProvider appsFlyerWrapperProvider,
      DependencyProvider appProvider, DependencyProvider crashlyticsProvider) {
    this.appsFlyerWrapperProvider = appsFlyerWrapperProvider;
    this.appProvider = appProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * The order must match newInstance. All three are untyped providers, so a swap compiles and only
   * fails at the casts in get().
   */
  public static AppsFlyerLogger_Factory create(DependencyProvider appsFlyerWrapperProvider,
      DependencyProvider appProvider, DependencyProvider crashlyticsProvider) {
    return new AppsFlyerLogger_Factory(appsFlyerWrapperProvider, appProvider, crashlyticsProvider);
  }

  public static AppsFlyerLogger newInstance(AppsFlyerLibWrapper appsFlyerWrapper, AutoList app,
      CrashlyticsLogger crashlytics) {
    return new AppsFlyerLogger(appsFlyerWrapper, app, crashlytics);
  }

  @Override
  public AppsFlyerLogger get() {
    // Every call resolves all three providers and builds a new AppsFlyerLogger.
    return newInstance((AppsFlyerLibWrapper) appsFlyerWrapperProvider.get(), (AutoList) appProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get());
  }
}
