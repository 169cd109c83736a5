/*
 * Adapts VehicleValuationModule.providesRetrofit to the Provider interface, producing a Retrofit
 * from a builder, an OkHttpClient and the application object. Each get() fetches all three from
 * their providers, hands them to the module and throws NullPointerException if the module returns
 * null. No result is kept, so repeated get() calls build again through the module.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.AutoList;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class VehicleValuationModule_ProvidesRetrofitFactory implements Provider {
  public final VehicleValuationModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<AutoList> appProvider;

  public VehicleValuationModule_ProvidesRetrofitFactory(VehicleValuationModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are called in argument order, builder, then client, then app, on every call.
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static VehicleValuationModule_ProvidesRetrofitFactory create(VehicleValuationModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<AutoList> appProvider) {
    return new VehicleValuationModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#providesRetrofit(Retrofit.Builder, OkHttpClient, AutoList)}.
   */
  public static Retrofit providesRetrofit(VehicleValuationModule instance,
      Retrofit.Builder builder, OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    // The message names the rule that was broken: a @Provides method not marked @Nullable must
    // return an object.
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
