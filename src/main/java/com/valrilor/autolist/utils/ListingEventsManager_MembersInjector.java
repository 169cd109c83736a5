package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

import dagger.MembersInjector;

/**
 * Dagger assigns client and storage directly; both fields must stay non-private.
 */
public final class ListingEventsManager_MembersInjector
    implements MembersInjector<ListingEventsManager> {
  public static void injectClient(ListingEventsManager instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(ListingEventsManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
