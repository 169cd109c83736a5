package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.UserVehiclesApi;

import unnamed.kh;
import unnamed.p04;
import unnamed.qa4;

public final class MyGarageModule_ProvidesUserVehiclesApiFactory implements p04 {
  private final MyGarageModule module;

  private final p04 retrofitProvider;

  private MyGarageModule_ProvidesUserVehiclesApiFactory(MyGarageModule module,
      p04 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserVehiclesApi get() {
    // retrofitProvider is looked up on every call and must yield a qa4, or the cast throws.
    return providesUserVehiclesApi(module, (qa4) retrofitProvider.get());
  }

  public static MyGarageModule_ProvidesUserVehiclesApiFactory create(MyGarageModule module,
      p04 retrofitProvider) {
    return new MyGarageModule_ProvidesUserVehiclesApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers that already hold the qa4.
   */
  public static UserVehiclesApi providesUserVehiclesApi(MyGarageModule instance, qa4 retrofit) {
    UserVehiclesApi api = instance.providesUserVehiclesApi(retrofit);
    kh.d(api);
    return api;
  }
}
