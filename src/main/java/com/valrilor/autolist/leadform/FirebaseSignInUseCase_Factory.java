package com.valrilor.autolist.leadform;

import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserManager;

import unnamed.p04;
import unnamed.qi1;
import unnamed.xm0;

/**
 * Holds four p04 values and builds a new FirebaseSignInUseCase on each get().
 */
public final class FirebaseSignInUseCase_Factory implements p04 {
  private final p04 authManagerProvider;

  private final p04 userManagerProvider;

  private final p04 crashlyticsProvider;

  private final p04 dispatcherProvider;

  private FirebaseSignInUseCase_Factory(p04 authManagerProvider,
      p04 userManagerProvider, p04 crashlyticsProvider,
      p04 dispatcherProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FirebaseSignInUseCase get() {
    // Calls get() on all four fields in constructor order. A result of the wrong type fails here
    // with ClassCastException.
    return newInstance((AuthManager) authManagerProvider.get(), (UserManager) userManagerProvider.get(), (qi1) crashlyticsProvider.get(), (xm0) dispatcherProvider.get());
  }

  /**
   * Only stores the four values. None of them is called until get().
   */
  public static FirebaseSignInUseCase_Factory create(p04 authManagerProvider,
      p04 userManagerProvider, p04 crashlyticsProvider,
      p04 dispatcherProvider) {
    return new FirebaseSignInUseCase_Factory(authManagerProvider, userManagerProvider, crashlyticsProvider, dispatcherProvider);
  }

  /**
   * Builds directly from values that are already resolved, without touching any p04 field.
   */
  public static FirebaseSignInUseCase newInstance(AuthManager authManager, UserManager userManager,
      qi1 crashlytics, xm0 dispatchers) {
    return new FirebaseSignInUseCase(authManager, userManager, crashlytics, dispatchers);
  }
}
