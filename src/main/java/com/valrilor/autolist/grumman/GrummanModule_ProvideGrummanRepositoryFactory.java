/*
 * Exposes GrummanModule's provideGrummanRepository as a Provider. The factory holds the module
 * plus providers for the API, a coroutine dispatcher and the AutoList application. get resolves
 * all three and lets the module assemble the repository. create is the only way to build the
 * factory, since the constructor is private.
 */
package com.valrilor.autolist.grumman;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.grumman.api.GrummanApi;
import com.valrilor.autolist.grumman.api.GrummanRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GrummanModule_ProvideGrummanRepositoryFactory implements Provider<GrummanRepository> {
  private final GrummanModule module;

  private final Provider<GrummanApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AutoList> appProvider;

  private GrummanModule_ProvideGrummanRepositoryFactory(GrummanModule module,
      Provider<GrummanApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AutoList> appProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appProvider = appProvider;
  }

  @Override
  public GrummanRepository get() {
    // Arguments are resolved left to right: api, dispatcher, then app. Each call returns whatever
    // the module produces, with no caching here, so a second call asks every provider again.
    return provideGrummanRepository(module, apiProvider.get(), dispatcherProvider.get(), appProvider.get());
  }

  public static GrummanModule_ProvideGrummanRepositoryFactory create(GrummanModule module,
      Provider<GrummanApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AutoList> appProvider) {
    return new GrummanModule_ProvideGrummanRepositoryFactory(module, apiProvider, dispatcherProvider, appProvider);
  }

  public static GrummanRepository provideGrummanRepository(GrummanModule instance, GrummanApi api,
      CoroutineDispatcher dispatcher, AutoList app) {
    GrummanRepository repository = instance.provideGrummanRepository(api, dispatcher, app);
    // A null from the module throws NullPointerException here instead of handing a null repository
    // to callers.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
