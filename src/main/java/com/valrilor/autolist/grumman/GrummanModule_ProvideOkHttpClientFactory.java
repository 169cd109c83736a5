/*
 * Exposes GrummanModule's provideOkHttpClient as a Provider, feeding it the LocalStorage from its
 * provider on every get. The module decides how storage shapes the client; this class only
 * forwards the value and rejects a null result.
 */
package com.valrilor.autolist.grumman;

import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GrummanModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final GrummanModule module;

  private final Provider<LocalStorage> storageProvider;

  private GrummanModule_ProvideOkHttpClientFactory(GrummanModule module,
      Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, storageProvider.get());
  }

  public static GrummanModule_ProvideOkHttpClientFactory create(GrummanModule module,
      Provider<LocalStorage> storageProvider) {
    return new GrummanModule_ProvideOkHttpClientFactory(module, storageProvider);
  }

  public static OkHttpClient provideOkHttpClient(GrummanModule instance, LocalStorage storage) {
    OkHttpClient client = instance.provideOkHttpClient(storage);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNull(client);
    return client;
  }
}
