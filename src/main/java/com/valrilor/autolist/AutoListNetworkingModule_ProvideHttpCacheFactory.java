package com.valrilor.autolist;

import e.g.b.b.f.f.NullChecks;

import f.a.Factory;

import j.HttpCache;

public final class AutoListNetworkingModule_ProvideHttpCacheFactory implements Factory {
  public final AutoListNetworkingModule module;

  public AutoListNetworkingModule_ProvideHttpCacheFactory(AutoListNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each get() calls the module again; this factory keeps no instance of its own.
    HttpCache provided = module.provideHttpCache();
    NullChecks.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
