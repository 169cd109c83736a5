/*
 * Supplies a new SavedSearchesManager on each get call, through the Dagger Factory interface. The
 * held module is only checked for null and is not used to build the manager.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.SavedSearchesManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideSavedSearchesManagerFactory implements Factory {

  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideSavedSearchesManagerFactory(AutoListDependencyModule autoListDependencyModule) {
    this.module = autoListDependencyModule;
  }

  @Override
  public Object get() {
    if (module == null) {
      // A null module makes get throw a NullPointerException before any manager is built.
      throw null;
    }
    SavedSearchesManager savedSearchesManager = new SavedSearchesManager();
    // A freshly constructed object cannot be null, so this check always passes and only keeps the
    // rule that this provider never returns null.
    Preconditions.checkNotNull(savedSearchesManager, "Cannot return null from a non-@Nullable @Provides method");
    return savedSearchesManager;
  }
}
