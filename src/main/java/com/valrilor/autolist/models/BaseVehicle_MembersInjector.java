/*
 * Dagger members injector for BaseVehicle's three transient helper fields. BaseVehicle's
 * constructor calls the static inject methods directly with values taken from the application
 * component's providers. The instance form pulls from its own providers instead. Each field is set
 * by plain assignment, which replaces any earlier value, so injecting twice simply overwrites.
 */
package com.valrilor.autolist.models;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVehicle_MembersInjector implements MembersInjector<BaseVehicle> {
  public final Provider<Client> clientProvider;

  public final Provider<UserEngagementManager> userEngagementManagerProvider;

  public final Provider<LocationUtils> locationUtilsProvider;

  public BaseVehicle_MembersInjector(Provider<Client> clientProvider,
      Provider<UserEngagementManager> userEngagementManagerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    this.clientProvider = clientProvider;
    this.userEngagementManagerProvider = userEngagementManagerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  public static MembersInjector<BaseVehicle> create(Provider<Client> clientProvider,
      Provider<UserEngagementManager> userEngagementManagerProvider,
      Provider<LocationUtils> locationUtilsProvider) {
    return new BaseVehicle_MembersInjector(clientProvider, userEngagementManagerProvider, locationUtilsProvider);
  }

  @Override
  public void injectMembers(BaseVehicle instance) {
    // Sets the client, then the engagement manager, then location utils. Each call asks its
    // provider for a value, which may be a new instance each time.
    injectClient(instance, clientProvider.get());
    injectUserEngagementManager(instance, userEngagementManagerProvider.get());
    injectLocationUtils(instance, locationUtilsProvider.get());
  }

  /**
   * These static setters allow injection without building an injector. BaseVehicle relies on this
   * because Gson-created objects do not go through Dagger.
   */
  public static void injectClient(BaseVehicle instance, Client client) {
    instance.client = client;
  }

  public static void injectUserEngagementManager(BaseVehicle instance,
      UserEngagementManager userEngagementManager) {
    instance.userEngagementManager = userEngagementManager;
  }

  public static void injectLocationUtils(BaseVehicle instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}
