/*
 * Provider of OAuth2FinancingApi. It takes a Retrofit from retrofitProvider and passes it through
 * the static method of the same name to FinancingOAuth2Module.provideFinancingApi$app_release. The
 * API therefore rests on whatever Retrofit the wiring supplies to this provider.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.api.OAuth2FinancingApi;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FinancingOAuth2Module_ProvideFinancingApi$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<Retrofit> retrofitProvider;

  public FinancingOAuth2Module_ProvideFinancingApi$app_releaseFactory(
      FinancingOAuth2Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuth2FinancingApi get() {
    // Every call fetches a Retrofit again and asks the module again; this class keeps no result.
    return provideFinancingApi$app_release(module, retrofitProvider.get());
  }

  public static FinancingOAuth2Module_ProvideFinancingApi$app_releaseFactory create(
      FinancingOAuth2Module module, Provider<Retrofit> retrofitProvider) {
    return new FinancingOAuth2Module_ProvideFinancingApi$app_releaseFactory(
        module, retrofitProvider);
  }

  public static OAuth2FinancingApi provideFinancingApi$app_release(
      FinancingOAuth2Module instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(
        instance.provideFinancingApi$app_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
