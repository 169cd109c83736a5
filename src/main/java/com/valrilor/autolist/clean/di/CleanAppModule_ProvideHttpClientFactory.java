package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.repositories.HttpClient;
import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;
import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient;

import j.a.a;

import n.b0;

public final class CleanAppModule_ProvideHttpClientFactory implements a {
  public static HttpClient provideHttpClient(CleanAppModule instance, b0 okHttpClient,
      Okhttp3HttpClient.Config config, IdTokenProvider idTokenProvider) {
    HttpClient result = instance.provideHttpClient(okHttpClient, config, idTokenProvider);
    // Providers must not return null, so a null from the module fails here instead of reaching
    // code that depends on the client.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
