package com.valrilor.autolist.core.analytics;

import com.valrilor.autolist.utils.LocalStorage;

import unnamed.DependencyProvider;

/**
 * Builds Analytics from seven providers: storage and six loggers.
 */
public final class Analytics_Factory implements DependencyProvider {
  private final DependencyProvider storageProvider;

  private final DependencyProvider facebookLoggerProvider;

  private final DependencyProvider firebaseLoggerProvider;

  private final DependencyProvider snowplowLoggerProvider;

  private final DependencyProvider appsFlyerLoggerProvider;

  private final DependencyProvider eventsLoggerProvider;

  private final DependencyProvider alTrackerLoggerProvider;

  private Analytics_Factory(DependencyProvider storageProvider,
      DependencyProvider facebookLoggerProvider, DependencyProvider firebaseLoggerProvider,
      DependencyProvider snowplowLoggerProvider, DependencyProvider appsFlyerLoggerProvider,
      DependencyProvider eventsLoggerProvider, DependencyProvider alTrackerLoggerProvider) {
    this.storageProvider = storageProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.snowplowLoggerProvider = snowplowLoggerProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.alTrackerLoggerProvider = alTrackerLoggerProvider;
  }

  /**
   * The arguments must come in the same order as the Analytics constructor. Every parameter is a
   * plain DependencyProvider, so two swapped providers still compile and only fail at the casts in
   * get().
   */
  public static Analytics_Factory create(DependencyProvider storageProvider,
      DependencyProvider facebookLoggerProvider, DependencyProvider firebaseLoggerProvider,
      DependencyProvider snowplowLoggerProvider, DependencyProvider appsFlyerLoggerProvider,
      DependencyProvider eventsLoggerProvider, DependencyProvider alTrackerLoggerProvider) {
    return new Analytics_Factory(storageProvider, facebookLoggerProvider, firebaseLoggerProvider, snowplowLoggerProvider, appsFlyerLoggerProvider, eventsLoggerProvider, alTrackerLoggerProvider);
  }

  public static Analytics newInstance(LocalStorage storage, FacebookLogger facebookLogger,
      FirebaseLogger firebaseLogger, SnowplowLogger snowplowLogger,
      AppsFlyerLogger appsFlyerLogger, EventsLogger eventsLogger,
      AlTrackerLogger alTrackerLogger) {
    return new Analytics(storage, facebookLogger, firebaseLogger, snowplowLogger, appsFlyerLogger, eventsLogger, alTrackerLogger);
  }

  @Override
  public Analytics get() {
    // All seven providers are resolved on every call, in parameter order, and a new Analytics is
    // built each time. Any provider that yields the wrong type throws ClassCastException here.
    return newInstance((LocalStorage) storageProvider.get(), (FacebookLogger) facebookLoggerProvider.get(), (FirebaseLogger) firebaseLoggerProvider.get(), (SnowplowLogger) snowplowLoggerProvider.get(), (AppsFlyerLogger) appsFlyerLoggerProvider.get(), (EventsLogger) eventsLoggerProvider.get(), (AlTrackerLogger) alTrackerLoggerProvider.get());
  }
}
