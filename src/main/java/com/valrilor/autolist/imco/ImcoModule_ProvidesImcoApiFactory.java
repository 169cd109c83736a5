/*
 * Builds the ImcoApi from a Retrofit instance: get() pulls a Retrofit from its provider and hands
 * it to the module's method, whose result must not be null.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.imco.api.ImcoApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImcoModule_ProvidesImcoApiFactory implements Provider<ImcoApi> {
  private final ImcoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ImcoModule_ProvidesImcoApiFactory(ImcoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImcoApi get() {
    // The Retrofit is fetched on every call, so each get() goes back to the module and can yield a
    // separate API object.
    return providesImcoApi(module, retrofitProvider.get());
  }

  public static ImcoModule_ProvidesImcoApiFactory create(ImcoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ImcoModule_ProvidesImcoApiFactory(module, retrofitProvider);
  }

  public static ImcoApi providesImcoApi(ImcoModule instance, Retrofit retrofit) {
    ImcoApi api = instance.providesImcoApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
