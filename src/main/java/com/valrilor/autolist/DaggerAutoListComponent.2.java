package com.valrilor.autolist;
import com.valrilor.autolist.api.GetMakesModelsUseCase_Factory;
import com.valrilor.autolist.api.VehicleInfoRepository_Factory;
import com.valrilor.autolist.api.VersionCheckRepository_Factory;
import com.valrilor.autolist.api.VersionCheckUseCase_Factory;
import com.valrilor.autolist.auth.AuthRepository_Factory;
import com.valrilor.autolist.auth.CreateAnonymousUserUseCase_Factory;
import com.valrilor.autolist.auth.GetAuthTokenUseCase_Factory;
import com.valrilor.autolist.auth.UserSignInUseCase_Factory;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory_Factory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideAiCoreAppEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideApiEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideVehicleRepositoryFactory;
import com.valrilor.autolist.genai.AiVerdictFlowInterceptorImpl_Factory;
import com.valrilor.autolist.genai.CheckGenerativeModelStatusUseCase_Factory;
import com.valrilor.autolist.genai.GenerativeModelRepository_Factory;
import com.valrilor.autolist.genai.WarmupGenerativeModelUseCase_Factory;
import com.valrilor.autolist.grumman.GrummanModule;
import com.valrilor.autolist.mygarage.MyGarageModule;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideOkhttpFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideUserVehicleInterceptorFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideUserVehicleRepositoryFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvidesUserVehiclesApiFactory;
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.api.UserVehicleApiStubber_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesLeadTrackingApiFactory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder_Factory;
import com.valrilor.autolist.user.DeleteUserUseCase_Factory;
import com.valrilor.autolist.user.FetchUserUseCase_Factory;
import com.valrilor.autolist.user.UpdateUserUseCase_Factory;
import com.valrilor.autolist.user.UpsertUserSearchUseCase_Factory;
import com.valrilor.autolist.user.UserRepository_Factory;
import com.valrilor.autolist.utils.UserManager_Factory;
import com.valrilor.autolist.utils.auth.GoogleAuthProviderWrapper_Factory;
import com.valrilor.autolist.utils.platform.GooglePlayServicesHelper_Factory;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager_Factory;

import dagger.internal.DelegateFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import unnamed.ScopeGuard;

public abstract class DaggerAutoListComponent {

  public static final class AutoListComponentImpl implements AutoListComponent {
    Provider aiVerdictFlowInterceptorImplProvider;

    Provider analyticsProvider;

    Provider appLaunchViewModelFactoryProvider;

    Provider authRepositoryProvider;

    Provider autoListAuthInterceptorProvider;

    Provider checkGenerativeModelStatusUseCaseProvider;

    Provider clearUserVehiclesUseCaseProvider;

    Provider createAnonymousUserUseCaseProvider;

    Provider deleteUserUseCaseProvider;

    Provider favoritesManagerProvider;

    Provider fetchUserUseCaseProvider;

    Provider generativeModelRepositoryProvider;

    Provider getAuthTokenUseCaseProvider;

    Provider getMakesModelsUseCaseProvider;

    Provider getUserZipUseCaseProvider;

    Provider googlePlayServicesHelperProvider;

    Provider leadTrackingBuilderProvider;

    Provider localStorageProvider;

    Provider provideAiCoreAppEventEmitterProvider;

    Provider provideAiVerdictFlowInterceptorProvider;

    Provider provideApiEndpointsProvider;

    Provider provideApiEventEmitterProvider;

    Provider provideApplicationScopeProvider;

    Provider provideAuthApiProvider;

    Provider provideAuthManagerProvider;

    Provider provideAuthTokenApiProvider;

    Provider provideAuthTokenRetrofitProvider;

    Provider provideAutoListProvider;

    Provider provideFirebaseAuthProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider provideGrummanProvider;

    Provider provideMigrationManagerProvider;

    Provider provideNotificationManagerProvider;

    Provider provideOkhttpClientProvider;

    Provider provideOkhttpProvider2;

    Provider providePlacesClientProvider;

    Provider provideRetrofitBuilderProvider;

    Provider provideRetrofitProvider;

    Provider provideSharedPrefsProvider;

    Provider provideUserApiProvider;

    Provider provideUserVehicleInterceptorProvider;

    Provider provideUserVehicleRepositoryProvider;

    Provider provideVehicleRepositoryProvider;

    Provider provideVehiclesApiEndpointsProvider;

    Provider providesCoroutineIODispatcher$appProvider;

    Provider providesGenerativeModelProvider;

