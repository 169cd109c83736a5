/*
 * Exposes GrummanModule's provideRetrofit as a Provider. get resolves a Retrofit.Builder, an
 * OkHttpClient and the AutoList application, and the module combines them into a Retrofit. That
 * Retrofit is the input type GrummanModule_ProvideGrummanApiFactory takes to build the API.
 */
package com.valrilor.autolist.grumman;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GrummanModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final GrummanModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AutoList> appProvider;

  private GrummanModule_ProvideRetrofitFactory(GrummanModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached: each call asks all three providers again and the module builds another
    // Retrofit.
    return provideRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static GrummanModule_ProvideRetrofitFactory create(GrummanModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<AutoList> appProvider) {
    return new GrummanModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  public static Retrofit provideRetrofit(GrummanModule instance, Retrofit.Builder builder,
      OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.provideRetrofit(builder, client, app);
    // A null from the module throws NullPointerException here instead of passing on a null
    // Retrofit.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
