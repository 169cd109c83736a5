package com.valrilor.autolist.grumman;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.grumman.api.GrummanApi;
import com.valrilor.autolist.grumman.api.GrummanRepository;

import unnamed.CoroutineDispatcher;
import unnamed.DependencyProvider;
import unnamed.Preconditions;

/**
 * Last link in the chain: a repository from the API, a dispatcher and the app.
 */
public final class GrummanModule_ProvideGrummanRepositoryFactory implements DependencyProvider<GrummanRepository> {
  private final GrummanModule module;

  private final DependencyProvider<GrummanApi> apiProvider;

  private final DependencyProvider<CoroutineDispatcher> dispatcherProvider;

  private final DependencyProvider<AutoList> appProvider;

  private GrummanModule_ProvideGrummanRepositoryFactory(GrummanModule module,
      DependencyProvider<GrummanApi> apiProvider,
      DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<AutoList> appProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appProvider = appProvider;
  }

  @Override
  public GrummanRepository get() {
    // All three providers are resolved on every get(), in the order api, dispatcher, app.
    return provideGrummanRepository(module, apiProvider.get(), dispatcherProvider.get(), appProvider.get());
  }

  public static GrummanModule_ProvideGrummanRepositoryFactory create(GrummanModule module,
      DependencyProvider<GrummanApi> apiProvider,
      DependencyProvider<CoroutineDispatcher> dispatcherProvider,
      DependencyProvider<AutoList> appProvider) {
    return new GrummanModule_ProvideGrummanRepositoryFactory(module, apiProvider, dispatcherProvider, appProvider);
  }

  /**
   * Whether repeated calls share one repository depends only on the module method; this wrapper
   * keeps nothing.
   */
  public static GrummanRepository provideGrummanRepository(GrummanModule instance, GrummanApi api,
      CoroutineDispatcher dispatcher, AutoList app) {
    GrummanRepository repository = instance.provideGrummanRepository(api, dispatcher, app);
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
