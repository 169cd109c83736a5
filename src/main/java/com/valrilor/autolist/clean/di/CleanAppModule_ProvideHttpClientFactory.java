/*
 * Builds an HttpClient for a Provider. It pulls an OkHttpClient, an Okhttp3HttpClient.Config and
 * an IdTokenProvider from three injected providers and hands them to
 * CleanAppModule.provideHttpClient. The instance path through get and the static provideHttpClient
 * share the same null check, so callers never receive null.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.repositories.HttpClient;
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;
import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CleanAppModule_ProvideHttpClientFactory implements Provider {
  private final CleanAppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Okhttp3HttpClient.Config> configProvider;

  private final Provider<IdTokenProvider> idTokenProviderProvider;

  public CleanAppModule_ProvideHttpClientFactory(CleanAppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Okhttp3HttpClient.Config> configProvider,
      Provider<IdTokenProvider> idTokenProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.idTokenProviderProvider = idTokenProviderProvider;
  }

  @Override
  public HttpClient get() {
    // Each call asks all three providers again and calls the module again; nothing is cached in
    // this class.
    return provideHttpClient(module, okHttpClientProvider.get(), configProvider.get(),
        idTokenProviderProvider.get());
  }
  public static HttpClient provideHttpClient(CleanAppModule instance, OkHttpClient okHttpClient,
      Okhttp3HttpClient.Config config, IdTokenProvider idTokenProvider) {
    HttpClient result = instance.provideHttpClient(okHttpClient, config, idTokenProvider);
    // A null from the module becomes a NullPointerException instead of being returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
