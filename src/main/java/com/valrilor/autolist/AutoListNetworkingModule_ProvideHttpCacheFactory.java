/*
 * Supplies the HTTP response cache from the networking module on each get call, throwing
 * NullPointerException with this message instead of ever returning null into the injection graph.
 */
package com.valrilor.autolist;

import java.util.Objects;

import dagger.internal.Factory;

import okhttp3.Cache;

public final class AutoListNetworkingModule_ProvideHttpCacheFactory implements Factory {
  public final AutoListNetworkingModule module;

  public AutoListNetworkingModule_ProvideHttpCacheFactory(AutoListNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Cache provided = module.provideHttpCache();
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
