package com.valrilor.autolist.models;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;

import n.b;

import q.a.a;

/**
 * Sets the three BaseVehicle fields first, then storage, which is the only injected field
 * SearchVehicle itself declares.
 */
public final class SearchVehicle_MembersInjector implements b<SearchVehicle> {
  public final a<Client> clientProvider;

  public final a<UserEngagementManager> userEngagementManagerProvider;

  public final a<LocationUtils> locationUtilsProvider;

  public final a<LocalStorage> storageProvider;

  public SearchVehicle_MembersInjector(a<Client> clientProvider,
      a<UserEngagementManager> userEngagementManagerProvider,
      a<LocationUtils> locationUtilsProvider, a<LocalStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.userEngagementManagerProvider = userEngagementManagerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.storageProvider = storageProvider;
  }

  public static b<SearchVehicle> create(
      a<Client> clientProvider,
      a<UserEngagementManager> userEngagementManagerProvider,
      a<LocationUtils> locationUtilsProvider,
      a<LocalStorage> storageProvider) {
    return new SearchVehicle_MembersInjector(
        clientProvider,
        userEngagementManagerProvider,
        locationUtilsProvider,
        storageProvider);
  }

  /**
   * Every call asks each holder for a value with get(), so each instance receives whatever those
   * holders return at that moment.
   */
  @Override
  public void injectMembers(SearchVehicle instance) {
    BaseVehicle_MembersInjector.injectClient(instance, clientProvider.get());
    BaseVehicle_MembersInjector.injectUserEngagementManager(instance, userEngagementManagerProvider.get());
    BaseVehicle_MembersInjector.injectLocationUtils(instance, locationUtilsProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Assigns directly, so a null storage is accepted here and only fails later in
   * shouldLoadFullSizeImage.
   */
  public static void injectStorage(SearchVehicle instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
