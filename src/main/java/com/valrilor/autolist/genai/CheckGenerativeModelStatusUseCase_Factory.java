/*
 * Provider for CheckGenerativeModelStatusUseCase. create stores providers for the model repository
 * and the AI core event emitter. Each get call pulls one value from each provider and passes them
 * to the use case constructor. newInstance does the same from values a caller already holds.
 */
package com.valrilor.autolist.genai;

import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;

import javax.inject.Provider;

public final class CheckGenerativeModelStatusUseCase_Factory implements Provider<CheckGenerativeModelStatusUseCase> {
  private final Provider<GenerativeModelRepository> generativeModelRepositoryProvider;

  private final Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider;

  private CheckGenerativeModelStatusUseCase_Factory(
      Provider<GenerativeModelRepository> generativeModelRepositoryProvider,
      Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    this.generativeModelRepositoryProvider = generativeModelRepositoryProvider;
    this.aiCoreAppEventEmitterProvider = aiCoreAppEventEmitterProvider;
  }

  @Override
  public CheckGenerativeModelStatusUseCase get() {
    // Both providers are asked on every call, and the use case is new each time. Whether the
    // repository or emitter is shared depends only on how their providers behave.
    return newInstance(generativeModelRepositoryProvider.get(), aiCoreAppEventEmitterProvider.get());
  }

  public static CheckGenerativeModelStatusUseCase_Factory create(
      Provider<GenerativeModelRepository> generativeModelRepositoryProvider,
      Provider<AiCoreAppEventEmitter> aiCoreAppEventEmitterProvider) {
    return new CheckGenerativeModelStatusUseCase_Factory(generativeModelRepositoryProvider, aiCoreAppEventEmitterProvider);
  }

  public static CheckGenerativeModelStatusUseCase newInstance(
      GenerativeModelRepository generativeModelRepository,
      AiCoreAppEventEmitter aiCoreAppEventEmitter) {
    return new CheckGenerativeModelStatusUseCase(generativeModelRepository, aiCoreAppEventEmitter);
  }
}
