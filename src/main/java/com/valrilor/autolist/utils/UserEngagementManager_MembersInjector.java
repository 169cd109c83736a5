/*
 * Dagger MembersInjector that gives a UserEngagementManager its FavoritesManager and LocalStorage.
 * Both providers are stored at construction. injectMembers asks each provider once, favorites
 * first, and writes the favorites and storage fields.
 */
package com.valrilor.autolist.utils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserEngagementManager_MembersInjector
    implements MembersInjector<UserEngagementManager> {
  private final Provider<FavoritesManager> favoritesProvider;

  private final Provider<LocalStorage> storageProvider;

  public UserEngagementManager_MembersInjector(Provider<FavoritesManager> favoritesProvider,
      Provider<LocalStorage> storageProvider) {
    this.favoritesProvider = favoritesProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Calling this again asks both providers again and overwrites both fields.
   */
  @Override
  public void injectMembers(UserEngagementManager instance) {
    injectFavorites(instance, favoritesProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectFavorites(UserEngagementManager instance, FavoritesManager favorites) {
    instance.favorites = favorites;
  }

  public static void injectStorage(UserEngagementManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
