/*
 * Provider for WarmupGenerativeModelUseCase, built from the same two inputs as the status check
 * use case: a GenerativeModelRepository and an AiCoreAppEventEmitter. create stores their
 * providers. get pulls a value from each and passes them to newInstance, which calls the
 * constructor.
 */
package com.valrilor.autolist.genai;

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;

import javax.inject.Provider;

public final class WarmupGenerativeModelUseCase_Factory implements Provider<WarmupGenerativeModelUseCase> {
  private final Provider<GenerativeModelRepository> generativeModelRepositoryProvider;

  private final Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider;

  private WarmupGenerativeModelUseCase_Factory(
      Provider<GenerativeModelRepository> generativeModelRepositoryProvider,
      Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    this.generativeModelRepositoryProvider = generativeModelRepositoryProvider;
    this.aiCoreAppEventEmitterProvider = aiCoreAppEventEmitterProvider;
  }

  @Override
  public WarmupGenerativeModelUseCase get() {
    // Each call resolves both providers and returns a fresh use case. Whether it shares a
    // repository with the status check depends only on what the repository provider hands out.
    return newInstance(generativeModelRepositoryProvider.get(), aiCoreAppEventEmitterProvider.get());
  }

  public static WarmupGenerativeModelUseCase_Factory create(
      Provider<GenerativeModelRepository> generativeModelRepositoryProvider,
      Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    return new WarmupGenerativeModelUseCase_Factory(generativeModelRepositoryProvider, aiCoreAppEventEmitterProvider);
  }

  public static WarmupGenerativeModelUseCase newInstance(
      GenerativeModelRepository generativeModelRepository,
      AiCoreAppEventEmitter aiCoreAppEventEmitter) {
    return new WarmupGenerativeModelUseCase(generativeModelRepository, aiCoreAppEventEmitter);
  }
}
