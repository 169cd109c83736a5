/*
 * Produces a new ComparisonPromptProvider on every get call, passing in the CoroutineContext that
 * the dispatcher Provider returns at that moment; create keeps that Provider, and newInstance
 * builds one from a context the caller already has.
 */
package com.valrilor.autolist.comparison;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public final class ComparisonPromptProvider_Factory implements Provider {
  private final Provider dispatcherProvider;

  private ComparisonPromptProvider_Factory(Provider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ComparisonPromptProvider_Factory create(Provider dispatcherProvider) {
    return new ComparisonPromptProvider_Factory(dispatcherProvider);
  }

  public static ComparisonPromptProvider newInstance(CoroutineContext dispatcher) {
    return new ComparisonPromptProvider(dispatcher);
  }

  @Override
  public ComparisonPromptProvider get() {
    // The dispatcher binding must yield a CoroutineContext, or this cast throws
    // ClassCastException.
    return newInstance((CoroutineContext) dispatcherProvider.get());
  }
}
