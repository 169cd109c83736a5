package com.valrilor.autolist.comparison;

import kotlin.coroutines.CoroutineContext;

import unnamed.DependencyProvider;

/**
 * Builds a ComparisonPromptProvider from a provider of its coroutine context.
 */
public final class ComparisonPromptProvider_Factory implements DependencyProvider {
  private final DependencyProvider dispatcherProvider;

  private ComparisonPromptProvider_Factory(DependencyProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ComparisonPromptProvider_Factory create(DependencyProvider dispatcherProvider) {
    return new ComparisonPromptProvider_Factory(dispatcherProvider);
  }

  public static ComparisonPromptProvider newInstance(CoroutineContext dispatcher) {
    return new ComparisonPromptProvider(dispatcher);
  }

  @Override
  public ComparisonPromptProvider get() {
    // Each get() resolves the context again and makes a new ComparisonPromptProvider. The provider
    // must yield a CoroutineContext, or the cast throws.
    return newInstance((CoroutineContext) dispatcherProvider.get());
  }
}
