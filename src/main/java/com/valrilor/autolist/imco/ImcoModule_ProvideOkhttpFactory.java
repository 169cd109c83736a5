/*
 * Supplies an OkHttpClient by asking three providers for the auth interceptor, local storage and
 * API stubber, then passing them to the module's client-building method. Nothing is cached here:
 * each get() resolves all three dependencies again and calls the module anew, so whether one
 * client is shared depends on how this provider is wrapped. The static provideOkhttp lets a caller
 * skip the providers and pass ready values.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.imco.api.ImcoApiStubber;
import com.valrilor.autolist.utils.LocalStorage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImcoModule_ProvideOkhttpFactory implements Provider<OkHttpClient> {
  private final ImcoModule module;

  private final Provider<AutoListAuthInterceptor> authInterceptorProvider;

  private final Provider<LocalStorage> storageProvider;

  private final Provider<ImcoApiStubber> imcoApiStubberProvider;

  private ImcoModule_ProvideOkhttpFactory(ImcoModule module,
      Provider<AutoListAuthInterceptor> authInterceptorProvider,
      Provider<LocalStorage> storageProvider, Provider<ImcoApiStubber> imcoApiStubberProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.storageProvider = storageProvider;
    this.imcoApiStubberProvider = imcoApiStubberProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the auth interceptor is resolved first, then
    // storage, then the stubber.
    return provideOkhttp(module, authInterceptorProvider.get(), storageProvider.get(), imcoApiStubberProvider.get());
  }

  public static ImcoModule_ProvideOkhttpFactory create(ImcoModule module,
      Provider<AutoListAuthInterceptor> authInterceptorProvider,
      Provider<LocalStorage> storageProvider, Provider<ImcoApiStubber> imcoApiStubberProvider) {
    return new ImcoModule_ProvideOkhttpFactory(module, authInterceptorProvider, storageProvider, imcoApiStubberProvider);
  }

  public static OkHttpClient provideOkhttp(ImcoModule instance,
      AutoListAuthInterceptor authInterceptor, LocalStorage storage, ImcoApiStubber imcoApiStubber) {
    OkHttpClient client = instance.provideOkhttp(authInterceptor, storage, imcoApiStubber);
    // A null client from the module stops here with an exception rather than reaching Retrofit
    // setup.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
