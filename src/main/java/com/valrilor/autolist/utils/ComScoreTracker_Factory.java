/*
 * Supplies ComScoreTracker instances from two injected providers: create and the constructor only
 * store the providers, and each get call resolves both of them and passes the results to
 * newInstance, so every get builds a fresh tracker rather than reusing one.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;

import javax.inject.Provider;

public final class ComScoreTracker_Factory implements Provider<ComScoreTracker> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<AutoList> appContextProvider;

  public ComScoreTracker_Factory(
      Provider<UserManager> userManagerProvider, Provider<AutoList> appContextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ComScoreTracker get() {
    // Both providers are queried here, not when the factory is built, so each tracker receives the
    // values they hold at the moment get is called.
    return newInstance(userManagerProvider.get(), appContextProvider.get());
  }

  public static ComScoreTracker_Factory create(
      Provider<UserManager> userManagerProvider, Provider<AutoList> appContextProvider) {
    return new ComScoreTracker_Factory(userManagerProvider, appContextProvider);
  }

  public static ComScoreTracker newInstance(UserManager userManager, AutoList appContext) {
    return new ComScoreTracker(userManager, appContext);
  }
}
