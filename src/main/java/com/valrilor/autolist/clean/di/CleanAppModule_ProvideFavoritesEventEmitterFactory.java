/*
 * Obtains a FavoritesEventEmitter from CleanAppModule.provideFavoritesEventEmitter, using the
 * Analytics value from the provider captured by create.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideFavoritesEventEmitterFactory implements Provider {
  private final CleanAppModule module;

  private final Provider analyticsProvider;

  private CleanAppModule_ProvideFavoritesEventEmitterFactory(CleanAppModule module,
      Provider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static CleanAppModule_ProvideFavoritesEventEmitterFactory create(CleanAppModule module,
      Provider analyticsProvider) {
    return new CleanAppModule_ProvideFavoritesEventEmitterFactory(module, analyticsProvider);
  }

  public static FavoritesEventEmitter provideFavoritesEventEmitter(CleanAppModule module,
      Analytics analytics) {
    FavoritesEventEmitter instance = module.provideFavoritesEventEmitter(analytics);
    // This check keeps a null emitter from reaching callers: a null from the module becomes a
    // NullPointerException.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public FavoritesEventEmitter get() {
    // Both the analytics lookup and the module call repeat on every get. This class keeps no
    // emitter, so any sharing has to happen in the module or the provider.
    return provideFavoritesEventEmitter(module, (Analytics) analyticsProvider.get());
  }
}
