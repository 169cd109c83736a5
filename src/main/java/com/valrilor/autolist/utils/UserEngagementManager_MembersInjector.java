package com.valrilor.autolist.utils;

import dagger.MembersInjector;

/**
 * Dagger assigns favorites and storage directly; both fields must stay non-private.
 */
public final class UserEngagementManager_MembersInjector
    implements MembersInjector<UserEngagementManager> {
  public static void injectFavorites(UserEngagementManager instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  public static void injectStorage(UserEngagementManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
