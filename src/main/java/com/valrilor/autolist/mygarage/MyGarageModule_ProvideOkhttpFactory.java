/*
 * Supplies the OkHttpClient that MyGarageModule builds, on demand through javax.inject.Provider.
 * create stores the module and four providers. Each get() call fetches a fresh value from every
 * provider and casts the values to the auth interceptor, local storage, user-vehicle interceptor
 * and API stubber types. It then hands them to the static provideOkhttp, which delegates to the
 * module. No client is cached, so repeated get() calls go back through the module every time.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.api.AutoListAuthInterceptor;
import com.valrilor.autolist.mygarage.api.UserVehicleApiStubber;
import com.valrilor.autolist.mygarage.api.UserVehicleInterceptor;
import com.valrilor.autolist.utils.LocalStorage;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyGarageModule_ProvideOkhttpFactory implements Provider {
  private final MyGarageModule module;

  private final Provider authInterceptorProvider;

  private final Provider storageProvider;

  private final Provider userVehicleInterceptorImplProvider;

  private final Provider userVehicleApiStubberProvider;

  /**
   * Private, so instances come only from create; the four providers are kept as given and resolved
   * lazily in get().
   */
  private MyGarageModule_ProvideOkhttpFactory(MyGarageModule module,
      Provider authInterceptorProvider,
      Provider storageProvider,
      Provider userVehicleInterceptorImplProvider,
      Provider userVehicleApiStubberProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.storageProvider = storageProvider;
    this.userVehicleInterceptorImplProvider = userVehicleInterceptorImplProvider;
    this.userVehicleApiStubberProvider = userVehicleApiStubberProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Provider fields are raw, so a provider that yields the wrong type fails here with
    // ClassCastException. The arguments follow the module method's parameter order: auth
    // interceptor, storage, user-vehicle interceptor, then stubber.
    return provideOkhttp(module, (AutoListAuthInterceptor) authInterceptorProvider.get(), (LocalStorage) storageProvider.get(), (UserVehicleInterceptor) userVehicleInterceptorImplProvider.get(), (UserVehicleApiStubber) userVehicleApiStubberProvider.get());
  }

  public static MyGarageModule_ProvideOkhttpFactory create(MyGarageModule module,
      Provider authInterceptorProvider,
      Provider storageProvider,
      Provider userVehicleInterceptorImplProvider,
      Provider userVehicleApiStubberProvider) {
    return new MyGarageModule_ProvideOkhttpFactory(module, authInterceptorProvider, storageProvider, userVehicleInterceptorImplProvider, userVehicleApiStubberProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can skip the provider lookups; the
   * module's client passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static OkHttpClient provideOkhttp(MyGarageModule instance,
      AutoListAuthInterceptor authInterceptor, LocalStorage storage,
      UserVehicleInterceptor userVehicleInterceptorImpl,
      UserVehicleApiStubber userVehicleApiStubber) {
    OkHttpClient client = instance.provideOkhttp(authInterceptor, storage, userVehicleInterceptorImpl, userVehicleApiStubber);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
