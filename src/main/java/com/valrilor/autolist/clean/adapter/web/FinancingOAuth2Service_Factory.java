package com.valrilor.autolist.clean.adapter.web;

import com.valrilor.autolist.utils.LocalStorage;

import j.a.a;

/**
 * Builds FinancingOAuth2Service from the client and storage providers.
 */
public final class FinancingOAuth2Service_Factory implements a {
  public final a<OAuth2AuthorizationClient> clientProvider;

  public final a<LocalStorage> storageProvider;

  public FinancingOAuth2Service_Factory(
      a<OAuth2AuthorizationClient> clientProvider, a<LocalStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FinancingOAuth2Service get() {
    return newInstance(clientProvider.get(), storageProvider.get());
  }

  public static FinancingOAuth2Service_Factory create(
      a<OAuth2AuthorizationClient> clientProvider, a<LocalStorage> storageProvider) {
    return new FinancingOAuth2Service_Factory(clientProvider, storageProvider);
  }

  /**
   * Lets callers build the service directly when they already hold a client and storage.
   */
  public static FinancingOAuth2Service newInstance(
      OAuth2AuthorizationClient client, LocalStorage storage) {
    return new FinancingOAuth2Service(client, storage);
  }
}
