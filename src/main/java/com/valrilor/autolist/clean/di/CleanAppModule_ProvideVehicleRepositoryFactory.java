package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.api.VehiclesApi;
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository;

import unnamed.DependencyProvider;
import unnamed.Dispatcher;
import unnamed.Preconditions;

/**
 * Delegates to CleanAppModule with VehiclesApi and a Dispatcher, both resolved anew on each get().
 * The module decides whether the repository is reused.
 */
public final class CleanAppModule_ProvideVehicleRepositoryFactory implements DependencyProvider {
  private final CleanAppModule module;

  private final DependencyProvider vehiclesApiProvider;

  private final DependencyProvider dispatcherProvider;

  private CleanAppModule_ProvideVehicleRepositoryFactory(CleanAppModule module,
      DependencyProvider vehiclesApiProvider, DependencyProvider dispatcherProvider) {
    this.module = module;
    this.vehiclesApiProvider = vehiclesApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CleanAppModule_ProvideVehicleRepositoryFactory create(CleanAppModule module,
      DependencyProvider vehiclesApiProvider, DependencyProvider dispatcherProvider) {
    return new CleanAppModule_ProvideVehicleRepositoryFactory(module, vehiclesApiProvider, dispatcherProvider);
  }

  public static VehicleRepository provideVehicleRepository(CleanAppModule module,
      VehiclesApi api, Dispatcher dispatcher) {
    VehicleRepository instance = module.provideVehicleRepository(api, dispatcher);
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public VehicleRepository get() {
    // Both casts fail with ClassCastException if a provider is wired to the wrong type. The api is
    // read before the dispatcher.
    return provideVehicleRepository(module, (VehiclesApi) vehiclesApiProvider.get(),  (Dispatcher) dispatcherProvider.get());
  }
}
