package com.valrilor.autolist.utils;

import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.favorites.repository.FavoritesNetworkRepository;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;
import unnamed.en0;

/**
 * Builds a new FavoritesManager on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class FavoritesManager_Factory implements DependencyProvider {
  private final DependencyProvider repositoryProvider;

  private final DependencyProvider storageProvider;

  private final DependencyProvider analyticsProvider;

  private final DependencyProvider favoritesEventEmitterProvider;

  private final DependencyProvider crashlyticsProvider;

  private final DependencyProvider scopeProvider;

  private FavoritesManager_Factory(DependencyProvider repositoryProvider,
      DependencyProvider storageProvider, DependencyProvider analyticsProvider,
      DependencyProvider favoritesEventEmitterProvider,
      DependencyProvider crashlyticsProvider, DependencyProvider scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.favoritesEventEmitterProvider = favoritesEventEmitterProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FavoritesManager get() {
    // Each cast must match what its provider is bound to; a wrong binding fails here with a
    // ClassCastException, not when the factory is created.
    return newInstance((FavoritesNetworkRepository) repositoryProvider.get(), (LocalStorage) storageProvider.get(), (Analytics) analyticsProvider.get(), (FavoritesEventEmitter) favoritesEventEmitterProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get(), (en0) scopeProvider.get());
  }

  /**
   * Provider order must match the constructor parameters, since all have the same type and a swap
   * compiles.
   */
  public static FavoritesManager_Factory create(
      DependencyProvider repositoryProvider,
      DependencyProvider storageProvider, DependencyProvider analyticsProvider,
      DependencyProvider favoritesEventEmitterProvider,
      DependencyProvider crashlyticsProvider, DependencyProvider scopeProvider) {
    return new FavoritesManager_Factory(repositoryProvider, storageProvider, analyticsProvider, favoritesEventEmitterProvider, crashlyticsProvider, scopeProvider);
  }

  public static FavoritesManager newInstance(FavoritesNetworkRepository repository,
      LocalStorage storage, Analytics analytics, FavoritesEventEmitter favoritesEventEmitter,
      CrashlyticsLogger crashlytics, en0 scope) {
    return new FavoritesManager(repository, storage, analytics, favoritesEventEmitter, crashlytics, scope);
  }
}
