/*
 * Hands a Client to a Dagger graph: create ties the factory to one module, and each get call runs
 * that module's provideClient through the static helper below.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.api.Client;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideClientFactory implements Provider {
  private final AutoListDependencyModule module;

  private AutoListDependencyModule_ProvideClientFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  public static AutoListDependencyModule_ProvideClientFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideClientFactory(module);
  }

  public static Client provideClient(AutoListDependencyModule instance) {
    Client client = instance.provideClient();
    // Dagger's check throws when the module returns null, so a caller never receives a null
    // Client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public Client get() {
    return provideClient(module);
  }
}
