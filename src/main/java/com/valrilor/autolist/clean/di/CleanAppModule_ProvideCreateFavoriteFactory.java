/*
 * Holds one static helper that asks CleanAppModule for a CreateFavorite built over the given
 * FavoritesRepository. A null result throws through Preconditions.checkNotNull rather than being
 * returned.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.common.CreateFavorite;
import com.valrilor.autolist.clean.domain.common.FavoritesRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CleanAppModule_ProvideCreateFavoriteFactory implements Provider {
  public static CreateFavorite provideCreateFavorite(CleanAppModule module,
      FavoritesRepository favoritesRepository) {
    CreateFavorite instance = module.provideCreateFavorite(favoritesRepository);
    Preconditions.checkNotNull(instance);
    return instance;
  }
}