    Provider providesIOCoroutineContextProvider;

    Provider providesLeadTrackingApiProvider;

    Provider providesRetrofitProvider2;

    Provider providesRetrofitProvider3;

    Provider providesSnackbarUtilsProvider;

    Provider providesUserVehiclesApiProvider;

    Provider refreshUserVehiclesUseCaseProvider;

    Provider updateUserUseCaseProvider;

    Provider upsertUserSearchUseCaseProvider;

    // Delayed due to a potential circular dependency.
    Provider userManagerProvider;

    Provider userRepositoryProvider;

    Provider userSignInUseCaseProvider;

    Provider userVehicleApiStubberProvider;

    Provider vehicleInfoRepositoryProvider;

    Provider vehicleValuationStatusManagerProvider;

    Provider versionCheckRepositoryProvider;

    Provider versionCheckUseCaseProvider;

    Provider warmupGenerativeModelUseCaseProvider;

    private void initialize3(final AutoListDependencyModule autoListDependencyModuleParam,
        final AutoListNetworkingModule autoListNetworkingModuleParam,
        final CleanAppModule cleanAppModuleParam,
        final LeadPostingModule leadPostingModuleParam, final MyGarageModule myGarageModuleParam,
        final GrummanModule grummanModuleParam) {
      this.userManagerProvider = new DelegateFactory();
      this.provideAuthApiProvider = DoubleCheck.provide(
          AutoListNetworkingModule_ProvideAuthApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      // The token Retrofit is derived from the shared Retrofit provider plus the application
      // provider. The token API on the next line is built from it rather than from the shared
      // Retrofit.
      this.provideAuthTokenRetrofitProvider = DoubleCheck.provide(
          AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider, provideAutoListProvider));
      this.provideAuthTokenApiProvider = DoubleCheck.provide(
          AutoListNetworkingModule_ProvideAuthTokenApiFactory.create(autoListNetworkingModuleParam, provideAuthTokenRetrofitProvider));
      // Arguments are read at the moment each factory is created. The dispatcher field, and every
      // other field this method reads but does not assign (provideRetrofitProvider,
      // analyticsProvider, localStorageProvider, provideFirebaseAuthProvider and the rest), must
      // already be assigned before this call.
      this.providesIOCoroutineContextProvider = AutoListDependencyModule_ProvidesIOCoroutineContextFactory.create(autoListDependencyModuleParam, providesCoroutineIODispatcher$appProvider);
      this.authRepositoryProvider = DoubleCheck.provide(AuthRepository_Factory.create(provideAuthApiProvider, provideAuthTokenApiProvider, provideFirebaseAuthProvider, localStorageProvider, provideGrummanProvider, analyticsProvider, GoogleAuthProviderWrapper_Factory.create(), favoritesManagerProvider, providesIOCoroutineContextProvider));
      // The local copy is passed straight to the auth manager below. It is the same object that is
      // stored in getAuthTokenUseCaseProvider.
      GetAuthTokenUseCase_Factory getAuthTokenUseCaseFactory = GetAuthTokenUseCase_Factory.create(authRepositoryProvider, analyticsProvider, provideApplicationScopeProvider);
      this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseFactory;
      this.provideAuthManagerProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideAuthManagerFactory.create(autoListDependencyModuleParam, provideFirebaseAuthProvider, userManagerProvider, localStorageProvider, analyticsProvider, provideFirebaseCrashlyticsProvider, getAuthTokenUseCaseFactory));
      this.provideUserApiProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideUserApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.userRepositoryProvider = DoubleCheck.provide(UserRepository_Factory.create(provideUserApiProvider, provideFirebaseAuthProvider, providesIOCoroutineContextProvider));
      this.provideApiEventEmitterProvider = DoubleCheck.provide(CleanAppModule_ProvideApiEventEmitterFactory.create(cleanAppModuleParam, analyticsProvider));
      this.createAnonymousUserUseCaseProvider = CreateAnonymousUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider, provideFirebaseCrashlyticsProvider, analyticsProvider);
      this.userSignInUseCaseProvider = UserSignInUseCase_Factory.create(authRepositoryProvider, provideApiEventEmitterProvider, provideFirebaseCrashlyticsProvider, analyticsProvider);
      this.updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.fetchUserUseCaseProvider = FetchUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.deleteUserUseCaseProvider = DeleteUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      UpsertUserSearchUseCase_Factory upsertUserSearchUseCaseFactory = UpsertUserSearchUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.upsertUserSearchUseCaseProvider = upsertUserSearchUseCaseFactory;
      // getUserZipUseCaseProvider is read here but never assigned in this method, so it must be
      // set before initialize3 runs. Otherwise null is captured.
      Provider userManager = DoubleCheck.provide(UserManager_Factory.create(localStorageProvider, analyticsProvider, favoritesManagerProvider, provideGrummanProvider, provideAuthManagerProvider, provideFirebaseCrashlyticsProvider, getUserZipUseCaseProvider, createAnonymousUserUseCaseProvider, userSignInUseCaseProvider, updateUserUseCaseProvider, fetchUserUseCaseProvider, deleteUserUseCaseProvider, upsertUserSearchUseCaseFactory, providesIOCoroutineContextProvider, provideApplicationScopeProvider));
      // The delegate may only be set once; a second assignment is rejected.
      DelegateFactory userManagerDelegate = (DelegateFactory) this.userManagerProvider;
      // If a delegate is already present, none of the assignments in the else branch run, and the
      // fields they set are left as they were.
      if (userManagerDelegate.delegate != null) {
        ScopeGuard.reject();
      } else {
        userManagerDelegate.delegate = userManager;
        // These bindings sit inside the first-assignment branch. initialize4 reads
        // provideApiEndpointsProvider, vehicleInfoRepositoryProvider and
        // googlePlayServicesHelperProvider from here, so initialize3 has to run before it.
        this.provideMigrationManagerProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideMigrationManagerFactory.create(autoListDependencyModuleParam, provideFirebaseCrashlyticsProvider));
        this.providePlacesClientProvider = DoubleCheck.provide(AutoListDependencyModule_ProvidePlacesClientFactory.create(autoListDependencyModuleParam, provideAutoListProvider));
        this.provideNotificationManagerProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideNotificationManagerFactory.create(autoListDependencyModuleParam));
        this.providesSnackbarUtilsProvider = DoubleCheck.provide(AutoListDependencyModule_ProvidesSnackbarUtilsFactory.create(autoListDependencyModuleParam));
        this.googlePlayServicesHelperProvider = GooglePlayServicesHelper_Factory.create(provideAutoListProvider, provideFirebaseCrashlyticsProvider);
        // The vehicle-info repository on the next line and the version-check repository in
        // initialize4 both use these endpoints, so this has to be assigned before either.
        this.provideApiEndpointsProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideApiEndpointsFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
        this.vehicleInfoRepositoryProvider = DoubleCheck.provide(VehicleInfoRepository_Factory.create(provideApiEndpointsProvider, analyticsProvider, providesIOCoroutineContextProvider));
      }
    }

    /**
     * Continues the wiring started in initialize3. It reads userManagerProvider,
     * provideAuthManagerProvider, provideApiEventEmitterProvider and several other fields set
     * there, so calling it first would capture nulls.
     */
    private void initialize4(final AutoListDependencyModule autoListDependencyModuleParam,
        final AutoListNetworkingModule autoListNetworkingModuleParam,
        final CleanAppModule cleanAppModuleParam,
        final LeadPostingModule leadPostingModuleParam, final MyGarageModule myGarageModuleParam,
        final GrummanModule grummanModuleParam) {
      this.getMakesModelsUseCaseProvider = GetMakesModelsUseCase_Factory.create(vehicleInfoRepositoryProvider);
      // The same interceptor provider is given to both the stubber and the garage OkHttp client
      // below, so the two share a single binding.
      this.provideUserVehicleInterceptorProvider = DoubleCheck.provide(MyGarageModule_ProvideUserVehicleInterceptorFactory.create(myGarageModuleParam));
      this.userVehicleApiStubberProvider = DoubleCheck.provide(UserVehicleApiStubber_Factory.create(provideSharedPrefsProvider, provideUserVehicleInterceptorProvider));
      // The garage client is built separately from provideOkhttpClientProvider. It carries the
      // auth interceptor, the user-vehicle interceptor and the stubber.
      this.provideOkhttpProvider2 = DoubleCheck.provide(MyGarageModule_ProvideOkhttpFactory.create(myGarageModuleParam, autoListAuthInterceptorProvider, localStorageProvider, provideUserVehicleInterceptorProvider, userVehicleApiStubberProvider));
      // This Retrofit uses the garage client from the line above, not the shared
      // provideRetrofitProvider. User-vehicle calls therefore go through the interceptors added
      // there.
      this.providesRetrofitProvider2 = DoubleCheck.provide(MyGarageModule_ProvidesRetrofitFactory.create(myGarageModuleParam, provideRetrofitBuilderProvider, provideOkhttpProvider2, provideAutoListProvider));
      // Unlike its neighbours, this factory is stored without LazyProvider.provide.
      this.providesUserVehiclesApiProvider = MyGarageModule_ProvidesUserVehiclesApiFactory.create(myGarageModuleParam, providesRetrofitProvider2);
      this.provideUserVehicleRepositoryProvider = DoubleCheck.provide(MyGarageModule_ProvideUserVehicleRepositoryFactory.create(myGarageModuleParam, providesUserVehiclesApiProvider, providesCoroutineIODispatcher$appProvider));
      this.refreshUserVehiclesUseCaseProvider = RefreshUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider, analyticsProvider);
      this.clearUserVehiclesUseCaseProvider = ClearUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider);
      this.providesGenerativeModelProvider = DoubleCheck.provide(AutoListDependencyModule_ProvidesGenerativeModelFactory.create(autoListDependencyModuleParam));
      this.aiVerdictFlowInterceptorImplProvider = DoubleCheck.provide(AiVerdictFlowInterceptorImpl_Factory.create());
      // The module binding wraps the implementation provider from the line above. The repository
      // below depends on the module binding, not on the implementation directly.
      this.provideAiVerdictFlowInterceptorProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory.create(autoListDependencyModuleParam, aiVerdictFlowInterceptorImplProvider));
      this.generativeModelRepositoryProvider = DoubleCheck.provide(GenerativeModelRepository_Factory.create(providesGenerativeModelProvider, provideAiVerdictFlowInterceptorProvider, providesIOCoroutineContextProvider));
      this.provideAiCoreAppEventEmitterProvider = DoubleCheck.provide(CleanAppModule_ProvideAiCoreAppEventEmitterFactory.create(cleanAppModuleParam, analyticsProvider));
      this.checkGenerativeModelStatusUseCaseProvider = CheckGenerativeModelStatusUseCase_Factory.create(generativeModelRepositoryProvider, provideAiCoreAppEventEmitterProvider);
      this.warmupGenerativeModelUseCaseProvider = WarmupGenerativeModelUseCase_Factory.create(generativeModelRepositoryProvider, provideAiCoreAppEventEmitterProvider);
      this.versionCheckRepositoryProvider = VersionCheckRepository_Factory.create(provideApiEndpointsProvider, providesIOCoroutineContextProvider);
      VersionCheckUseCase_Factory versionCheckUseCaseFactory = VersionCheckUseCase_Factory.create(versionCheckRepositoryProvider, provideApiEventEmitterProvider);
      this.versionCheckUseCaseProvider = versionCheckUseCaseFactory;
      // This takes the delegating userManagerProvider rather than the user manager itself. It only
      // resolves once initialize3 has set the delegate.
      this.appLaunchViewModelFactoryProvider = DoubleCheck.provide(AppLaunchViewModelFactory_Factory.create(localStorageProvider, userManagerProvider, analyticsProvider, googlePlayServicesHelperProvider, provideFirebaseCrashlyticsProvider, provideAuthManagerProvider, getMakesModelsUseCaseProvider, refreshUserVehiclesUseCaseProvider, clearUserVehiclesUseCaseProvider, checkGenerativeModelStatusUseCaseProvider, warmupGenerativeModelUseCaseProvider, versionCheckUseCaseFactory, providesCoroutineIODispatcher$appProvider));
      this.vehicleValuationStatusManagerProvider = DoubleCheck.provide(VehicleValuationStatusManager_Factory.create(localStorageProvider));
      this.leadTrackingBuilderProvider = DoubleCheck.provide(LeadTrackingBuilder_Factory.create());
      // Vehicle endpoints come from the shared Retrofit provider. The vehicle repository on the
      // next line pairs them with the raw IO dispatcher rather than the coroutine context.
      this.provideVehiclesApiEndpointsProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideVehicleRepositoryProvider = DoubleCheck.provide(CleanAppModule_ProvideVehicleRepositoryFactory.create(cleanAppModuleParam, provideVehiclesApiEndpointsProvider, providesCoroutineIODispatcher$appProvider));
      this.providesRetrofitProvider3 = DoubleCheck.provide(LeadPostingModule_ProvidesRetrofitFactory.create(leadPostingModuleParam, provideRetrofitBuilderProvider, provideOkhttpClientProvider, provideAutoListProvider));
      this.providesLeadTrackingApiProvider = DoubleCheck.provide(LeadPostingModule_ProvidesLeadTrackingApiFactory.create(leadPostingModuleParam, providesRetrofitProvider3));
    }
  }

}
