/*
 * Yields the Retrofit that MyGarageModule assembles from a Retrofit.Builder, an OkHttpClient and
 * the AutoList application object. create captures the module and three providers. Each get()
 * resolves all three, casts each to its expected type and delegates to the static
 * providesRetrofit.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MyGarageModule_ProvidesRetrofitFactory implements Provider {
  private final MyGarageModule module;

  private final Provider builderProvider;

  private final Provider clientProvider;

  private final Provider appProvider;

  /**
   * Private; the module and the builder, client and app providers are held unresolved until get().
   */
  private MyGarageModule_ProvidesRetrofitFactory(MyGarageModule module,
      Provider builderProvider, Provider clientProvider,
      Provider appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    // A provider yielding another type throws ClassCastException here. The client provider is also
    // resolved on every call, so any sharing of the client depends on that provider.
    return providesRetrofit(module, (Retrofit.Builder) builderProvider.get(), (OkHttpClient) clientProvider.get(), (AutoList) appProvider.get());
  }

  public static MyGarageModule_ProvidesRetrofitFactory create(MyGarageModule module,
      Provider builderProvider, Provider clientProvider,
      Provider appProvider) {
    return new MyGarageModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  /**
   * Returns the module's result after Preconditions.checkNotNullFromProvides; nothing is cached here.
   */
  public static Retrofit providesRetrofit(MyGarageModule instance, Retrofit.Builder builder,
      OkHttpClient client, AutoList app) {
    Retrofit retrofit = instance.providesRetrofit(builder, client, app);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
