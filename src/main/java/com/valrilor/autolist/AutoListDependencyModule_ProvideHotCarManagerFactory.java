/*
 * Supplies a HotCarManager to Dagger by calling the module's provideHotCarManager on every get().
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.HotCarManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideHotCarManagerFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideHotCarManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    HotCarManager manager = module.provideHotCarManager();
    // Throws NullPointerException with this message when the module returns null, so injected
    // fields never receive null.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
