/*
 * Injects a FavoritesManager into a FavoriteControl through its setter rather than by field
 * assignment.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.FavoritesManager;

public final class FavoriteControl_MembersInjector {
  public static void injectFavoritesManager(FavoriteControl instance,
      FavoritesManager favoritesManager) {
    instance.setFavoritesManager(favoritesManager);
  }
}
