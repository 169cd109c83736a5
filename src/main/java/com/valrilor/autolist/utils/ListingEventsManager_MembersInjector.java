/*
 * Dagger MembersInjector for ListingEventsManager. The constructor only stores the Client and
 * LocalStorage providers. Each injectMembers call asks each provider once and assigns the results,
 * client first and then storage. The static setters do the same plain field assignment for callers
 * that already hold the instances.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListingEventsManager_MembersInjector
    implements MembersInjector<ListingEventsManager> {
  private final Provider<Client> clientProvider;

  private final Provider<LocalStorage> storageProvider;

  public ListingEventsManager_MembersInjector(
      Provider<Client> clientProvider, Provider<LocalStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(ListingEventsManager instance) {
    injectClient(instance, clientProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  public static void injectClient(ListingEventsManager instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(ListingEventsManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
