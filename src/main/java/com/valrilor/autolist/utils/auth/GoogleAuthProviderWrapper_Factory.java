/*
 * Supplies GoogleAuthProviderWrapper objects through javax.inject.Provider: create always returns
 * the one shared factory held in InstanceHolder, and each get or newInstance call builds a new
 * wrapper.
 */
package com.valrilor.autolist.utils.auth;

import javax.inject.Provider;

public final class GoogleAuthProviderWrapper_Factory implements Provider {
  public static GoogleAuthProviderWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleAuthProviderWrapper newInstance() {
    return new GoogleAuthProviderWrapper();
  }

  @Override
  public GoogleAuthProviderWrapper get() {
    return newInstance();
  }

  public static abstract class InstanceHolder {
    static final GoogleAuthProviderWrapper_Factory INSTANCE = new GoogleAuthProviderWrapper_Factory();
  }
}
