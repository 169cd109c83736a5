/*
 * Supplies a Retrofit for authenticated calls. Each get takes a base Retrofit and an AutoList from
 * their providers and hands both to the module's provideAuthRetrofit. create binds the module and
 * the two providers. The static provideAuthRetrofit does the module call plus a null check, so it
 * can be used without a factory instance.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AutoListNetworkingModule_ProvideAuthRetrofitFactory implements Provider<Retrofit> {
  private final AutoListNetworkingModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AutoList> autoListProvider;

  private AutoListNetworkingModule_ProvideAuthRetrofitFactory(AutoListNetworkingModule module,
                                                              Provider<Retrofit> retrofitProvider,
                                                              Provider<AutoList> autoListProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.autoListProvider = autoListProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every get and nothing is cached here, so any reuse of
    // instances depends on the providers passed to create.
    return provideAuthRetrofit(module, retrofitProvider.get(), autoListProvider.get());
  }

  public static AutoListNetworkingModule_ProvideAuthRetrofitFactory create(
      AutoListNetworkingModule module,
      Provider<Retrofit> retrofitProvider, Provider<AutoList> autoListProvider) {
    return new AutoListNetworkingModule_ProvideAuthRetrofitFactory(module, retrofitProvider, autoListProvider);
  }

  public static Retrofit provideAuthRetrofit(AutoListNetworkingModule instance,
                                             Retrofit retrofit, AutoList autoList) {
    Retrofit authRetrofit = instance.provideAuthRetrofit(retrofit, autoList);
    // If the module returns null, Dagger's Preconditions throws here instead of handing null to
    // the caller.
    Preconditions.checkNotNullFromProvides(authRetrofit);
    return authRetrofit;
  }
}
