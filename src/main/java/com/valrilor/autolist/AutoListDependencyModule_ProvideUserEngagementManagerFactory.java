/*
 * Supplies a UserEngagementManager to Dagger: each get() asks the held module for one, with no
 * caching in this class.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.UserEngagementManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideUserEngagementManagerFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideUserEngagementManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UserEngagementManager manager = module.provideUserEngagementManager();
    // A null from provideUserEngagementManager throws NullPointerException here, so injection
    // never hands out null.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
