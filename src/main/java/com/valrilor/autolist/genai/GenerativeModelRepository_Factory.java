package com.valrilor.autolist.genai;

import kotlin.coroutines.CoroutineContext;

import unnamed.DependencyProvider;
import unnamed.GenerativeModel;

/**
 * Every get() builds a new repository from freshly resolved providers; nothing is cached.
 */
public final class GenerativeModelRepository_Factory implements DependencyProvider<GenerativeModelRepository> {
  private final DependencyProvider<GenerativeModel> generativeModelProvider;

  private final DependencyProvider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider;

  private final DependencyProvider<CoroutineContext> dispatcherProvider;

  /**
   * Private; obtain instances through create().
   */
  private GenerativeModelRepository_Factory(
      DependencyProvider<GenerativeModel> generativeModelProvider,
      DependencyProvider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider,
      DependencyProvider<CoroutineContext> dispatcherProvider) {
    this.generativeModelProvider = generativeModelProvider;
    this.aiVerdictFlowInterceptorProvider = aiVerdictFlowInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GenerativeModelRepository get() {
    // Providers are resolved in the order model, interceptor, dispatcher on each call.
    return newInstance(generativeModelProvider.get(), aiVerdictFlowInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static GenerativeModelRepository_Factory create(
      DependencyProvider<GenerativeModel> generativeModelProvider,
      DependencyProvider<AiVerdictFlowInterceptor> aiVerdictFlowInterceptorProvider,
      DependencyProvider<CoroutineContext> dispatcherProvider) {
    return new GenerativeModelRepository_Factory(generativeModelProvider, aiVerdictFlowInterceptorProvider, dispatcherProvider);
  }

  /**
   * The dispatcher is typed as a CoroutineContext, so any context is accepted, not only a
   * dispatcher.
   */
  public static GenerativeModelRepository newInstance(GenerativeModel generativeModel,
      AiVerdictFlowInterceptor aiVerdictFlowInterceptor, CoroutineContext dispatcher) {
    return new GenerativeModelRepository(generativeModel, aiVerdictFlowInterceptor, dispatcher);
  }
}
