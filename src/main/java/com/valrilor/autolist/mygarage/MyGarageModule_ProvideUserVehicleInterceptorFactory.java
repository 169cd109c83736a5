/*
 * Exposes MyGarageModule's UserVehicleInterceptor as a Provider. get() forwards to the static
 * provideUserVehicleInterceptor, which asks the module for the interceptor and null-checks the
 * result.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.UserVehicleInterceptor;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyGarageModule_ProvideUserVehicleInterceptorFactory implements Provider {
  /**
   * The only captured dependency, since the module builds the interceptor without further inputs.
   */
  private final MyGarageModule module;

  private MyGarageModule_ProvideUserVehicleInterceptorFactory(MyGarageModule module) {
    this.module = module;
  }

  @Override
  public UserVehicleInterceptor get() {
    return provideUserVehicleInterceptor(module);
  }

  public static MyGarageModule_ProvideUserVehicleInterceptorFactory create(MyGarageModule module) {
    return new MyGarageModule_ProvideUserVehicleInterceptorFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before return; get() repeats this on every call, with
   * no caching here.
   */
  public static UserVehicleInterceptor provideUserVehicleInterceptor(MyGarageModule instance) {
    UserVehicleInterceptor interceptor = instance.provideUserVehicleInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
