/*
 * Creates AppsFlyerLogger objects from three Providers: the AppsFlyer wrapper, the AutoList
 * application and the Crashlytics instance. get resolves all three on each call and passes them to
 * newInstance in that order, returning a new logger every time.
 */
package com.valrilor.autolist.core.analytics;

import com.valrilor.autolist.AutoList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class AppsFlyerLogger_Factory implements Provider {
  private final Provider appsFlyerWrapperProvider;

  private final Provider appProvider;

  private final Provider crashlyticsProvider;

  private AppsFlyerLogger_Factory(Provider appsFlyerWrapperProvider,
      Provider appProvider, Provider crashlyticsProvider) {
    this.appsFlyerWrapperProvider = appsFlyerWrapperProvider;
    this.appProvider = appProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static AppsFlyerLogger_Factory create(Provider appsFlyerWrapperProvider,
      Provider appProvider, Provider crashlyticsProvider) {
    return new AppsFlyerLogger_Factory(appsFlyerWrapperProvider, appProvider, crashlyticsProvider);
  }

  public static AppsFlyerLogger newInstance(AppsFlyerLibWrapper appsFlyerWrapper, AutoList app,
      FirebaseCrashlytics crashlytics) {
    return new AppsFlyerLogger(appsFlyerWrapper, app, crashlytics);
  }

  @Override
  public AppsFlyerLogger get() {
    // Each cast throws ClassCastException if its Provider yields another type; the first Provider
    // must return the AppsFlyerLibWrapper, not the raw AppsFlyerLib.
    return newInstance((AppsFlyerLibWrapper) appsFlyerWrapperProvider.get(), (AutoList) appProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
  }
}
