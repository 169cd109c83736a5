/*
 * Dagger Provider of Retrofit. It gathers a Retrofit.Builder, an OkHttpClient and the AutoList app
 * object from three providers and passes them to the module's providesRetrofit. Nothing is cached:
 * each get() asks every provider again and calls the module again. Instances come only from
 * create, because the constructor is private.
 */
package com.valrilor.autolist;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AutoListNetworkingModule_ProvidesRetrofitFactory implements Provider<Retrofit> {
  private final AutoListNetworkingModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AutoList> appProvider;

  private AutoListNetworkingModule_ProvidesRetrofitFactory(AutoListNetworkingModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are read in argument order, builder first, before the module runs.
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static AutoListNetworkingModule_ProvidesRetrofitFactory create(AutoListNetworkingModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<AutoList> appProvider) {
    return new AutoListNetworkingModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  public static Retrofit providesRetrofit(AutoListNetworkingModule instance,
      Retrofit.Builder builder, OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    // A null from the module fails here with NullPointerException and never reaches callers.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
