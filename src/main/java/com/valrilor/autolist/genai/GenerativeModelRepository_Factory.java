/*
 * Builds GenerativeModelRepository from an ML Kit GenerativeModel, an AiVerdictFlowInterceptor and
 * a CoroutineContext. create captures one provider for each. get resolves them in that order and
 * hands the values to newInstance, which calls the repository constructor directly.
 */
package com.valrilor.autolist.genai;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;
import com.google.mlkit.genai.prompt.GenerativeModel;

public final class GenerativeModelRepository_Factory implements Provider<GenerativeModelRepository> {
  private final Provider<GenerativeModel> generativeModelProvider;

  private final Provider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider;

  /**
   * Typed as a CoroutineContext, so whatever context the graph binds for this slot is passed on
   * unchanged as the repository's dispatcher.
   */
  private final Provider<CoroutineContext> dispatcherProvider;

  private GenerativeModelRepository_Factory(
      Provider<GenerativeModel> generativeModelProvider,
      Provider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    this.generativeModelProvider = generativeModelProvider;
    this.aiVerdictFlowInterceptorProvider = aiVerdictFlowInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GenerativeModelRepository get() {
    // Nothing is cached here, so each get call constructs another repository from freshly resolved
    // values.
    return newInstance(generativeModelProvider.get(), aiVerdictFlowInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static GenerativeModelRepository_Factory create(
      Provider<GenerativeModel> generativeModelProvider,
      Provider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    return new GenerativeModelRepository_Factory(generativeModelProvider, aiVerdictFlowInterceptorProvider, dispatcherProvider);
  }

  public static GenerativeModelRepository newInstance(GenerativeModel generativeModel,
      AiVerdictFlowInterceptor aiVerdictFlowInterceptor, CoroutineContext dispatcher) {
    return new GenerativeModelRepository(generativeModel, aiVerdictFlowInterceptor, dispatcher);
  }
}
