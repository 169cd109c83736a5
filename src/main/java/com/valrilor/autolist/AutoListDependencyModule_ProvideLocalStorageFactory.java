package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalStorage;

import k.f.b.b.e.n.e;

import l.c.c;

/**
 * Dagger factory: each get() asks the module for a fresh LocalStorage, with no caching in this
 * class.
 */
public final class AutoListDependencyModule_ProvideLocalStorageFactory implements c {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideLocalStorageFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    LocalStorage provided = module.provideLocalStorage();
    e.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
