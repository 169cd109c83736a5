/*
 * Fills the api field of a WebGeocoder built elsewhere: injectMembers takes a value from the
 * provider on each call and passes it to the static injectApi, which writes the field directly.
 */
package com.valrilor.autolist.utils.location;

import com.valrilor.autolist.api.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebGeocoder_MembersInjector implements MembersInjector<WebGeocoder> {
  public final Provider<Api> apiProvider;

  public WebGeocoder_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<WebGeocoder> create(Provider<Api> apiProvider) {
    return new WebGeocoder_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(WebGeocoder instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Static, so it can set the field with any Api without an injector instance.
   */
  public static void injectApi(WebGeocoder instance, Api api) {
    instance.api = api;
  }
}
