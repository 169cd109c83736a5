/*
 * Assigns the given FavoritesManager straight into the favoritesManager field of a
 * FavoritesAdapter.DummyFavoriteControl instance, with no checks.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import com.valrilor.autolist.utils.FavoritesManager;

public final class FavoritesAdapter_DummyFavoriteControl_MembersInjector {
  public static void injectFavoritesManager(FavoritesAdapter.DummyFavoriteControl instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
