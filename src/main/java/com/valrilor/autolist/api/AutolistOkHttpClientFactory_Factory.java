/*
 * Builds AutolistOkHttpClientFactory objects on demand: create() stores the LocalStorage provider,
 * and each get() reads a LocalStorage from it and hands that to newInstance, which calls the
 * constructor.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.utils.LocalStorage;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class AutolistOkHttpClientFactory_Factory implements Provider<AutolistOkHttpClientFactory> {
  private final Provider<LocalStorage> storageProvider;

  private AutolistOkHttpClientFactory_Factory(Provider<LocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public AutolistOkHttpClientFactory get() {
    // The storage provider is queried on every call, and newInstance always constructs, so each
    // get() yields a new factory object.
    return newInstance(storageProvider.get());
  }

  public static AutolistOkHttpClientFactory_Factory create(Provider<LocalStorage> storageProvider) {
    return new AutolistOkHttpClientFactory_Factory(storageProvider);
  }

  public static AutolistOkHttpClientFactory newInstance(LocalStorage storage) {
    return new AutolistOkHttpClientFactory(storage);
  }
}
