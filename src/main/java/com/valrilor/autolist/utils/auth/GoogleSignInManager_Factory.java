/*
 * Provides GoogleSignInManager objects through javax.inject.Provider: create always returns the
 * single factory in InstanceHolder, while get delegates to newInstance, so each call constructs a
 * new manager.
 */
package com.valrilor.autolist.utils.auth;

import javax.inject.Provider;

public final class GoogleSignInManager_Factory implements Provider {
  public static GoogleSignInManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleSignInManager newInstance() {
    return new GoogleSignInManager();
  }

  @Override
  public GoogleSignInManager get() {
    return newInstance();
  }

  public static abstract class InstanceHolder {
    static final GoogleSignInManager_Factory INSTANCE = new GoogleSignInManager_Factory();
  }
}
