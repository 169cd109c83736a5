package com.valrilor.autolist;

import okhttp3.OkHttpClient;

import unnamed.DependencyProvider;
import unnamed.Preconditions;
import unnamed.RetrofitBuilder;
import unnamed.Retrofit;

/**
 * Each get() asks all three providers again and calls the module, so this class never caches a
 * Retrofit.
 */
public final class AutoListNetworkingModule_ProvidesRetrofitFactory implements DependencyProvider<Retrofit> {
  private final AutoListNetworkingModule module;

  private final DependencyProvider<RetrofitBuilder> builderProvider;

  private final DependencyProvider<OkHttpClient> clientProvider;

  private final DependencyProvider<AutoList> appProvider;

  private AutoListNetworkingModule_ProvidesRetrofitFactory(AutoListNetworkingModule module,
      DependencyProvider<RetrofitBuilder> builderProvider,
      DependencyProvider<OkHttpClient> clientProvider, DependencyProvider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder is obtained before the client, and
    // the client before the app.
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static AutoListNetworkingModule_ProvidesRetrofitFactory create(AutoListNetworkingModule module,
      DependencyProvider<RetrofitBuilder> builderProvider,
      DependencyProvider<OkHttpClient> clientProvider, DependencyProvider<AutoList> appProvider) {
    return new AutoListNetworkingModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  /**
   * Static form of get(). The module's result goes through checkNotNull before it is returned.
   */
  public static Retrofit providesRetrofit(AutoListNetworkingModule instance,
      RetrofitBuilder builder, OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
