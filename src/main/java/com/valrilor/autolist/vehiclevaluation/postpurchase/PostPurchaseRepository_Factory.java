/*
 * Supplies PostPurchaseRepository instances built from an InactiveVehicleApi and a
 * CoroutineDispatcher. get() asks both stored providers for a value and hands the results to
 * newInstance, which calls the constructor.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@Instrumented
public final class PostPurchaseRepository_Factory implements Provider<PostPurchaseRepository> {
  private final Provider<InactiveVehicleApi> inactiveVehicleApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private PostPurchaseRepository_Factory(Provider<InactiveVehicleApi> inactiveVehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.inactiveVehicleApiProvider = inactiveVehicleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostPurchaseRepository get() {
    // A new repository is created per call; whether repositories share one api or one dispatcher
    // depends on what the providers return.
    return newInstance(inactiveVehicleApiProvider.get(), dispatcherProvider.get());
  }

  public static PostPurchaseRepository_Factory create(
      Provider<InactiveVehicleApi> inactiveVehicleApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostPurchaseRepository_Factory(inactiveVehicleApiProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold both values build a repository without going through providers.
   */
  public static PostPurchaseRepository newInstance(InactiveVehicleApi inactiveVehicleApi,
      CoroutineDispatcher dispatcher) {
    return new PostPurchaseRepository(inactiveVehicleApi, dispatcher);
  }
}
