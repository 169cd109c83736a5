package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;

import j.a.a;

/**
 * Each get() pulls fresh values from both providers and builds a new ComScoreTracker, so nothing
 * is cached here.
 */
public final class ComScoreTracker_Factory implements a<ComScoreTracker> {
  public final a<UserManager> userManagerProvider;

  public final a<AutoList> appContextProvider;

  public ComScoreTracker_Factory(
      a<UserManager> userManagerProvider, a<AutoList> appContextProvider) {
    this.userManagerProvider = userManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ComScoreTracker get() {
    return newInstance(userManagerProvider.get(), appContextProvider.get());
  }

  public static ComScoreTracker_Factory create(
      a<UserManager> userManagerProvider, a<AutoList> appContextProvider) {
    return new ComScoreTracker_Factory(userManagerProvider, appContextProvider);
  }

  /**
   * Argument order matches the ComScoreTracker constructor: user manager first, then app context.
   */
  public static ComScoreTracker newInstance(UserManager userManager, AutoList appContext) {
    return new ComScoreTracker(userManager, appContext);
  }
}
