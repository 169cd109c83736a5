/*
 * Builds MakesModelsTrimsRepository instances for dagger from three providers, one each for the
 * Api, Analytics and the coroutine context. create wraps the providers, get pulls a value from
 * each, and newInstance calls the constructor directly.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.core.analytics.Analytics;

import kotlin.coroutines.CoroutineContext;

public final class MakesModelsTrimsRepository_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider analyticsProvider;

  private final javax.inject.Provider coroutineContextProvider;

  public MakesModelsTrimsRepository_Factory(
      javax.inject.Provider apiProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider coroutineContextProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  public static MakesModelsTrimsRepository_Factory create(
      javax.inject.Provider apiProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider coroutineContextProvider) {
    return new MakesModelsTrimsRepository_Factory(
        apiProvider, analyticsProvider, coroutineContextProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static MakesModelsTrimsRepository newInstance(
      Api api, Analytics analytics, CoroutineContext coroutineContext) {
    return new MakesModelsTrimsRepository(api, analytics, coroutineContext);
  }

  @Override
  public MakesModelsTrimsRepository get() {
    // Each call asks every provider again and builds a new repository; the casts are needed
    // because the providers are raw types.
    return newInstance(
        (Api) apiProvider.get(),
        (Analytics) analyticsProvider.get(),
        (CoroutineContext) coroutineContextProvider.get());
  }
}
