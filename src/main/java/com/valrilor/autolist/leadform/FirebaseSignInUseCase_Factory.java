/*
 * Delays construction of FirebaseSignInUseCase until get(), when the four stored Providers are
 * resolved and handed to newInstance. The private constructor leaves create as the only entry
 * point from outside; nothing is cached between calls.
 */
package com.valrilor.autolist.leadform;

import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserManager;

import javax.inject.Provider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds four Provider values and builds a new FirebaseSignInUseCase on each get().
 */
public final class FirebaseSignInUseCase_Factory implements Provider {
  private final Provider authManagerProvider;

  private final Provider userManagerProvider;

  private final Provider crashlyticsProvider;

  private final Provider dispatcherProvider;

  private FirebaseSignInUseCase_Factory(Provider authManagerProvider,
      Provider userManagerProvider, Provider crashlyticsProvider,
      Provider dispatcherProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FirebaseSignInUseCase get() {
    // The Providers are raw, so each result is cast, and a Provider yielding the wrong type fails
    // here with ClassCastException. They are resolved left to right, auth manager first, and a
    // get() that throws stops construction.
    return newInstance((AuthManager) authManagerProvider.get(), (UserManager) userManagerProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  /**
   * Stores the four Providers without calling or null-checking them; a null only surfaces as a
   * NullPointerException on the first get().
   */
  public static FirebaseSignInUseCase_Factory create(Provider authManagerProvider,
      Provider userManagerProvider, Provider crashlyticsProvider,
      Provider dispatcherProvider) {
    return new FirebaseSignInUseCase_Factory(authManagerProvider, userManagerProvider, crashlyticsProvider, dispatcherProvider);
  }

  /**
   * Builds directly from values that are already resolved, without touching any Provider field.
   */
  public static FirebaseSignInUseCase newInstance(AuthManager authManager, UserManager userManager,
      FirebaseCrashlytics crashlytics, CoroutineDispatcher dispatchers) {
    return new FirebaseSignInUseCase(authManager, userManager, crashlytics, dispatchers);
  }
}
