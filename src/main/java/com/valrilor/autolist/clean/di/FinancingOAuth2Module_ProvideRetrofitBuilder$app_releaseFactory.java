/*
 * Provider of the Retrofit.Builder that FinancingOAuth2Module.provideRetrofitBuilder$app_release
 * makes from an AutoList and a Gson. get() fetches the AutoList first, then the Gson, and passes
 * both with the module to the static method of the same name. The builder is one of the two inputs
 * that the Retrofit factory in this package combines with an OkHttpClient.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.AutoList;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<AutoList> autolistProvider;

  public final Provider<Gson> gsonProvider;

  public FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory(
      FinancingOAuth2Module module,
      Provider<AutoList> autolistProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.autolistProvider = autolistProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder$app_release(module, autolistProvider.get(), gsonProvider.get());
  }

  public static FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory create(
      FinancingOAuth2Module module,
      Provider<AutoList> autolistProvider,
      Provider<Gson> gsonProvider) {
    return new FinancingOAuth2Module_ProvideRetrofitBuilder$app_releaseFactory(
        module, autolistProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder$app_release(
      FinancingOAuth2Module instance, AutoList autolist, Gson gson) {
    // A null builder is refused with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.provideRetrofitBuilder$app_release(autolist, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
