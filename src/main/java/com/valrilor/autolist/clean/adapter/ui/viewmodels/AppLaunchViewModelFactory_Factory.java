/*
 * Assembles an AppLaunchViewModelFactory from thirteen dependencies, each reached through its own
 * Provider: storage, user and auth managers, analytics, a Play services helper, a crash logger,
 * six use cases and a coroutine dispatcher. create takes the providers and keeps them unchanged in
 * final fields. get resolves all of them at call time and hands the results to newInstance, which
 * passes them by position to the AppLaunchViewModelFactory constructor. Nothing is cached here, so
 * how often each dependency is created depends on the providers passed in.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels;

import com.valrilor.autolist.api.GetMakesModelsUseCase;
import com.valrilor.autolist.api.VersionCheckUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.genai.CheckGenerativeModelStatusUseCase;
import com.valrilor.autolist.genai.WarmupGenerativeModelUseCase;
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.platform.GooglePlayServicesHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The fields are raw Provider, so the compiler cannot check their element types. Correctness
 * depends on each provider given to create returning the exact type that get casts it to.
 */
public final class AppLaunchViewModelFactory_Factory implements Provider {
  /**
   * The field order matches the parameter lists of the constructor, create and newInstance, and
   * get reads the fields in this same order.
   */
  private final Provider storageProvider;

  private final Provider userManagerProvider;

  private final Provider analyticsProvider;

  private final Provider googlePlayServicesHelperProvider;

  /**
   * Supplies the FirebaseCrashlytics instance that reaches newInstance as crashlyticsLogger.
   */
  private final Provider crashlyticsProvider;

  private final Provider authManagerProvider;

  private final Provider getMakesModelsUseCaseProvider;

  private final Provider refreshUserVehiclesUseCaseProvider;

  private final Provider clearUserVehiclesUseCaseProvider;

  private final Provider checkGenerativeModelStatusUseCaseProvider;

  private final Provider warmupGenerativeModelUseCaseProvider;

  private final Provider versionCheckUseCaseProvider;

  /**
   * Supplies the CoroutineDispatcher, which is the last constructor argument.
   */
  private final Provider dispatcherProvider;

  /**
   * Private, so instances come only through create. The thirteen providers are stored without null
   * checks, so a null provider fails later, when get dereferences it.
   */
  private AppLaunchViewModelFactory_Factory(Provider storageProvider,
      Provider userManagerProvider, Provider analyticsProvider,
      Provider googlePlayServicesHelperProvider,
      Provider crashlyticsProvider, Provider authManagerProvider,
      Provider getMakesModelsUseCaseProvider,
      Provider refreshUserVehiclesUseCaseProvider,
      Provider clearUserVehiclesUseCaseProvider,
      Provider checkGenerativeModelStatusUseCaseProvider,
      Provider warmupGenerativeModelUseCaseProvider,
      Provider versionCheckUseCaseProvider, Provider dispatcherProvider) {
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.googlePlayServicesHelperProvider = googlePlayServicesHelperProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.getMakesModelsUseCaseProvider = getMakesModelsUseCaseProvider;
    this.refreshUserVehiclesUseCaseProvider = refreshUserVehiclesUseCaseProvider;
    this.clearUserVehiclesUseCaseProvider = clearUserVehiclesUseCaseProvider;
    this.checkGenerativeModelStatusUseCaseProvider = checkGenerativeModelStatusUseCaseProvider;
    this.warmupGenerativeModelUseCaseProvider = warmupGenerativeModelUseCaseProvider;
    this.versionCheckUseCaseProvider = versionCheckUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Keep this parameter list in the same order as the constructor. All thirteen parameters are
   * Provider, so swapping two still compiles and shows up only as a ClassCastException in get.
   */
  public static AppLaunchViewModelFactory_Factory create(Provider storageProvider, Provider userManagerProvider, Provider analyticsProvider,
                             Provider googlePlayServicesHelperProvider,
                             Provider crashlyticsProvider, Provider authManagerProvider,
                             Provider getMakesModelsUseCaseProvider,
                             Provider refreshUserVehiclesUseCaseProvider,
                             Provider clearUserVehiclesUseCaseProvider,
                             Provider checkGenerativeModelStatusUseCaseProvider,
                             Provider warmupGenerativeModelUseCaseProvider,
                             Provider versionCheckUseCaseProvider, Provider dispatcherProvider) {
    return new AppLaunchViewModelFactory_Factory(storageProvider, userManagerProvider, analyticsProvider,
        googlePlayServicesHelperProvider, crashlyticsProvider, authManagerProvider,
        getMakesModelsUseCaseProvider, refreshUserVehiclesUseCaseProvider,
        clearUserVehiclesUseCaseProvider, checkGenerativeModelStatusUseCaseProvider,
        warmupGenerativeModelUseCaseProvider, versionCheckUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the view model factory from values that are already resolved, without going through
   * providers. The argument order must match the AppLaunchViewModelFactory constructor exactly.
   */
  public static AppLaunchViewModelFactory newInstance(LocalStorage storage,
      UserManager userManager, Analytics analytics,
      GooglePlayServicesHelper googlePlayServicesHelper, FirebaseCrashlytics crashlyticsLogger,
      AuthManager authManager, GetMakesModelsUseCase getMakesModelsUseCase,
      RefreshUserVehiclesUseCase refreshUserVehiclesUseCase,
      ClearUserVehiclesUseCase clearUserVehiclesUseCase,
      CheckGenerativeModelStatusUseCase checkGenerativeModelStatusUseCase,
      WarmupGenerativeModelUseCase warmupGenerativeModelUseCase,
      VersionCheckUseCase versionCheckUseCase, CoroutineDispatcher dispatcher) {
    return new AppLaunchViewModelFactory(storage, userManager, analytics, googlePlayServicesHelper, crashlyticsLogger, authManager, getMakesModelsUseCase, refreshUserVehiclesUseCase, clearUserVehiclesUseCase, checkGenerativeModelStatusUseCase, warmupGenerativeModelUseCase, versionCheckUseCase, dispatcher);
  }

  /**
   * Each provider is called once, in field order, so a single get makes thirteen lookups. If any
   * provider throws, construction stops before the AppLaunchViewModelFactory constructor runs.
   */
  @Override
  public AppLaunchViewModelFactory get() {
    return newInstance(
        (LocalStorage) storageProvider.get(), (UserManager) userManagerProvider.get(), (Analytics) analyticsProvider.get(), (GooglePlayServicesHelper) googlePlayServicesHelperProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get(), (AuthManager) authManagerProvider.get(), (GetMakesModelsUseCase) getMakesModelsUseCaseProvider.get(), (RefreshUserVehiclesUseCase) refreshUserVehiclesUseCaseProvider.get(), (ClearUserVehiclesUseCase) clearUserVehiclesUseCaseProvider.get(), (CheckGenerativeModelStatusUseCase) checkGenerativeModelStatusUseCaseProvider.get(), (WarmupGenerativeModelUseCase) warmupGenerativeModelUseCaseProvider.get(), (VersionCheckUseCase) versionCheckUseCaseProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
