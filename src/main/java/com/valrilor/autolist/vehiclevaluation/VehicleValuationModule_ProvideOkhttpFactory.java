/*
 * Adapts VehicleValuationModule.provideOkhttp to the Provider interface so that an OkHttpClient
 * can be built on demand. Each get() takes a LocalStorage and an auth interceptor from their
 * providers, passes them to the module, and throws NullPointerException if the module returns
 * null. Nothing is cached here, so every get() asks the module again.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class VehicleValuationModule_ProvideOkhttpFactory implements Provider {
  public final VehicleValuationModule module;

  public final Provider<LocalStorage> storageProvider;

  public final Provider<AutoListAuthInterceptor> authInterceptorProvider;

  public VehicleValuationModule_ProvideOkhttpFactory(VehicleValuationModule module,
      Provider<LocalStorage> storageProvider,
      Provider<AutoListAuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Storage is requested before the interceptor on every call. Whether the same objects come
    // back each time depends on the providers given to create().
    return provideOkhttp(module, storageProvider.get(), authInterceptorProvider.get());
  }

  public static VehicleValuationModule_ProvideOkhttpFactory create(VehicleValuationModule module,
      Provider<LocalStorage> storageProvider,
      Provider<AutoListAuthInterceptor> authInterceptorProvider) {
    return new VehicleValuationModule_ProvideOkhttpFactory(module, storageProvider, authInterceptorProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#provideOkhttp(LocalStorage, AutoListAuthInterceptor)}.
   */
  public static OkHttpClient provideOkhttp(VehicleValuationModule instance,
      LocalStorage storage, AutoListAuthInterceptor authInterceptor) {
    OkHttpClient client = instance.provideOkhttp(storage, authInterceptor);
    // A null client from the module fails here, at injection time, instead of reaching the code
    // that would use it.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
