/*
 * Produces a Retrofit by combining a Retrofit.Builder, an OkHttpClient and the AutoList
 * application in the module's providesRetrofit. get() resolves all three providers each time it
 * runs, so this class keeps no Retrofit of its own. Its output type matches the input of the
 * ImcoApi factory and its client type matches the OkHttp factory's output, so the three can be
 * chained as client, then Retrofit, then API.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.AutoList;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ImcoModule_ProvidesRetrofitFactory implements Provider<Retrofit> {
  private final ImcoModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AutoList> appProvider;

  private ImcoModule_ProvidesRetrofitFactory(ImcoModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static ImcoModule_ProvidesRetrofitFactory create(ImcoModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<AutoList> appProvider) {
    return new ImcoModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  public static Retrofit providesRetrofit(ImcoModule instance, Retrofit.Builder builder,
      OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    // Guards against the module returning null before the Retrofit is handed on.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
