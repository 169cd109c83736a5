/*
 * Supplies the OAuth2FinancingApi to Dagger. Each get() takes a Retrofit from its provider, passes
 * it to the module's provideApiEndpoints$app_release, and rejects a null result.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.api.OAuth2FinancingApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FinancingOAuth2Module_ProvideApiEndpoints$app_releaseFactory implements Factory {
  public final FinancingOAuth2Module module;

  public final Provider<Retrofit> retrofitProvider;

  public FinancingOAuth2Module_ProvideApiEndpoints$app_releaseFactory(
      FinancingOAuth2Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // The Retrofit is fetched on each call, so the API is built from whatever the provider returns
    // at that moment.
    OAuth2FinancingApi api = module.provideApiEndpoints$app_release(retrofitProvider.get());
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
