/*
 * Produces a VehicleRepository by passing a VehiclesApi and a CoroutineDispatcher, each read from
 * its own provider, to CleanAppModule.provideVehicleRepository. create captures the module and
 * both providers, and get resolves them on each call.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.api.VehiclesApi;
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideVehicleRepositoryFactory implements Provider {
  private final CleanAppModule module;

  private final Provider vehiclesApiProvider;

  private final Provider dispatcherProvider;

  private CleanAppModule_ProvideVehicleRepositoryFactory(CleanAppModule module,
      Provider vehiclesApiProvider, Provider dispatcherProvider) {
    this.module = module;
    this.vehiclesApiProvider = vehiclesApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CleanAppModule_ProvideVehicleRepositoryFactory create(CleanAppModule module,
      Provider vehiclesApiProvider, Provider dispatcherProvider) {
    return new CleanAppModule_ProvideVehicleRepositoryFactory(module, vehiclesApiProvider, dispatcherProvider);
  }

  public static VehicleRepository provideVehicleRepository(CleanAppModule module,
      VehiclesApi api, CoroutineDispatcher dispatcher) {
    VehicleRepository instance = module.provideVehicleRepository(api, dispatcher);
    // A null repository from the module becomes a NullPointerException here, so callers of get
    // never see null.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public VehicleRepository get() {
    // The API is resolved before the dispatcher, and both are cast from raw providers. A provider
    // of the wrong type fails with a ClassCastException before the module method runs.
    return provideVehicleRepository(module, (VehiclesApi) vehiclesApiProvider.get(),  (CoroutineDispatcher) dispatcherProvider.get());
  }
}
