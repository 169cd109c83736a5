/*
 * Supplies an OkHttpClient by calling LeadPostingModule.provideOkhttp with an auth interceptor and
 * local storage pulled from the two injected providers. create and the constructor only store the
 * module and providers. Each get() resolves both dependencies anew and builds the client through
 * the static helper; this class keeps no cached client.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LeadPostingModule_ProvideOkhttpFactory implements Provider<OkHttpClient> {
  public final LeadPostingModule module;

  public final Provider<AutoListAuthInterceptor> interceptorProvider;

  public final Provider<LocalStorage> storageProvider;

  public LeadPostingModule_ProvideOkhttpFactory(LeadPostingModule module,
      Provider<AutoListAuthInterceptor> interceptorProvider,
      Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, so any scoping of the interceptor or storage comes
    // from those providers, not from here.
    return provideOkhttp(module, interceptorProvider.get(), storageProvider.get());
  }

  public static LeadPostingModule_ProvideOkhttpFactory create(LeadPostingModule module,
      Provider<AutoListAuthInterceptor> interceptorProvider,
      Provider<LocalStorage> storageProvider) {
    return new LeadPostingModule_ProvideOkhttpFactory(module, interceptorProvider, storageProvider);
  }

  public static OkHttpClient provideOkhttp(LeadPostingModule instance,
      AutoListAuthInterceptor interceptor, LocalStorage storage) {
    // A null result from the module becomes a NullPointerException with this message rather than
    // being handed to callers.
    return Objects.requireNonNull(instance.provideOkhttp(interceptor, storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
