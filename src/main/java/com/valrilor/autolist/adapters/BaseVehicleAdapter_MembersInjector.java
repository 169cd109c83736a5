/*
 * Fills three fields of a BaseVehicleAdapter from providers. injectMembers pulls one value from
 * each provider per call, in the order storage, user manager, favorites manager, and passes it to
 * a static setter that writes the field. The setters can also be called on their own to assign a
 * specific instance.
 */
package com.valrilor.autolist.adapters;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public final class BaseVehicleAdapter_MembersInjector implements MembersInjector<BaseVehicleAdapter> {
  private final Provider<LocalStorage> storageProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  public BaseVehicleAdapter_MembersInjector(Provider<LocalStorage> storageProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider) {
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
  }

  @Override
  public void injectMembers(BaseVehicleAdapter instance) {
    // Each get() happens at injection time, so the adapter receives whatever the provider yields
    // at that moment.
    injectStorage(instance, storageProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
  }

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
