package com.valrilor.autolist.api;

import com.valrilor.autolist.core.analytics.Analytics;

import kotlin.coroutines.CoroutineContext;

/**
 * Every get() builds a new MakesModelsTrimsRepository. No instance is cached here.
 */
public final class MakesModelsTrimsRepository_Factory implements tc.b_2 {
  private final ed.a_2 apiProvider;

  private final ed.a_2 analyticsProvider;

  private final ed.a_2 coroutineContextProvider;

  public MakesModelsTrimsRepository_Factory(
      ed.a_2 apiProvider, ed.a_2 analyticsProvider, ed.a_2 coroutineContextProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  public static MakesModelsTrimsRepository_Factory create(
      ed.a_2 apiProvider, ed.a_2 analyticsProvider, ed.a_2 coroutineContextProvider) {
    return new MakesModelsTrimsRepository_Factory(
        apiProvider, analyticsProvider, coroutineContextProvider);
  }

  public static MakesModelsTrimsRepository newInstance(
      Api api, Analytics analytics, CoroutineContext coroutineContext) {
    return new MakesModelsTrimsRepository(api, analytics, coroutineContext);
  }

  /**
   * All three providers are read again on each call and cast to the constructor's types. A
   * provider that yields any other type fails here with a ClassCastException.
   */
  @Override
  public MakesModelsTrimsRepository get() {
    return newInstance(
        (Api) apiProvider.get(),
        (Analytics) analyticsProvider.get(),
        (CoroutineContext) coroutineContextProvider.get());
  }
}
