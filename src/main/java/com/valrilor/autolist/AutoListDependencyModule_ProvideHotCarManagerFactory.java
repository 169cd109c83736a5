package com.valrilor.autolist;

import com.valrilor.autolist.utils.HotCarManager;

import m.g.b.b.i.s.b;

import n.c.c;

public final class AutoListDependencyModule_ProvideHotCarManagerFactory implements c {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideHotCarManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Every get() calls provideHotCarManager again with no caching, and the result must not be
    // null, as the message states.
    HotCarManager manager = module.provideHotCarManager();
    b.b(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
