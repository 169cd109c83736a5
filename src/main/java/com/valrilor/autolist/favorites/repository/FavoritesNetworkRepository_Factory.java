package com.valrilor.autolist.favorites.repository;

import unnamed.DependencyProvider;
import unnamed.Dispatcher;

/**
 * Builds a FavoritesNetworkRepository from three providers. Instances come only from create, since
 * the constructor is private.
 */
public final class FavoritesNetworkRepository_Factory implements DependencyProvider<FavoritesNetworkRepository> {
  private final DependencyProvider<FavoritesApi> favoritesApiProvider;

  private final DependencyProvider<ListingsApi> listingsApiProvider;

  private final DependencyProvider<Dispatcher> dispatcherProvider;

  private FavoritesNetworkRepository_Factory(
      DependencyProvider<FavoritesApi> favoritesApiProvider,
      DependencyProvider<ListingsApi> listingsApiProvider,
      DependencyProvider<Dispatcher> dispatcherProvider) {
    this.favoritesApiProvider = favoritesApiProvider;
    this.listingsApiProvider = listingsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FavoritesNetworkRepository get() {
    // Each call queries all three providers and returns a new repository, so nothing is shared
    // between calls.
    return newInstance(favoritesApiProvider.get(), listingsApiProvider.get(), dispatcherProvider.get());
  }

  public static FavoritesNetworkRepository_Factory create(
      DependencyProvider<FavoritesApi> favoritesApiProvider, DependencyProvider<ListingsApi> listingsApiProvider, DependencyProvider<Dispatcher> dispatcherProvider) {
    return new FavoritesNetworkRepository_Factory(favoritesApiProvider, listingsApiProvider, dispatcherProvider);
  }

  /**
   * Takes ready dependencies and skips the providers.
   */
  public static FavoritesNetworkRepository newInstance(FavoritesApi favoritesApi, ListingsApi listingsApi, Dispatcher dispatcher) {
    return new FavoritesNetworkRepository(favoritesApi, listingsApi, dispatcher);
  }
}
