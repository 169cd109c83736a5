package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import j.a.a;

import java.util.Objects;

import n.b0;

/**
 * Each get() reads both providers and calls the module again. No result is cached in this factory.
 */
public final class VehicleValuationModule_ProvideOkhttpFactory implements a {
  public final VehicleValuationModule module;

  public final a<LocalStorage> storageProvider;

  public final a<AutoListAuthInterceptor> authInterceptorProvider;

  /**
   * Providers are stored rather than resolved, so the dependencies are fetched only when get()
   * runs.
   */
  public VehicleValuationModule_ProvideOkhttpFactory(VehicleValuationModule module,
      a<LocalStorage> storageProvider,
      a<AutoListAuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public b0 get() {
    return provideOkhttp(module, storageProvider.get(), authInterceptorProvider.get());
  }

  public static VehicleValuationModule_ProvideOkhttpFactory create(VehicleValuationModule module,
      a<LocalStorage> storageProvider,
      a<AutoListAuthInterceptor> authInterceptorProvider) {
    return new VehicleValuationModule_ProvideOkhttpFactory(module, storageProvider, authInterceptorProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#provideOkhttp(LocalStorage, AutoListAuthInterceptor)}.
   */
  public static b0 provideOkhttp(VehicleValuationModule instance,
      LocalStorage storage, AutoListAuthInterceptor authInterceptor) {
    b0 client = instance.provideOkhttp(storage, authInterceptor);
    // A null from the module fails here with this message, instead of failing later in the code
    // that receives it.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
