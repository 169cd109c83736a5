/*
 * Fills the injected fields of a SearchVehicle from four providers. The three fields declared on
 * BaseVehicle go through BaseVehicle_MembersInjector, then storage is set directly. Each
 * injectMembers call asks every provider for a value, so whether instances share an object depends
 * on how each provider is scoped.
 */
package com.valrilor.autolist.models;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVehicle_MembersInjector implements MembersInjector<SearchVehicle> {
  public final Provider<Client> clientProvider;

  public final Provider<UserEngagementManager> userEngagementManagerProvider;

  public final Provider<LocationUtils> locationUtilsProvider;

  public final Provider<LocalStorage> storageProvider;

  public SearchVehicle_MembersInjector(Provider<Client> clientProvider,
      Provider<UserEngagementManager> userEngagementManagerProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<LocalStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.userEngagementManagerProvider = userEngagementManagerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SearchVehicle> create(
      Provider<Client> clientProvider,
      Provider<UserEngagementManager> userEngagementManagerProvider,
      Provider<LocationUtils> locationUtilsProvider,
      Provider<LocalStorage> storageProvider) {
    return new SearchVehicle_MembersInjector(
        clientProvider,
        userEngagementManagerProvider,
        locationUtilsProvider,
        storageProvider);
  }

  @Override
  public void injectMembers(SearchVehicle instance) {
    // Base-class fields are set first, then storage, the one field declared on SearchVehicle.
    BaseVehicle_MembersInjector.injectClient(instance, clientProvider.get());
    BaseVehicle_MembersInjector.injectUserEngagementManager(instance, userEngagementManagerProvider.get());
    BaseVehicle_MembersInjector.injectLocationUtils(instance, locationUtilsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Static, so it can set storage on any instance without building an injector.
   */
  public static void injectStorage(SearchVehicle instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
