/*
 * Supplies an AuthTokenGeneratorApi. Each get takes a Retrofit from its provider and asks the
 * module to build the endpoint from it. create binds the module and the provider. The static
 * method performs the module call and a non-null check, and can be used on its own.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.api.AuthTokenGeneratorApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AutoListNetworkingModule_ProvideAuthTokenGeneratorApiEndpointFactory implements Provider<AuthTokenGeneratorApi> {
  private final AutoListNetworkingModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AutoListNetworkingModule_ProvideAuthTokenGeneratorApiEndpointFactory(
      AutoListNetworkingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthTokenGeneratorApi get() {
    // Each call asks the provider for a Retrofit again and repeats the module call, since this
    // factory keeps no result.
    return provideAuthTokenGeneratorApiEndpoint(module, retrofitProvider.get());
  }

  public static AutoListNetworkingModule_ProvideAuthTokenGeneratorApiEndpointFactory create(
      AutoListNetworkingModule module, Provider<Retrofit> retrofitProvider) {
    return new AutoListNetworkingModule_ProvideAuthTokenGeneratorApiEndpointFactory(module, retrofitProvider);
  }

  public static AuthTokenGeneratorApi provideAuthTokenGeneratorApiEndpoint(
      AutoListNetworkingModule instance, Retrofit retrofit) {
    AuthTokenGeneratorApi api = instance.provideAuthTokenGeneratorApiEndpoint(retrofit);
    // A null endpoint from the module is rejected with an exception rather than returned.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
