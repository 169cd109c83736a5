package com.valrilor.autolist.grumman;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import unnamed.DependencyProvider;
import unnamed.Preconditions;
import unnamed.Retrofit;
import unnamed.RetrofitBuilder;

/**
 * Middle link: combines a builder, the storage-backed client and the app; the API factory consumes
 * the result.
 */
public final class GrummanModule_ProvideRetrofitFactory implements DependencyProvider<Retrofit> {
  private final GrummanModule module;

  private final DependencyProvider<RetrofitBuilder> builderProvider;

  private final DependencyProvider<OkHttpClient> clientProvider;

  private final DependencyProvider<AutoList> appProvider;

  private GrummanModule_ProvideRetrofitFactory(GrummanModule module,
      DependencyProvider<RetrofitBuilder> builderProvider,
      DependencyProvider<OkHttpClient> clientProvider, DependencyProvider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // Providers resolve on every get(), in the order builder, client, app.
    return provideRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static GrummanModule_ProvideRetrofitFactory create(GrummanModule module,
      DependencyProvider<RetrofitBuilder> builderProvider,
      DependencyProvider<OkHttpClient> clientProvider, DependencyProvider<AutoList> appProvider) {
    return new GrummanModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  public static Retrofit provideRetrofit(GrummanModule instance, RetrofitBuilder builder,
      OkHttpClient client, AutoList app) {
    // This wrapper keeps no state; any reuse of the builder or client across calls is up to the
    // module.
    Retrofit retrofit = instance.provideRetrofit(builder, client, app);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
