/*
 * Constructs an ImcoApiStubber from shared preferences and an ImcoInterceptor. get() fetches both
 * from their providers and calls newInstance, which invokes the constructor, so each call builds a
 * fresh stubber. The stubber is in turn one of the inputs the OkHttp client factory in this
 * package takes, which is how the interceptor can reach client construction.
 */
package com.valrilor.autolist.imco.api;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ImcoApiStubber_Factory implements Provider<ImcoApiStubber> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ImcoInterceptor> imcoInterceptorProvider;

  private ImcoApiStubber_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ImcoInterceptor> imcoInterceptorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.imcoInterceptorProvider = imcoInterceptorProvider;
  }

  @Override
  public ImcoApiStubber get() {
    return newInstance(sharedPreferencesProvider.get(), imcoInterceptorProvider.get());
  }

  public static ImcoApiStubber_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ImcoInterceptor> imcoInterceptorProvider) {
    return new ImcoApiStubber_Factory(sharedPreferencesProvider, imcoInterceptorProvider);
  }

  public static ImcoApiStubber newInstance(SharedPreferences sharedPreferences,
      ImcoInterceptor imcoInterceptor) {
    return new ImcoApiStubber(sharedPreferences, imcoInterceptor);
  }
}
