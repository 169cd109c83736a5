/*
 * Supplies the LocalStorage built by AutoListDependencyModule to Dagger: each get() call asks the
 * module for an instance, checks it against the non-null message and then returns it.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideLocalStorageFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideLocalStorageFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    LocalStorage provided = module.provideLocalStorage();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
