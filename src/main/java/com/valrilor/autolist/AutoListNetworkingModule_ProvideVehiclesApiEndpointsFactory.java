/*
 * Dagger Provider of VehiclesApi. get() takes a Retrofit from the supplied provider and hands it
 * to the module's provideVehiclesApiEndpoints, so every get() calls the module again and nothing
 * is cached here. Instances come only from create, because the constructor is private.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.api.VehiclesApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory implements Provider<VehiclesApi> {
  private final AutoListNetworkingModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory(
      AutoListNetworkingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehiclesApi get() {
    return provideVehiclesApiEndpoints(module, retrofitProvider.get());
  }

  public static AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory create(
      AutoListNetworkingModule module, Provider<Retrofit> retrofitProvider) {
    return new AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory(
        module, retrofitProvider);
  }

  public static VehiclesApi provideVehiclesApiEndpoints(AutoListNetworkingModule instance, Retrofit retrofit) {
    VehiclesApi vehiclesApiEndpoints = instance.provideVehiclesApiEndpoints(retrofit);
    // If the module returns null, this throws NullPointerException, so callers never receive a
    // null VehiclesApi.
    Preconditions.checkNotNull(vehiclesApiEndpoints);
    return vehiclesApiEndpoints;
  }
}
