/*
 * Builds a UserVehicleRepository from MyGarageModule out of a UserVehiclesApi and a
 * CoroutineDispatcher. create captures the module plus the two providers. get() resolves both and
 * passes them to the static provideUserVehicleRepository. That method calls the module and throws
 * if the module returns null. Nothing is stored between calls, so each get() yields whatever the
 * module builds afresh.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.UserVehicleRepository;
import com.valrilor.autolist.mygarage.api.UserVehiclesApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MyGarageModule_ProvideUserVehicleRepositoryFactory implements Provider {
  private final MyGarageModule module;

  private final Provider userVehicleApiProvider;

  private final Provider dispatcherProvider;

  /**
   * Private; callers go through create, which keeps the providers unresolved until get().
   */
  private MyGarageModule_ProvideUserVehicleRepositoryFactory(MyGarageModule module,
      Provider userVehicleApiProvider,
      Provider dispatcherProvider) {
    this.module = module;
    this.userVehicleApiProvider = userVehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserVehicleRepository get() {
    // Both providers are resolved on every call; the API provider must yield a UserVehiclesApi and
    // the dispatcher provider a CoroutineDispatcher, or the cast throws.
    return provideUserVehicleRepository(module, (UserVehiclesApi) userVehicleApiProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static MyGarageModule_ProvideUserVehicleRepositoryFactory create(MyGarageModule module,
      Provider userVehicleApiProvider,
      Provider dispatcherProvider) {
    return new MyGarageModule_ProvideUserVehicleRepositoryFactory(module, userVehicleApiProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the API and dispatcher; the API comes first
   * and the dispatcher second, matching the module method.
   */
  public static UserVehicleRepository provideUserVehicleRepository(MyGarageModule instance,
      UserVehiclesApi userVehicleApi, CoroutineDispatcher dispatcher) {
    UserVehicleRepository repository = instance.provideUserVehicleRepository(userVehicleApi, dispatcher);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
