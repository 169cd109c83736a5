/*
 * Provider of d_2 that passes an AutoList and an OkHttpClient to
 * FinancingOAuth2Module.provideOAuthClient. get() fetches the AutoList first and the OkHttpClient
 * second, then the static provideOAuthClient calls the module. The d_2 it yields is the type that
 * the authorization client factory in this package takes.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.AutoList;

import f.a.a.d_2;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class FinancingOAuth2Module_ProvideOAuthClientFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<AutoList> autolistProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public FinancingOAuth2Module_ProvideOAuthClientFactory(
      FinancingOAuth2Module module,
      Provider<AutoList> autolistProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.autolistProvider = autolistProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public d_2 get() {
    // Each call fetches both inputs again; this class keeps no result.
    return provideOAuthClient(module, autolistProvider.get(), okHttpClientProvider.get());
  }

  public static FinancingOAuth2Module_ProvideOAuthClientFactory create(
      FinancingOAuth2Module module,
      Provider<AutoList> autolistProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FinancingOAuth2Module_ProvideOAuthClientFactory(
        module, autolistProvider, okHttpClientProvider);
  }

  public static d_2 provideOAuthClient(
      FinancingOAuth2Module instance, AutoList autolist, OkHttpClient okHttpClient) {
    // A null from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(
        instance.provideOAuthClient(autolist, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
