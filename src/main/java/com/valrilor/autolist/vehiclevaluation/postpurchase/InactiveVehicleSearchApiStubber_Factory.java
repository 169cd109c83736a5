/*
 * Supplies InactiveVehicleSearchApiStubber objects built from an InactiveVehicleSearchInterceptor
 * and SharedPreferences. create stores two providers. Each get() asks both providers for a value
 * and passes the results to newInstance, which calls the constructor. Callers that already hold
 * both values can call newInstance directly.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import android.content.SharedPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class InactiveVehicleSearchApiStubber_Factory implements Provider<InactiveVehicleSearchApiStubber> {
  private final Provider<InactiveVehicleSearchInterceptor> inactiveVehicleSearchInterceptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private InactiveVehicleSearchApiStubber_Factory(
      Provider<InactiveVehicleSearchInterceptor> inactiveVehicleSearchInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.inactiveVehicleSearchInterceptorProvider = inactiveVehicleSearchInterceptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InactiveVehicleSearchApiStubber get() {
    // Every call builds a new stubber; whether stubbers share one interceptor or one preferences
    // object depends only on what the two providers return. The arguments are fetched left to
    // right, so the interceptor is requested first.
    return newInstance(inactiveVehicleSearchInterceptorProvider.get(), sharedPreferencesProvider.get());
  }

  public static InactiveVehicleSearchApiStubber_Factory create(
      Provider<InactiveVehicleSearchInterceptor> inactiveVehicleSearchInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InactiveVehicleSearchApiStubber_Factory(inactiveVehicleSearchInterceptorProvider, sharedPreferencesProvider);
  }

  public static InactiveVehicleSearchApiStubber newInstance(
      InactiveVehicleSearchInterceptor inactiveVehicleSearchInterceptor,
      SharedPreferences sharedPreferences) {
    return new InactiveVehicleSearchApiStubber(inactiveVehicleSearchInterceptor, sharedPreferences);
  }
}
