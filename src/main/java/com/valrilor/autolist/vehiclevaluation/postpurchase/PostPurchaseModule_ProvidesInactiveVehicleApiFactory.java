/*
 * Produces an InactiveVehicleApi by passing a Retrofit from its provider to
 * PostPurchaseModule.providesInactiveVehicleApi and rejecting a null result. The Retrofit is the
 * type PostPurchaseModule_ProvidesRetrofitFactory supplies, and the api is what
 * PostPurchaseRepository_Factory consumes.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

@Instrumented
public final class PostPurchaseModule_ProvidesInactiveVehicleApiFactory implements Provider<InactiveVehicleApi> {
  private final PostPurchaseModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PostPurchaseModule_ProvidesInactiveVehicleApiFactory(PostPurchaseModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InactiveVehicleApi get() {
    // Each get() fetches a Retrofit and calls the module again; nothing is cached in this class.
    return providesInactiveVehicleApi(module, retrofitProvider.get());
  }

  public static PostPurchaseModule_ProvidesInactiveVehicleApiFactory create(
      PostPurchaseModule module, Provider<Retrofit> retrofitProvider) {
    return new PostPurchaseModule_ProvidesInactiveVehicleApiFactory(module, retrofitProvider);
  }

  public static InactiveVehicleApi providesInactiveVehicleApi(PostPurchaseModule instance,
      Retrofit retrofit) {
    InactiveVehicleApi api = instance.providesInactiveVehicleApi(retrofit);
    // A null from the module surfaces as a NullPointerException here rather than at a later use.
    Preconditions.checkNotNull(api);
    return api;
  }
}
