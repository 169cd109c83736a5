package com.valrilor.autolist;

import com.valrilor.autolist.api.AutoListAuthInterceptor_Factory;
import com.valrilor.autolist.clean.adapter.repositories.search.VehiclesSearchRepository_Factory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideFavoritesEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideIdTokenProviderFactory;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase_Factory;
import com.valrilor.autolist.core.analytics.Analytics_Factory;
import com.valrilor.autolist.core.analytics.AppsFlyerLibWrapper_Factory;
import com.valrilor.autolist.core.analytics.AppsFlyerLogger_Factory;
import com.valrilor.autolist.core.analytics.FacebookLogger_Factory;
import com.valrilor.autolist.core.analytics.SnowplowLogger_Factory;
import com.valrilor.autolist.favorites.repository.FavoritesNetworkRepository_Factory;
import com.valrilor.autolist.grumman.GrummanModule;
import com.valrilor.autolist.mygarage.MyGarageModule;
import com.valrilor.autolist.services.leadposting.LeadPostingModule;
import com.valrilor.autolist.utils.FavoritesManager_Factory;
import com.valrilor.autolist.utils.FirestoreDocumentFetcher_Factory;
import com.valrilor.autolist.utils.GetUserZipUseCase_Factory;
import com.valrilor.autolist.utils.LocalStorage_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Only static members are declared here. Components are obtained through builder(), never by
 * instantiating this class.
 */
public abstract class DaggerAutoListComponent {

  /**
   * Creates a builder for the {@link AutoListComponent}.
   *
   * @return a new {@link Builder}
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This collects optional module instances before a component is built. Setting a module is
   * optional; build() fills any gaps.
   */
  public static final class Builder {
    private AutoListDependencyModule autoListDependencyModule;

    private AutoListNetworkingModule autoListNetworkingModule;

    private CleanAppModule cleanAppModule;

    private GrummanModule grummanModule;

    private LeadPostingModule leadPostingModule;

    private MyGarageModule myGarageModule;

    /**
     * This is private, so a builder is only obtained through DaggerAutoListComponent.builder().
     */
    private Builder() {
    }

    public Builder autoListDependencyModule(AutoListDependencyModule autoListDependencyModule) {
      // Calling getClass() on a null argument throws NullPointerException. A null module is
      // rejected here rather than being silently replaced by a default in build().
      autoListDependencyModule.getClass();
      this.autoListDependencyModule = autoListDependencyModule;
      return this;
    }

    public Builder autoListNetworkingModule(AutoListNetworkingModule autoListNetworkingModule) {
      // Rejects null the same way as the dependency module setter.
      autoListNetworkingModule.getClass();
      this.autoListNetworkingModule = autoListNetworkingModule;
      return this;
    }

    /**
     * Any module not supplied is created here with its no-argument constructor. The instances stay
     * in the builder's fields, so calling build() again reuses the same module objects for the
     * next component.
     */
    public AutoListComponent build() {
      if (autoListDependencyModule == null) {
        this.autoListDependencyModule = new AutoListDependencyModule();
      }
      if (autoListNetworkingModule == null) {
        this.autoListNetworkingModule = new AutoListNetworkingModule();
      }
      if (cleanAppModule == null) {
        this.cleanAppModule = new CleanAppModule();
      }
      if (leadPostingModule == null) {
        this.leadPostingModule = new LeadPostingModule();
      }
      if (myGarageModule == null) {
        this.myGarageModule = new MyGarageModule();
      }
      if (grummanModule == null) {
        this.grummanModule = new GrummanModule();
      }
      // The argument order must match the AutoListComponentImpl constructor's parameters. Both
      // networking and clean-app modules share no type with their neighbours, but a mismatch among
      // the others would not compile.
      return new AutoListComponentImpl(autoListDependencyModule, autoListNetworkingModule, cleanAppModule,
          leadPostingModule, myGarageModule, grummanModule);
    }
  }

