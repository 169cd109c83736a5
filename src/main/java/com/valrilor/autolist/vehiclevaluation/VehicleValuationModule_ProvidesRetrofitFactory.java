package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.AutoList;

import j.a.a;

import java.util.Objects;

import n.b0;

import q.w;

/**
 * Each get() reads the builder, client and app providers and passes them to the module in that
 * order. No result is cached in this factory.
 */
public final class VehicleValuationModule_ProvidesRetrofitFactory implements a {
  public final VehicleValuationModule module;

  public final a<w.b> builderProvider;

  public final a<b0> clientProvider;

  public final a<AutoList> appProvider;

  public VehicleValuationModule_ProvidesRetrofitFactory(VehicleValuationModule module,
      a<w.b> builderProvider,
      a<b0> clientProvider,
      a<AutoList> appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public w get() {
    return providesRetrofit(module, builderProvider.get(), clientProvider.get(), appProvider.get());
  }

  public static VehicleValuationModule_ProvidesRetrofitFactory create(VehicleValuationModule module, a<w.b> builderProvider,
      a<b0> clientProvider, a<AutoList> appProvider) {
    return new VehicleValuationModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  /**
   * Proxies {@link VehicleValuationModule#providesRetrofit(w.b, b0, AutoList)}.
   */
  public static w providesRetrofit(VehicleValuationModule instance,
      w.b builder, b0 client, AutoList app) {
    w retrofit = instance.providesRetrofit(builder, client, app);
    // A null from the module fails here with this message, instead of failing later in the code
    // that receives it.
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
