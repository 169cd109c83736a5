package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.UserVehiclesApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MyGarageModule_ProvidesUserVehiclesApiFactory implements Provider {
  private final MyGarageModule module;

  private final Provider retrofitProvider;

  private MyGarageModule_ProvidesUserVehiclesApiFactory(MyGarageModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserVehiclesApi get() {
    // retrofitProvider is looked up on every call and must yield a Retrofit, or the cast throws.
    return providesUserVehiclesApi(module, (Retrofit) retrofitProvider.get());
  }

  public static MyGarageModule_ProvidesUserVehiclesApiFactory create(MyGarageModule module,
      Provider retrofitProvider) {
    return new MyGarageModule_ProvidesUserVehiclesApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers that already hold the Retrofit.
   */
  public static UserVehiclesApi providesUserVehiclesApi(MyGarageModule instance, Retrofit retrofit) {
    UserVehiclesApi api = instance.providesUserVehiclesApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
