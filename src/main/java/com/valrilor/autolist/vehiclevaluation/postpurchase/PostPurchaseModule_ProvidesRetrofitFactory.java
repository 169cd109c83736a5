/*
 * Builds a Retrofit. get() takes a Retrofit.Builder, an OkHttpClient and the AutoList application
 * from three providers and passes them, together with the stored module, to the static
 * providesRetrofit. That method forwards everything to PostPurchaseModule.providesRetrofit and
 * rejects a null result. The client input is the type PostPurchaseModule_ProvidesHttpClientFactory
 * supplies.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.AutoList;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

@Instrumented
public final class PostPurchaseModule_ProvidesRetrofitFactory implements Provider<Retrofit> {
  private final PostPurchaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AutoList> appProvider;

  private PostPurchaseModule_ProvidesRetrofitFactory(PostPurchaseModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried left to right (builder, then client, then app) on every call, so
    // each get() can rebuild the whole client chain unless those providers cache.
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static PostPurchaseModule_ProvidesRetrofitFactory create(PostPurchaseModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<AutoList> appProvider) {
    return new PostPurchaseModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  public static Retrofit providesRetrofit(PostPurchaseModule instance,
      Retrofit.Builder builder, OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    // A null Retrofit from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
