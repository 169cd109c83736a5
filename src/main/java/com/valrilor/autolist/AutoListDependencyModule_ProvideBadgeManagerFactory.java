/*
 * Supplies a BadgeManager to Dagger by passing each get() call to the held module's
 * provideBadgeManager method.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.badges.BadgeManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideBadgeManagerFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideBadgeManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BadgeManager manager = module.provideBadgeManager();
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches the code that asked for it.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
