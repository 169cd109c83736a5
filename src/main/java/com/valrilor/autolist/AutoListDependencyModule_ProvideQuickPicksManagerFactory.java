/*
 * Supplies a QuickPicksManager to Dagger by calling the held module's provideQuickPicksManager on
 * each get().
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.QuickPicksManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideQuickPicksManagerFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideQuickPicksManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    QuickPicksManager manager = module.provideQuickPicksManager();
    // Rejects a null from the module with a NullPointerException, so callers can rely on a
    // non-null manager.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
