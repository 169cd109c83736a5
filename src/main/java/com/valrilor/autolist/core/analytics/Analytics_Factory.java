/*
 * Builds Analytics for a javax.inject graph from seven Providers, one for local storage and six
 * for the separate loggers. create stores them, and each get call pulls one value from every
 * Provider, casts it to its expected type and hands all seven to newInstance in constructor order,
 * so every call yields a new Analytics.
 */
package com.valrilor.autolist.core.analytics;

import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

public final class Analytics_Factory implements Provider {
  private final Provider storageProvider;

  private final Provider facebookLoggerProvider;

  private final Provider firebaseLoggerProvider;

  private final Provider snowplowLoggerProvider;

  private final Provider appsFlyerLoggerProvider;

  private final Provider eventsLoggerProvider;

  private final Provider alTrackerLoggerProvider;

  private Analytics_Factory(Provider storageProvider,
      Provider facebookLoggerProvider, Provider firebaseLoggerProvider,
      Provider snowplowLoggerProvider, Provider appsFlyerLoggerProvider,
      Provider eventsLoggerProvider, Provider alTrackerLoggerProvider) {
    this.storageProvider = storageProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.snowplowLoggerProvider = snowplowLoggerProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.alTrackerLoggerProvider = alTrackerLoggerProvider;
  }

  /**
   * Argument order must match the constructor: storage first, then the Facebook, Firebase,
   * Snowplow, AppsFlyer, events and tracker loggers. The Providers are untyped, so the compiler
   * can't catch two swapped arguments, and the mistake only surfaces as a ClassCastException in
   * get.
   */
  public static Analytics_Factory create(Provider storageProvider,
      Provider facebookLoggerProvider, Provider firebaseLoggerProvider,
      Provider snowplowLoggerProvider, Provider appsFlyerLoggerProvider,
      Provider eventsLoggerProvider, Provider alTrackerLoggerProvider) {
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
    // The Providers are read left to right, so storage is resolved before any logger. Whether
    // loggers are shared between Analytics instances depends only on what each Provider returns on
    // repeated calls.
    return newInstance((LocalStorage) storageProvider.get(), (FacebookLogger) facebookLoggerProvider.get(), (FirebaseLogger) firebaseLoggerProvider.get(), (SnowplowLogger) snowplowLoggerProvider.get(), (AppsFlyerLogger) appsFlyerLoggerProvider.get(), (EventsLogger) eventsLoggerProvider.get(), (AlTrackerLogger) alTrackerLoggerProvider.get());
  }
}
