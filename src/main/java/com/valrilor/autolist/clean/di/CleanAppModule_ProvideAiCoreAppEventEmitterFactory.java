/*
 * Obtains an AiCoreAppEventEmitter from CleanAppModule.provideAiCoreAppEventEmitter, passing it
 * the Analytics value read from the stored provider.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideAiCoreAppEventEmitterFactory implements Provider {
  private final CleanAppModule module;

  private final Provider analyticsProvider;

  private CleanAppModule_ProvideAiCoreAppEventEmitterFactory(CleanAppModule module,
      Provider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static CleanAppModule_ProvideAiCoreAppEventEmitterFactory create(CleanAppModule module,
      Provider analyticsProvider) {
    return new CleanAppModule_ProvideAiCoreAppEventEmitterFactory(module, analyticsProvider);
  }

  public static AiCoreAppEventEmitter provideAiCoreAppEventEmitter(CleanAppModule module,
      Analytics analytics) {
    AiCoreAppEventEmitter instance = module.provideAiCoreAppEventEmitter(analytics);
    // A null result from the module method throws a NullPointerException here, so callers never
    // receive a null emitter.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public AiCoreAppEventEmitter get() {
    // Each get asks analyticsProvider again and calls the module method again. Any reuse of the
    // emitter is up to the module, not this class.
    return provideAiCoreAppEventEmitter(module, (Analytics) analyticsProvider.get());
  }
}
