package com.valrilor.autolist;

import ak.b_2;

import com.valrilor.autolist.api.Client;

import u9.g;

/**
 * Supplies the module's Client. get() and the static provideClient give the same result, and every
 * call asks the module again because nothing is cached here.
 */
public final class AutoListDependencyModule_ProvideClientFactory implements b_2 {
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
    g.g(client);
    return client;
  }

  @Override
  public Client get() {
    return provideClient(module);
  }
}
