package com.valrilor.autolist.clean.di;

import j.a.a;

import java.util.Objects;

import n.c0;

import q.w;

/**
 * Supplies w by giving the module a w.b builder and the c0 client.
 */
public final class FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory
    implements a {
  public final FinancingOAuth2Module module;

  public final a<w.b> builderProvider;

  public final a<c0> okHttpClientProvider;

  public FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory(
      FinancingOAuth2Module module,
      a<w.b> builderProvider,
      a<c0> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public w get() {
    return provideRetrofit$app_release(module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory create(
      FinancingOAuth2Module module,
      a<w.b> builderProvider,
      a<c0> okHttpClientProvider) {
    return new FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory(
        module, builderProvider, okHttpClientProvider);
  }

  public static w provideRetrofit$app_release(
      FinancingOAuth2Module instance, w.b builder, c0 okHttpClient) {
    // A null result from the module throws NullPointerException here.
    return Objects.requireNonNull(
        instance.provideRetrofit$app_release(builder, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
