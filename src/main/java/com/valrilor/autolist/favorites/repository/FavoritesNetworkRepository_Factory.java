/*
 * Builds FavoritesNetworkRepository instances from providers for the favorites API, the listings
 * API and a coroutine dispatcher. create wraps the three providers, and each get call asks every
 * provider for a value and passes the values to newInstance, so whether any of them are shared
 * between repositories depends on the providers. newInstance builds a repository directly from
 * ready values, without any provider.
 */
package com.valrilor.autolist.favorites.repository;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FavoritesNetworkRepository_Factory implements Provider<FavoritesNetworkRepository> {
  private final Provider<FavoritesApi> favoritesApiProvider;

  private final Provider<ListingsApi> listingsApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private FavoritesNetworkRepository_Factory(
      Provider<FavoritesApi> favoritesApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
    this.listingsApiProvider = listingsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FavoritesNetworkRepository get() {
    return newInstance(favoritesApiProvider.get(), listingsApiProvider.get(), dispatcherProvider.get());
  }

  public static FavoritesNetworkRepository_Factory create(
      Provider<FavoritesApi> favoritesApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FavoritesNetworkRepository_Factory(favoritesApiProvider, listingsApiProvider, dispatcherProvider);
  }

  public static FavoritesNetworkRepository newInstance(FavoritesApi favoritesApi, ListingsApi listingsApi, CoroutineDispatcher dispatcher) {
    return new FavoritesNetworkRepository(favoritesApi, listingsApi, dispatcher);
  }
}
