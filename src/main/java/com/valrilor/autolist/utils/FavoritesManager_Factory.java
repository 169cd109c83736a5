/*
 * Builds FavoritesManager objects from six Providers held as fields. create stores the providers.
 * On each get, every provider's get is called, each value is cast to the matching constructor
 * parameter type, and the values are passed to newInstance, which calls the constructor directly.
 * The providers are raw types, so a provider yielding the wrong type fails with ClassCastException
 * only when get runs. Nothing is cached here, so whether repeated get calls share dependencies
 * depends solely on what each provider returns.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.favorites.repository.FavoritesNetworkRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class FavoritesManager_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider storageProvider;

  private final Provider analyticsProvider;

  private final Provider favoritesEventEmitterProvider;

  private final Provider crashlyticsProvider;

  private final Provider scopeProvider;

  private FavoritesManager_Factory(Provider repositoryProvider,
      Provider storageProvider, Provider analyticsProvider,
      Provider favoritesEventEmitterProvider,
      Provider crashlyticsProvider, Provider scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.favoritesEventEmitterProvider = favoritesEventEmitterProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FavoritesManager get() {
    // Arguments are read in constructor order: repository, storage, analytics, event emitter,
    // crashlytics, then scope.
    return newInstance((FavoritesNetworkRepository) repositoryProvider.get(), (LocalStorage) storageProvider.get(), (Analytics) analyticsProvider.get(), (FavoritesEventEmitter) favoritesEventEmitterProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static FavoritesManager_Factory create(
      Provider repositoryProvider,
      Provider storageProvider, Provider analyticsProvider,
      Provider favoritesEventEmitterProvider,
      Provider crashlyticsProvider, Provider scopeProvider) {
    return new FavoritesManager_Factory(repositoryProvider, storageProvider, analyticsProvider, favoritesEventEmitterProvider, crashlyticsProvider, scopeProvider);
  }

  /**
   * Usable directly when the six dependencies are already at hand, bypassing the providers.
   */
  public static FavoritesManager newInstance(FavoritesNetworkRepository repository,
      LocalStorage storage, Analytics analytics, FavoritesEventEmitter favoritesEventEmitter,
      FirebaseCrashlytics crashlytics, CoroutineScope scope) {
    return new FavoritesManager(repository, storage, analytics, favoritesEventEmitter, crashlytics, scope);
  }
}
