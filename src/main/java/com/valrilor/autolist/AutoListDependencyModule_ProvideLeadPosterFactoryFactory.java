/*
 * Supplies a LeadPosterFactory to Dagger by passing each get() call to the module's
 * provideLeadPosterFactory.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.services.leadposting.LeadPosterFactory;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideLeadPosterFactoryFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideLeadPosterFactoryFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The module is set once in the constructor and reused, so every call goes through the same
    // module instance.
    LeadPosterFactory factory = module.provideLeadPosterFactory();
    // A null result throws NullPointerException here instead of being returned.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
