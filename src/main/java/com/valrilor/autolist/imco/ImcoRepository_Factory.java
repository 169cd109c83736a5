/*
 * Creates ImcoRepository instances from an ImcoApi and a coroutine context, each obtained from its
 * provider on every get() call, so every call yields a new repository. The static newInstance lets
 * callers build one directly from values they already hold, bypassing the providers.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.imco.api.ImcoApi;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ImcoRepository_Factory implements Provider<ImcoRepository> {
  private final Provider<ImcoApi> imcoApiProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private ImcoRepository_Factory(Provider<ImcoApi> imcoApiProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.imcoApiProvider = imcoApiProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ImcoRepository get() {
    return newInstance(imcoApiProvider.get(), coroutineContextProvider.get());
  }

  public static ImcoRepository_Factory create(Provider<ImcoApi> imcoApiProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new ImcoRepository_Factory(imcoApiProvider, coroutineContextProvider);
  }

  /**
   * Unlike the module factories, no null check is made here; the constructor receives whatever
   * values are given.
   */
  public static ImcoRepository newInstance(ImcoApi imcoApi, CoroutineContext backgroundContext) {
    return new ImcoRepository(imcoApi, backgroundContext);
  }
}
