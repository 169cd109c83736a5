package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.AutoList;

import g.f.f.j_2;

import j.a.a;

import java.util.Objects;

import q.w;

/**
 * Supplies the w.b builder from the application object and the gson value.
 */
public final class FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory
    implements a {
  public final FinancingOAuth2Module module;

  public final a<AutoList> autolistProvider;

  public final a<j_2> gsonProvider;

  public FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory(
      FinancingOAuth2Module module,
      a<AutoList> autolistProvider,
      a<j_2> gsonProvider) {
    this.module = module;
    this.autolistProvider = autolistProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public w.b get() {
    return provideRetrofitBuilder$app_release(module, autolistProvider.get(), gsonProvider.get());
  }

  public static FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory create(
      FinancingOAuth2Module module,
      a<AutoList> autolistProvider,
      a<j_2> gsonProvider) {
    return new FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory(
        module, autolistProvider, gsonProvider);
  }

  public static w.b provideRetrofitBuilder$app_release(
      FinancingOAuth2Module instance, AutoList autolist, j_2 gson) {
    // A null from the module throws NullPointerException with this message.
    return Objects.requireNonNull(
        instance.provideRetrofitBuilder$app_release(autolist, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
