/*
 * Exposes GrummanModule's provideGrummanApi as a Provider: get takes a Retrofit from its provider
 * and lets the module build the GrummanApi from it.
 */
package com.valrilor.autolist.grumman;

import com.valrilor.autolist.grumman.api.GrummanApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GrummanModule_ProvideGrummanApiFactory implements Provider<GrummanApi> {
  private final GrummanModule module;

  private final Provider<Retrofit> retrofitProvider;

  private GrummanModule_ProvideGrummanApiFactory(GrummanModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrummanApi get() {
    return provideGrummanApi(module, retrofitProvider.get());
  }

  public static GrummanModule_ProvideGrummanApiFactory create(GrummanModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GrummanModule_ProvideGrummanApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull throws NullPointerException when the module returns null, so a missing API fails
   * here rather than later where it is used.
   */
  public static GrummanApi provideGrummanApi(GrummanModule instance, Retrofit retrofit) {
    GrummanApi api = instance.provideGrummanApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }
}
