/*
 * Supplies an IdTokenProvider by calling the no-argument CleanAppModule.provideIdTokenProvider on
 * the module captured by create.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideIdTokenProviderFactory implements Provider {
  private final CleanAppModule module;

  private CleanAppModule_ProvideIdTokenProviderFactory(CleanAppModule module) {
    this.module = module;
  }

  public static CleanAppModule_ProvideIdTokenProviderFactory create(CleanAppModule module) {
    return new CleanAppModule_ProvideIdTokenProviderFactory(module);
  }

  public static IdTokenProvider provideIdTokenProvider(CleanAppModule module) {
    IdTokenProvider instance = module.provideIdTokenProvider();
    // A null from the module raises a NullPointerException here, so get either returns an instance
    // or throws.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public IdTokenProvider get() {
    // Calls the module on every get; this class keeps no instance.
    return provideIdTokenProvider(module);
  }
}
