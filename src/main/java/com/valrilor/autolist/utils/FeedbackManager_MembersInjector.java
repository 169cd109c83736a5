/*
 * Static setters that assign the favorites and storage fields of a FeedbackManager, overwriting
 * any earlier value.
 */
package com.valrilor.autolist.utils;

public final class FeedbackManager_MembersInjector {
  public static void injectFavorites(FeedbackManager instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  public static void injectStorage(FeedbackManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
