package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.UserVehicleRepository;
import com.valrilor.autolist.mygarage.api.UserVehiclesApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.xm0;

public final class MyGarageModule_ProvideUserVehicleRepositoryFactory implements p04 {
  private final MyGarageModule module;

  private final p04 userVehicleApiProvider;

  private final p04 dispatcherProvider;

  /**
   * The constructor is private, so create() is the only way to build one.
   */
  private MyGarageModule_ProvideUserVehicleRepositoryFactory(MyGarageModule module,
      p04 userVehicleApiProvider,
      p04 dispatcherProvider) {
    this.module = module;
    this.userVehicleApiProvider = userVehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserVehicleRepository get() {
    // Both providers are resolved on every call; the API provider must yield a UserVehiclesApi and
    // the dispatcher provider an xm0, or the cast throws.
    return provideUserVehicleRepository(module, (UserVehiclesApi) userVehicleApiProvider.get(), (xm0) dispatcherProvider.get());
  }

  public static MyGarageModule_ProvideUserVehicleRepositoryFactory create(MyGarageModule module,
      p04 userVehicleApiProvider,
      p04 dispatcherProvider) {
    return new MyGarageModule_ProvideUserVehicleRepositoryFactory(module, userVehicleApiProvider, dispatcherProvider);
  }

  public static UserVehicleRepository provideUserVehicleRepository(MyGarageModule instance,
      UserVehiclesApi userVehicleApi, xm0 dispatcher) {
    UserVehicleRepository repository = instance.provideUserVehicleRepository(userVehicleApi, dispatcher);
    kh.d(repository);
    return repository;
  }
}
