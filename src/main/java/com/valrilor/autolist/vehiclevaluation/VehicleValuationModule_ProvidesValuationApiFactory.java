/*
 * Adapts VehicleValuationModule.providesValuationApi to the Provider interface. Each get() takes a
 * Retrofit from its provider, asks the module for a UserVehicleValuationApi and throws
 * NullPointerException if the result is null.
 */
package com.valrilor.autolist.vehiclevaluation;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class VehicleValuationModule_ProvidesValuationApiFactory implements Provider {
  public final VehicleValuationModule module;

  public final Provider<Retrofit> retrofitProvider;

  public VehicleValuationModule_ProvidesValuationApiFactory(VehicleValuationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserVehicleValuationApi get() {
    // A Retrofit is requested on every call; whether it is reused depends on the provider passed
    // to create().
    return providesValuationApi(module, retrofitProvider.get());
  }

  public static VehicleValuationModule_ProvidesValuationApiFactory create(VehicleValuationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VehicleValuationModule_ProvidesValuationApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#providesValuationApi(w)}.
   */
  public static UserVehicleValuationApi providesValuationApi(VehicleValuationModule instance,
      Retrofit retrofit) {
    UserVehicleValuationApi api = instance.providesValuationApi(retrofit);
    // The null check fires here, so a missing API fails when it is injected, not at its first use.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
