package com.valrilor.autolist.vehiclevaluation;

import j.a.a;

import java.util.Objects;

import q.w;

/**
 * Each get() builds the API from whatever retrofitProvider returns at that moment. No result is
 * cached in this factory.
 */
public final class VehicleValuationModule_ProvidesValuationApiFactory implements a {
  public final VehicleValuationModule module;

  public final a<w> retrofitProvider;

  public VehicleValuationModule_ProvidesValuationApiFactory(VehicleValuationModule module,
      a<w> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserVehicleValuationApi get() {
    return providesValuationApi(module, retrofitProvider.get());
  }

  public static VehicleValuationModule_ProvidesValuationApiFactory create(VehicleValuationModule module,
      a<w> retrofitProvider) {
    return new VehicleValuationModule_ProvidesValuationApiFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#providesValuationApi(w)}.
   */
  public static UserVehicleValuationApi providesValuationApi(VehicleValuationModule instance,
      w retrofit) {
    UserVehicleValuationApi api = instance.providesValuationApi(retrofit);
    // A null from the module fails here rather than in the code that receives it.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
