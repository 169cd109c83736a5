/*
 * Wraps an AppsFlyerLib delegate in a new AppsFlyerLibWrapper on each get call; the Provider given
 * to create supplies the delegate, and newInstance serves callers that already hold one.
 */
package com.valrilor.autolist.core.analytics;

import com.appsflyer.AppsFlyerLib;

import javax.inject.Provider;

public final class AppsFlyerLibWrapper_Factory implements Provider {
  private final Provider appsFlyerLibProvider;

  private AppsFlyerLibWrapper_Factory(Provider appsFlyerLibProvider) {
    this.appsFlyerLibProvider = appsFlyerLibProvider;
  }

  public static AppsFlyerLibWrapper_Factory create(Provider appsFlyerLibProvider) {
    return new AppsFlyerLibWrapper_Factory(appsFlyerLibProvider);
  }

  public static AppsFlyerLibWrapper newInstance(AppsFlyerLib delegate) {
    return new AppsFlyerLibWrapper(delegate);
  }

  @Override
  public AppsFlyerLibWrapper get() {
    return newInstance((AppsFlyerLib) appsFlyerLibProvider.get());
  }
}
