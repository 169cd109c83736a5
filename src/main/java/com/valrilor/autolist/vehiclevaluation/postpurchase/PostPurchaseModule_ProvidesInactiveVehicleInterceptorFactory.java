/*
 * Produces an InactiveVehicleSearchInterceptor by calling
 * PostPurchaseModule.providesInactiveVehicleInterceptor, which takes no inputs, so the module
 * instance is the only state held. Its output is the first argument
 * InactiveVehicleSearchApiStubber_Factory needs.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@Instrumented
public final class PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory implements Provider<InactiveVehicleSearchInterceptor> {
  private final PostPurchaseModule module;

  private PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory(PostPurchaseModule module) {
    this.module = module;
  }

  @Override
  public InactiveVehicleSearchInterceptor get() {
    // The module method runs again on every call, so whether one interceptor is shared depends on
    // the module or on how this provider is wrapped.
    return providesInactiveVehicleInterceptor(module);
  }

  public static PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory create(
      PostPurchaseModule module) {
    return new PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory(module);
  }

  public static InactiveVehicleSearchInterceptor providesInactiveVehicleInterceptor(
      PostPurchaseModule instance) {
    InactiveVehicleSearchInterceptor interceptor = instance.providesInactiveVehicleInterceptor();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
