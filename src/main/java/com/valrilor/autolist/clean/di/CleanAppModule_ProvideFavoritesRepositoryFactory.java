/*
 * Static helper that turns a FavoritesManager into the FavoritesRepository interface through
 * CleanAppModule.provideFavoritesRepository. A null result throws instead of being returned.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.common.FavoritesRepository;
import com.valrilor.autolist.utils.FavoritesManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CleanAppModule_ProvideFavoritesRepositoryFactory implements Provider {
  public static FavoritesRepository provideFavoritesRepository(CleanAppModule module,
      FavoritesManager implementation) {
    FavoritesRepository instance = module.provideFavoritesRepository(implementation);
    Preconditions.checkNotNull(instance);
    return instance;
  }
}
