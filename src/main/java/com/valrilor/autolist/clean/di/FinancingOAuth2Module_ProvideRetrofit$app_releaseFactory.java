/*
 * Provider of Retrofit that combines a Retrofit.Builder and an OkHttpClient through
 * FinancingOAuth2Module.provideRetrofit$app_release. get() fetches the builder, then the client,
 * and passes both with the module to the static method, which calls the module. The Retrofit it
 * returns is the input type of the financing API factory in this package.
 */
package com.valrilor.autolist.clean.di;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory(
      FinancingOAuth2Module module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No caching here: every call fetches a builder and a client and asks the module again.
    return provideRetrofit$app_release(module, builderProvider.get(), okHttpClientProvider.get());
  }

  public static FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory create(
      FinancingOAuth2Module module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FinancingOAuth2Module_ProvideRetrofit$app_releaseFactory(
        module, builderProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit$app_release(
      FinancingOAuth2Module instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    // A null Retrofit is refused with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.provideRetrofit$app_release(builder, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
