package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import unnamed.DependencyProvider;
import unnamed.Preconditions;

/**
 * Provides AiCoreAppEventEmitter by delegating to CleanAppModule. The module is fixed at creation,
 * while Analytics is resolved again on every get() call.
 */
public final class CleanAppModule_ProvideAiCoreAppEventEmitterFactory implements DependencyProvider {
  private final CleanAppModule module;

  private final DependencyProvider analyticsProvider;

  private CleanAppModule_ProvideAiCoreAppEventEmitterFactory(CleanAppModule module,
      DependencyProvider analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static CleanAppModule_ProvideAiCoreAppEventEmitterFactory create(CleanAppModule module,
      DependencyProvider analyticsProvider) {
    return new CleanAppModule_ProvideAiCoreAppEventEmitterFactory(module, analyticsProvider);
  }

  public static AiCoreAppEventEmitter provideAiCoreAppEventEmitter(CleanAppModule module,
      Analytics analytics) {
    AiCoreAppEventEmitter instance = module.provideAiCoreAppEventEmitter(analytics);
    // Stops a null returned by the module method here, so the failure shows at injection rather
    // than at first use.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public AiCoreAppEventEmitter get() {
    return provideAiCoreAppEventEmitter(module, (Analytics) analyticsProvider.get());
  }
}
