package com.valrilor.autolist.adapters;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

/**
 * Each method assigns one field directly without null checks. The fields must stay non-private for
 * this to compile.
 */
public final class BaseVehicleAdapter_MembersInjector implements MembersInjector<BaseVehicleAdapter> {
  public static void injectStorage(BaseVehicleAdapter instance, LocalStorage storage) {
    instance.storage = storage;
  }

  public static void injectUserManager(BaseVehicleAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectFavoritesManager(BaseVehicleAdapter instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }
}