  /**
   * Every provider field must be assigned before any factory that takes it is created. A factory
   * receives the field's value at that moment, so reordering assignments would hand it null. This
   * holds both within and across the initialize methods.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    private final AutoListComponentImpl autoListComponentImpl = this;
    private final AutoListDependencyModule autoListDependencyModule;
    private final CleanAppModule cleanAppModule;

    /**
     * Only the dependency and clean-app modules are kept as fields. The other modules are
     * reachable afterwards only through the providers built from them in the initialize methods.
     */
    public AutoListComponentImpl(AutoListDependencyModule autoListDependencyModule,
        AutoListNetworkingModule autoListNetworkingModule, CleanAppModule cleanAppModule,
        LeadPostingModule leadPostingModule, MyGarageModule myGarageModule, GrummanModule grummanModule) {
      this.autoListDependencyModule = autoListDependencyModule;
      this.cleanAppModule = cleanAppModule;
      // These run strictly in sequence because later ones read fields set by earlier ones. For
      // example, initialize2 passes localStorageProvider, provideAutoListProvider and
      // provideRetrofitProvider, which are all assigned in initialize.
      initialize(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize2(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize3(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize4(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize5(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize6(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
    }

    /**
     * These fields are non-final and start null. They are valid only after the constructor has run
     * every initialize method.
     */
    Provider adhesionAdStateManagerProvider;
    Provider aiVerdictFlowInterceptorImplProvider;
    Provider analyticsProvider;
    Provider appLaunchViewModelFactoryProvider;
    Provider appsFlyerLibWrapperProvider;
    Provider appsFlyerLoggerProvider;
    Provider authRepositoryProvider;
    Provider autoListAuthInterceptorProvider;
    Provider badgeManagerProvider;
    Provider checkGenerativeModelStatusUseCaseProvider;
    Provider clearUserVehiclesUseCaseProvider;
    Provider comparisonPromptProvider;
    Provider createAnonymousUserUseCaseProvider;
    Provider ctaTrayEventEmitterProvider;
    Provider deleteUserUseCaseProvider;
    Provider facebookLoggerProvider;
    Provider favoritesManagerProvider;
    Provider favoritesNetworkRepositoryProvider;
    Provider fetchUserUseCaseProvider;
    Provider firebaseSignInUseCaseProvider;
    Provider firestoreDocumentFetcherProvider;
    Provider generativeModelRepositoryProvider;
    Provider getAuthTokenUseCaseProvider;
    Provider getLastSearchResultUseCaseProvider;
    Provider getMakesModelsUseCaseProvider;
    Provider getUserVehiclesUseCaseProvider;
    Provider getUserZipUseCaseProvider;
    Provider googlePlayServicesHelperProvider;
    Provider googleSignInManagerProvider;
    Provider interestRateRepositoryProvider;
    Provider leadFormSubmissionServiceProvider;
    Provider leadPostRepositoryProvider;
    Provider leadPostUseCaseProvider;
    Provider leadPosterFactoryProvider;
    Provider leadPostingEventEmitterProvider;
    Provider leadTrackingBuilderProvider;
    Provider localStorageProvider;
    Provider monthlyPaymentCalculatorProvider;
    Provider postLeadAnimationConfigProvider;
    Provider provideAiCoreAppEventEmitterProvider;
    Provider provideAiVerdictFlowInterceptorProvider;
    Provider provideAlTrackerLoggerProvider;
    Provider provideAnimationUtilsProvider;
    Provider provideApiEndpointsProvider;
    Provider provideApiEventEmitterProvider;
    Provider provideApplicationScopeProvider;
    Provider provideAppsFlyerInstanceProvider;
    Provider provideAuthApiProvider;
    Provider provideAuthManagerProvider;
    Provider provideAuthTokenApiProvider;
    Provider provideAuthTokenRetrofitProvider;
    Provider provideAutoListProvider;
    Provider provideContextProvider;
    Provider provideEventsLoggerProvider;
    Provider provideFacebookEventLoggerProvider;
    Provider provideFaqApiProvider;
    Provider provideFavoritesApiProvider;
    Provider provideFavoritesEventEmitterProvider;
    Provider provideFeatureFlagsManagerProvider;
    Provider provideFeedbackApiProvider;
    Provider provideFirebaseAnalyticsProvider;
    Provider provideFirebaseAuthProvider;
    Provider provideFirebaseCrashlyticsProvider;
    Provider provideFirebaseFirestoreProvider;
    Provider provideFirebaseLoggerProvider;
    Provider provideGeocodeHelperSuspendProvider;
    Provider provideGoogleMapsApiProvider;
    Provider provideGrummanApiProvider;
    Provider provideGrummanProvider;
    Provider provideGrummanRepositoryProvider;
    Provider provideGsonProvider;
    Provider provideIdTokenProvider;
    Provider provideKinesisRecorderProvider;
    Provider provideLeadEventStreamNameProvider;
    Provider provideLeadRetryConfigProvider;
    Provider provideListingsApiProvider;
    Provider provideLocalGitRepoProvider;
    Provider provideLocationUtilsProvider;
    Provider provideMapsRetrofitBuilderProvider;
    Provider provideMigrationManagerProvider;
    Provider provideNotificationManagerProvider;
    Provider provideNotificationPromptManagerProvider;
    Provider provideOkHttpClientProvider;
    Provider provideOkhttpClientProvider;
    Provider provideOkhttpProvider;
    Provider provideOkhttpProvider2;
    Provider provideOptimizelyProvider;
    Provider providePlacesClientProvider;
    Provider provideQuickPicksAnimationConfigProvider;
    Provider provideQuickPicksApiProvider;
    Provider provideRemoteConfigProvider;
    Provider provideRetrofitBuilderProvider;
    Provider provideRetrofitProvider;
    Provider provideRetrofitProvider2;
    Provider provideSavedSearchApiProvider;
    Provider provideSearchApiEndpointsProvider;
    Provider provideSearchRepositoryProvider;
    Provider provideSharedPrefsProvider;
    Provider provideSystemClockProvider;
    Provider provideUserApiProvider;
    Provider provideUserVehicleInterceptorProvider;
    Provider provideUserVehicleRepositoryProvider;
    Provider provideValidationsRepositoryProvider;
    Provider provideVehicleRepositoryProvider;
    Provider provideVehiclesApiEndpointsProvider;
    Provider providesCoroutineIODispatcher$appProvider;
    Provider providesGenerativeModelProvider;
    Provider providesIOCoroutineContextProvider;
    Provider providesLeadPostingApiProvider;
    Provider providesLeadTrackingApiProvider;
    Provider providesRetrofitProvider;
    Provider providesRetrofitProvider2;
    Provider providesRetrofitProvider3;
    Provider providesSnackbarUtilsProvider;
    Provider providesTrackerProvider;
    Provider providesUserVehiclesApiProvider;
    Provider refreshUserVehiclesUseCaseProvider;
    Provider savedSearchEventEmitterProvider;
    Provider savedSearchRepositoryProvider;
    Provider savedSearchesManagerProvider;
    Provider shortcutUtilsProvider;
    Provider snowplowLoggerProvider;
    Provider updateUserUseCaseProvider;
    Provider upsertUserSearchUseCaseProvider;
    Provider userContactDataProvider;
    Provider userManagerProvider;
    Provider userRepositoryProvider;
    Provider userSignInUseCaseProvider;
    Provider userVehicleApiStubberProvider;
    Provider userVehicleMonitorProvider;
    Provider vehicleInfoRepositoryProvider;
    Provider vehicleValuationStatusManagerProvider;
    Provider vehiclesSearchRepositoryProvider;
    Provider versionCheckRepositoryProvider;
    Provider versionCheckUseCaseProvider;
    Provider warmupGenerativeModelUseCaseProvider;

    /**
     * This sets up the first group of providers, from the application object through storage,
     * networking and search to the Snowplow logger. Everything later depends on this group.
     */
    private void initialize(final AutoListDependencyModule autoListDependencyModule,
        final AutoListNetworkingModule autoListNetworkingModule, final CleanAppModule cleanAppModule,
        final LeadPostingModule leadPostingModule, final MyGarageModule myGarageModule, final GrummanModule grummanModule) {
      this.provideAutoListProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAutoListFactory.create(autoListDependencyModule));
      // Shared preferences are derived from the application provider, and local storage from
      // shared preferences. This chain must therefore stay in this order.
      this.provideSharedPrefsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideSharedPrefsFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(provideSharedPrefsProvider));
      // This is assigned without LazyProvider.provider, unlike most neighbours. Keep that
      // distinction when moving or copying a binding, since it is the only per-binding difference
      // in how these providers are set up.
      this.provideFacebookEventLoggerProvider = AutoListDependencyModule_ProvideFacebookEventLoggerFactory.create(autoListDependencyModule, provideAutoListProvider);
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory.create(autoListDependencyModule));
      this.facebookLoggerProvider = FacebookLogger_Factory.create(provideFacebookEventLoggerProvider, provideFirebaseCrashlyticsProvider);
      this.provideFirebaseAnalyticsProvider = AutoListDependencyModule_ProvideFirebaseAnalyticsFactory.create(autoListDependencyModule, provideAutoListProvider);
      this.provideFirebaseLoggerProvider = AutoListDependencyModule_ProvideFirebaseLoggerFactory.create(autoListDependencyModule, provideFirebaseAnalyticsProvider);
      this.provideGsonProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideGsonFactory.create(autoListNetworkingModule));
      // The Retrofit builder takes local storage and Gson. Both must already be assigned above.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideRetrofitBuilderFactory.create(autoListNetworkingModule, localStorageProvider, provideGsonProvider));
      this.provideOkhttpClientProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideOkhttpClientFactory.create(autoListNetworkingModule, localStorageProvider));
      // This needs both the builder and the client assigned just above. The search API endpoints
      // and listings API are created from it.
      this.provideRetrofitProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideRetrofitFactory.create(autoListNetworkingModule, provideRetrofitBuilderProvider, provideOkhttpClientProvider));
      this.provideSearchApiEndpointsProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideSearchApiEndpointsFactory.create(autoListNetworkingModule, provideRetrofitProvider));
      this.providesCoroutineIODispatcher$appProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory.create(autoListDependencyModule));
      this.provideSystemClockProvider = AutoListDependencyModule_ProvideSystemClockFactory.create(autoListDependencyModule);
      // This needs search endpoints, local storage, the IO dispatcher and the clock, all assigned
      // just above. It is then passed to the search repository binding.
      this.vehiclesSearchRepositoryProvider = VehiclesSearchRepository_Factory.create(provideSearchApiEndpointsProvider, localStorageProvider, providesCoroutineIODispatcher$appProvider, provideSystemClockProvider);
      this.provideSearchRepositoryProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideSearchRepositoryFactory.create(autoListDependencyModule, vehiclesSearchRepositoryProvider));
      this.getLastSearchResultUseCaseProvider = DoubleCheck.provider(GetLastSearchResultUseCase_Factory.create(provideSearchRepositoryProvider));
      this.provideLocationUtilsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideLocationUtilsFactory.create(autoListDependencyModule));
      this.provideContextProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideContextFactory.create(autoListDependencyModule, provideAutoListProvider));
      // Maps Retrofit reuses provideOkhttpClientProvider, the same client as the main Retrofit,
      // rather than the one with the auth interceptor.
      this.provideMapsRetrofitBuilderProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory.create(autoListNetworkingModule, provideOkhttpClientProvider, provideGsonProvider));
      this.provideGoogleMapsApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideGoogleMapsApiFactory.create(autoListNetworkingModule, provideMapsRetrofitBuilderProvider));
      this.provideGeocodeHelperSuspendProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory.create(autoListDependencyModule, provideContextProvider, provideGoogleMapsApiProvider));
      // The zip lookup combines stored data, location utilities and the geocode helper. All three
      // must precede it.
      this.getUserZipUseCaseProvider = GetUserZipUseCase_Factory.create(localStorageProvider, provideLocationUtilsProvider, provideGeocodeHelperSuspendProvider);
      // Snowplow needs the last search result and the user zip use case, so it comes last in this
      // group.
      this.snowplowLoggerProvider = DoubleCheck.provider(SnowplowLogger_Factory.create(localStorageProvider, getLastSearchResultUseCaseProvider, getUserZipUseCaseProvider));
    }

    /**
     * This continues the chain from initialize and depends on many of the fields it set. It must
     * run after initialize.
     */
    private void initialize2(final AutoListDependencyModule autoListDependencyModule,
        final AutoListNetworkingModule autoListNetworkingModule, final CleanAppModule cleanAppModule,
        final LeadPostingModule leadPostingModule, final MyGarageModule myGarageModule, final GrummanModule grummanModule) {
      this.provideAppsFlyerInstanceProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAppsFlyerInstanceFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.appsFlyerLibWrapperProvider = AppsFlyerLibWrapper_Factory.create(provideAppsFlyerInstanceProvider);
      // AppsFlyer logging takes the wrapper above, the application provider and Crashlytics from
      // initialize.
      this.appsFlyerLoggerProvider = AppsFlyerLogger_Factory.create(appsFlyerLibWrapperProvider, provideAutoListProvider, provideFirebaseCrashlyticsProvider);
      this.provideKinesisRecorderProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideKinesisRecorderFactory.create(autoListDependencyModule, provideAutoListProvider, provideFirebaseCrashlyticsProvider));
      this.provideFirebaseFirestoreProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseFirestoreFactory.create(autoListDependencyModule));
      this.firestoreDocumentFetcherProvider = DoubleCheck.provider(FirestoreDocumentFetcher_Factory.create(provideFirebaseFirestoreProvider));
      this.provideRemoteConfigProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideRemoteConfigFactory.create(autoListDependencyModule));
      this.provideOptimizelyProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideOptimizelyFactory.create(autoListDependencyModule, provideAutoListProvider));
      // This must precede provideEventsLoggerProvider and provideAlTrackerLoggerProvider, which
      // both take it.
      this.provideFeatureFlagsManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFeatureFlagsManagerFactory.create(autoListDependencyModule, firestoreDocumentFetcherProvider, localStorageProvider, provideFirebaseCrashlyticsProvider, provideRemoteConfigProvider, provideOptimizelyProvider));
      this.provideEventsLoggerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideEventsLoggerFactory.create(autoListDependencyModule, localStorageProvider, provideKinesisRecorderProvider, provideFeatureFlagsManagerProvider));
      this.providesTrackerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesTrackerFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.provideAlTrackerLoggerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAlTrackerLoggerFactory.create(autoListDependencyModule, providesTrackerProvider, localStorageProvider, provideFeatureFlagsManagerProvider));
      // Analytics takes seven logger providers, so all must already be assigned. Facebook,
      // Firebase and Snowplow come from initialize; AppsFlyer, events and the tracker logger come
      // from earlier in this method.
      this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(localStorageProvider, facebookLoggerProvider, provideFirebaseLoggerProvider, snowplowLoggerProvider, appsFlyerLoggerProvider, provideEventsLoggerProvider, provideAlTrackerLoggerProvider));
      this.provideIdTokenProvider = CleanAppModule_ProvideIdTokenProviderFactory.create(cleanAppModule);
      // The auth interceptor is built from the ID token provider, which comes from the clean-app
      // module.
      this.autoListAuthInterceptorProvider = AutoListAuthInterceptor_Factory.create(provideIdTokenProvider);
      // This client is the one built from the auth interceptor, and only providesRetrofitProvider
      // uses it. provideOkhttpClientProvider is a separate client built from local storage alone.
      this.provideOkhttpProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideOkhttpFactory.create(autoListNetworkingModule, autoListAuthInterceptorProvider, localStorageProvider));
      // This Retrofit combines the shared builder with the interceptor client above and the
      // application provider.
      this.providesRetrofitProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvidesRetrofitFactory.create(autoListNetworkingModule, provideRetrofitBuilderProvider, provideOkhttpProvider, provideAutoListProvider));
      this.provideFavoritesApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideFavoritesApiFactory.create(autoListNetworkingModule, providesRetrofitProvider));
      // Listings go through provideRetrofitProvider, not providesRetrofitProvider, so they use the
      // client without the auth interceptor. Favorites use the other client.
      this.provideListingsApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideListingsApiFactory.create(autoListNetworkingModule, provideRetrofitProvider));
      // This combines calls over both clients: the favorites API uses the auth interceptor client
      // and the listings API uses the plain one. Both share the IO dispatcher set in initialize.
      this.favoritesNetworkRepositoryProvider = FavoritesNetworkRepository_Factory.create(provideFavoritesApiProvider, provideListingsApiProvider, providesCoroutineIODispatcher$appProvider);
      // This must follow analyticsProvider, which it receives. favoritesManagerProvider below
      // needs both this and analyticsProvider.
      this.provideFavoritesEventEmitterProvider = DoubleCheck.provider(CleanAppModule_ProvideFavoritesEventEmitterFactory.create(cleanAppModule, analyticsProvider));
      this.provideApplicationScopeProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideApplicationScopeFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.favoritesManagerProvider = DoubleCheck.provider(FavoritesManager_Factory.create(favoritesNetworkRepositoryProvider, localStorageProvider, analyticsProvider, provideFavoritesEventEmitterProvider, provideFirebaseCrashlyticsProvider, provideApplicationScopeProvider));
      this.provideGrummanProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideGrummanFactory.create(autoListDependencyModule));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseAuthFactory.create(autoListDependencyModule));
    }
  }
}
