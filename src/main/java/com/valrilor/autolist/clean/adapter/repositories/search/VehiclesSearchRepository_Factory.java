/*
 * Builds a VehiclesSearchRepository from four Provider sources: a search API, local storage, a
 * coroutine dispatcher and a clock. create only stores the providers. Each get call asks every
 * provider for its value, casts it, and passes the four values to newInstance, which calls the
 * constructor in that fixed order.
 */
package com.valrilor.autolist.clean.adapter.repositories.search;

import com.valrilor.autolist.api.SearchApi;
import com.valrilor.autolist.utils.LocalStorage;

import kotlinx.datetime.Clock;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class VehiclesSearchRepository_Factory implements Provider {
  private final Provider searchApiProvider;

  private final Provider storageProvider;

  private final Provider dispatcherProvider;

  private final Provider clockProvider;

  private VehiclesSearchRepository_Factory(Provider searchApiProvider,
      Provider storageProvider, Provider dispatcherProvider,
      Provider clockProvider) {
    this.searchApiProvider = searchApiProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static VehiclesSearchRepository_Factory create(Provider searchApiProvider,
      Provider storageProvider, Provider dispatcherProvider,
      Provider clockProvider) {
    return new VehiclesSearchRepository_Factory(searchApiProvider, storageProvider, dispatcherProvider, clockProvider);
  }

  public static VehiclesSearchRepository newInstance(SearchApi searchApi, LocalStorage storage,
      CoroutineDispatcher dispatcher, Clock clock) {
    return new VehiclesSearchRepository(searchApi, storage, dispatcher, clock);
  }

  /**
   * The providers are read in field order on every call, so this class never reuses a dependency.
   * A provider that returns the wrong type fails here with a ClassCastException, because the
   * fields are raw Provider.
   */
  @Override
  public VehiclesSearchRepository get() {
    return newInstance(
        (SearchApi) searchApiProvider.get(), (LocalStorage) storageProvider.get(),  (CoroutineDispatcher) dispatcherProvider.get(), (Clock) clockProvider.get());
  }
}
