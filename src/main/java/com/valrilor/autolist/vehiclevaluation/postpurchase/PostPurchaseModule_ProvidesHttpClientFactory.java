/*
 * Supplies an OkHttpClient by calling PostPurchaseModule.providesHttpClient with an
 * AutolistOkHttpClientFactory and an InactiveVehicleSearchApiStubber. get() pulls both values from
 * the stored providers, and the static providesHttpClient forwards them to the module and rejects
 * a null result. The stubber is the type InactiveVehicleSearchApiStubber_Factory supplies, and the
 * client is the type PostPurchaseModule_ProvidesRetrofitFactory expects.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase;

import com.valrilor.autolist.api.AutolistOkHttpClientFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

@Instrumented
public final class PostPurchaseModule_ProvidesHttpClientFactory implements Provider<OkHttpClient> {
  private final PostPurchaseModule module;

  private final Provider<AutolistOkHttpClientFactory> httpClientFactoryProvider;

  private final Provider<InactiveVehicleSearchApiStubber> stubberProvider;

  private PostPurchaseModule_ProvidesHttpClientFactory(PostPurchaseModule module,
      Provider<AutolistOkHttpClientFactory> httpClientFactoryProvider,
      Provider<InactiveVehicleSearchApiStubber> stubberProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    this.stubberProvider = stubberProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each get() calls the module method again, so reusing one client
    // depends on how this provider is wrapped or on the module itself.
    return providesHttpClient(module, httpClientFactoryProvider.get(), stubberProvider.get());
  }

  public static PostPurchaseModule_ProvidesHttpClientFactory create(PostPurchaseModule module,
      Provider<AutolistOkHttpClientFactory> httpClientFactoryProvider,
      Provider<InactiveVehicleSearchApiStubber> stubberProvider) {
    return new PostPurchaseModule_ProvidesHttpClientFactory(module, httpClientFactoryProvider, stubberProvider);
  }

  public static OkHttpClient providesHttpClient(PostPurchaseModule instance,
      AutolistOkHttpClientFactory httpClientFactory,
      InactiveVehicleSearchApiStubber stubber) {
    OkHttpClient client = instance.providesHttpClient(httpClientFactory, stubber);
    // Dagger's checkNotNull throws NullPointerException if the module returns null, so a null
    // client never reaches callers.
    Preconditions.checkNotNull(client);
    return client;
  }
}
