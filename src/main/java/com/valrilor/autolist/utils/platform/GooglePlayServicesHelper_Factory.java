/*
 * Builds GooglePlayServicesHelper objects on demand. create stores two javax.inject providers, and
 * each get() call pulls a context and a Crashlytics instance from them and passes both to
 * newInstance, which calls the helper's constructor. Whether get() returns a new or a shared
 * helper depends only on what the two providers return.
 */
package com.valrilor.autolist.utils.platform;

import com.valrilor.autolist.AutoList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class GooglePlayServicesHelper_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider crashlyticsProvider;

  private GooglePlayServicesHelper_Factory(Provider contextProvider,
      Provider crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public GooglePlayServicesHelper get() {
    // The providers are raw types, so these casts are unchecked: a provider that yields some other
    // type fails here with ClassCastException on the first get(), not when create() runs.
    return newInstance((AutoList) contextProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
  }

  public static GooglePlayServicesHelper_Factory create(Provider contextProvider,
      Provider crashlyticsProvider) {
    return new GooglePlayServicesHelper_Factory(contextProvider, crashlyticsProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both dependencies can build a
   * helper directly.
   */
  public static GooglePlayServicesHelper newInstance(AutoList context, FirebaseCrashlytics crashlytics) {
    return new GooglePlayServicesHelper(context, crashlytics);
  }
}
