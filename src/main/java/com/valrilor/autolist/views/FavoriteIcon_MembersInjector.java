/*
 * Each static method assigns its argument straight to the FavoriteIcon field with no check, so a
 * null is stored as is, and those fields must be reachable from this package.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;

/**
 * Static setters that store each dependency in the matching FavoriteIcon field.
 */
public abstract class FavoriteIcon_MembersInjector {
  public static void injectFavoritesManager(FavoriteIcon instance, FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectFeatureFlagsManager(FavoriteIcon instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
