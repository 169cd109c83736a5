package com.valrilor.autolist.clean.adapter.repositories.search;

import com.valrilor.autolist.api.SearchApi;
import com.valrilor.autolist.utils.LocalStorage;

import unnamed.Clock;
import unnamed.Dispatcher;
import unnamed.DependencyProvider;

/**
 * Builds a new VehiclesSearchRepository on each get(). It holds providers rather than values, so
 * dependencies are resolved only when an instance is requested.
 */
public final class VehiclesSearchRepository_Factory implements DependencyProvider {
  private final DependencyProvider searchApiProvider;

  private final DependencyProvider storageProvider;

  private final DependencyProvider dispatcherProvider;

  private final DependencyProvider clockProvider;

  private VehiclesSearchRepository_Factory(DependencyProvider searchApiProvider,
      DependencyProvider storageProvider, DependencyProvider dispatcherProvider,
      DependencyProvider clockProvider) {
    this.searchApiProvider = searchApiProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static VehiclesSearchRepository_Factory create(DependencyProvider searchApiProvider,
      DependencyProvider storageProvider, DependencyProvider dispatcherProvider,
      DependencyProvider clockProvider) {
    return new VehiclesSearchRepository_Factory(searchApiProvider, storageProvider, dispatcherProvider, clockProvider);
  }

  public static VehiclesSearchRepository newInstance(SearchApi searchApi, LocalStorage storage,
      Dispatcher dispatcher, Clock clock) {
    return new VehiclesSearchRepository(searchApi, storage, dispatcher, clock);
  }

  @Override
  public VehiclesSearchRepository get() {
    // Each provider is queried once per call, in constructor order. A provider yielding the wrong
    // type fails at its cast with ClassCastException.
    return newInstance(
        (SearchApi) searchApiProvider.get(), (LocalStorage) storageProvider.get(),  (Dispatcher) dispatcherProvider.get(), (Clock) clockProvider.get());
  }
}
