/*
 * Provider that builds a FinancingOAuth2Service from an OAuth2AuthorizationClient and a
 * LocalStorage. get() asks both providers for a value and passes them to newInstance, so every
 * call makes a new service. create only wraps the providers, and newInstance builds a service from
 * values already in hand.
 */
package com.valrilor.autolist.clean.adapter.web;

import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

public final class FinancingOAuth2Service_Factory implements Provider {
  public final Provider<OAuth2AuthorizationClient> clientProvider;

  public final Provider<LocalStorage> storageProvider;

  public FinancingOAuth2Service_Factory(
      Provider<OAuth2AuthorizationClient> clientProvider, Provider<LocalStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FinancingOAuth2Service get() {
    return newInstance(clientProvider.get(), storageProvider.get());
  }

  public static FinancingOAuth2Service_Factory create(
      Provider<OAuth2AuthorizationClient> clientProvider, Provider<LocalStorage> storageProvider) {
    return new FinancingOAuth2Service_Factory(clientProvider, storageProvider);
  }

  public static FinancingOAuth2Service newInstance(
      OAuth2AuthorizationClient client, LocalStorage storage) {
    return new FinancingOAuth2Service(client, storage);
  }
}
