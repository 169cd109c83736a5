/*
 * Produces an ApiEventEmitter by handing the Analytics value from the stored provider to
 * CleanAppModule.provideApiEventEmitter.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideApiEventEmitterFactory implements Provider {
  private final CleanAppModule module;

  private final Provider analyticsProvider;

  private CleanAppModule_ProvideApiEventEmitterFactory(CleanAppModule module,
      Provider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static CleanAppModule_ProvideApiEventEmitterFactory create(CleanAppModule module,
      Provider analyticsProvider) {
    return new CleanAppModule_ProvideApiEventEmitterFactory(module, analyticsProvider);
  }

  public static ApiEventEmitter provideApiEventEmitter(CleanAppModule module,
      Analytics analytics) {
    ApiEventEmitter instance = module.provideApiEventEmitter(analytics);
    // The module result must not be null; a null is turned into a NullPointerException instead of
    // being returned.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public ApiEventEmitter get() {
    // Nothing is stored between calls. Every get resolves analytics again and asks the module
    // again.
    return provideApiEventEmitter(module, (Analytics) analyticsProvider.get());
  }
}
