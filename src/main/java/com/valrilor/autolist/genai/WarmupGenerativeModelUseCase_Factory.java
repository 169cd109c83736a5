package com.valrilor.autolist.genai;

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;

import unnamed.DependencyProvider;

/**
 * Builds a new use case on every get(); nothing is cached between calls.
 */
public final class WarmupGenerativeModelUseCase_Factory implements DependencyProvider<WarmupGenerativeModelUseCase> {
  private final DependencyProvider<GenerativeModelRepository> generativeModelRepositoryProvider;

  private final DependencyProvider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider;

  /**
   * Private; obtain instances through create().
   */
  private WarmupGenerativeModelUseCase_Factory(
      DependencyProvider<GenerativeModelRepository> generativeModelRepositoryProvider,
      DependencyProvider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    this.generativeModelRepositoryProvider = generativeModelRepositoryProvider;
    this.aiCoreAppEventEmitterProvider = aiCoreAppEventEmitterProvider;
  }

  @Override
  public WarmupGenerativeModelUseCase get() {
    // Both providers resolve at call time, repository first, not at factory creation.
    return newInstance(generativeModelRepositoryProvider.get(), aiCoreAppEventEmitterProvider.get());
  }

  public static WarmupGenerativeModelUseCase_Factory create(
      DependencyProvider<GenerativeModelRepository> generativeModelRepositoryProvider,
      DependencyProvider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    return new WarmupGenerativeModelUseCase_Factory(generativeModelRepositoryProvider, aiCoreAppEventEmitterProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static WarmupGenerativeModelUseCase newInstance(
      GenerativeModelRepository generativeModelRepository,
      AiCoreAppEventEmitter aiCoreAppEventEmitter) {
    return new WarmupGenerativeModelUseCase(generativeModelRepository, aiCoreAppEventEmitter);
  }
}
