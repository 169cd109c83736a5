package com.valrilor.autolist;

import com.valrilor.autolist.ads.AdhesionAdStateManager_Factory;
import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.auth.AuthModalActivity_MembersInjector;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideQuickPicksAnimationConfigFactory;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter_Factory;
import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter_Factory;
import com.valrilor.autolist.comparison.ComparisonPromptProvider_Factory;
import com.valrilor.autolist.comparison.views.AiVerdictCardView;
import com.valrilor.autolist.comparison.views.AiVerdictCardView_MembersInjector;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.fragments.AccountSettingsFragment;
import com.valrilor.autolist.fragments.AccountSettingsFragment_MembersInjector;
import com.valrilor.autolist.fragments.AlertsFragment;
import com.valrilor.autolist.fragments.AlertsFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.grumman.GrummanModule;
import com.valrilor.autolist.grumman.GrummanModule_ProvideGrummanApiFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideGrummanRepositoryFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideOkHttpClientFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideRetrofitFactory;
import com.valrilor.autolist.leadform.FirebaseSignInUseCase_Factory;
import com.valrilor.autolist.leadform.LeadFormSubmissionService_Factory;
import com.valrilor.autolist.mygarage.MyGarageModule;
import com.valrilor.autolist.mygarage.UserVehicleMonitor_Factory;
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles;
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig_Factory;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.searchalerts.SavedSearchesManager_Factory;
import com.valrilor.autolist.searchalerts.api.SavedSearchRepository_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostRepository_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostUseCase_Factory;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingEventEmitter_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesLeadPostingApiFactory;
import com.valrilor.autolist.services.leadposting.UserContactDataProvider_Factory;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.InterestRateRepository_Factory;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator_Factory;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.ShortcutUtils_Factory;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.auth.GoogleSignInManager_Factory;
import com.valrilor.autolist.utils.badges.BadgeManager_Factory;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import unnamed.CrashlyticsLogger;

/**
 * The outer type holds the component implementation as a nested class and has no members of its
 * own here.
 */
public abstract class DaggerAutoListComponent {

  /**
   * Each field below holds one provider. The initializeN methods assign them, and every factory
   * captures the provider fields it is given when create is called. A field must therefore be
   * assigned before any line that passes it on.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    Provider adhesionAdStateManagerProvider;

    Provider analyticsProvider;

    Provider appLaunchViewModelFactoryProvider;

    Provider badgeManagerProvider;

    Provider comparisonPromptProvider;

    Provider ctaTrayEventEmitterProvider;

    Provider firebaseSignInUseCaseProvider;

    Provider firestoreDocumentFetcherProvider;

    Provider getUserVehiclesUseCaseProvider;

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

    Provider provideAlTrackerLoggerProvider;

    Provider provideAnimationUtilsProvider;

    Provider provideApiEventEmitterProvider;

    Provider provideAuthManagerProvider;

    Provider provideAutoListProvider;

    Provider provideFaqApiProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider provideFeedbackApiProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider provideGeocodeHelperSuspendProvider;

    Provider provideGrummanApiProvider;

    Provider provideGrummanRepositoryProvider;

    Provider provideLeadEventStreamNameProvider;

    Provider provideLeadRetryConfigProvider;

    Provider provideLocalGitRepoProvider;

    Provider provideLocationUtilsProvider;

    Provider provideNotificationManagerProvider;

    Provider provideNotificationPromptManagerProvider;

    Provider provideOkHttpClientProvider;

    Provider provideQuickPicksAnimationConfigProvider;

    Provider provideQuickPicksApiProvider;

    Provider provideRetrofitBuilderProvider;

    Provider provideRetrofitProvider;

    /**
     * This is separate from provideRetrofitProvider and providesRetrofitProvider. It is built in
     * initialize6 from the Grumman OkHttp client and only feeds the Grumman API. Keep the three
     * apart when wiring a new API.
     */
    Provider provideRetrofitProvider2;

    Provider provideSavedSearchApiProvider;

    Provider provideUserVehicleRepositoryProvider;

    Provider provideValidationsRepositoryProvider;

    Provider providesCoroutineIODispatcher$appProvider;

    Provider providesIOCoroutineContextProvider;

    Provider providesLeadPostingApiProvider;

    Provider providesRetrofitProvider;

    Provider providesSnackbarUtilsProvider;

    Provider refreshUserVehiclesUseCaseProvider;

    Provider savedSearchEventEmitterProvider;

    Provider savedSearchRepositoryProvider;

    Provider savedSearchesManagerProvider;

    Provider shortcutUtilsProvider;

    Provider userContactDataProvider;

    Provider userManagerProvider;

    Provider userVehicleMonitorProvider;

    Provider vehicleValuationStatusManagerProvider;

    // Wires saved-search, lead-posting and garage providers; relies on providers set up earlier.
    private void initialize5(AutoListDependencyModule autoListDependencyModuleParam,
        AutoListNetworkingModule autoListNetworkingModuleParam,
        CleanAppModule cleanAppModuleParam, LeadPostingModule leadPostingModuleParam,
        MyGarageModule myGarageModuleParam, GrummanModule grummanModuleParam) {
      // Several fields read here are not assigned in this method, such as userManagerProvider,
      // localStorageProvider, analyticsProvider and both Retrofit providers. They must already be
      // set when it runs, because a field that is still null here is handed to the factory as
      // null.
      this.userContactDataProvider = DoubleCheck.provide(UserContactDataProvider_Factory.create(userManagerProvider, localStorageProvider));
      // The FAQ and feedback APIs use provideRetrofitProvider. The saved-search, lead-posting and
      // quick-picks APIs use providesRetrofitProvider. Swapping them changes which Retrofit
      // instance the API is created from.
      this.provideFaqApiProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideFaqApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideNotificationPromptManagerProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideNotificationPromptManagerFactory.create(autoListDependencyModuleParam, localStorageProvider, provideFeatureFlagsManagerProvider));
      this.provideAnimationUtilsProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideAnimationUtilsFactory.create(autoListDependencyModuleParam));
      this.adhesionAdStateManagerProvider = DoubleCheck.provide(AdhesionAdStateManager_Factory.create());
      this.provideSavedSearchApiProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideSavedSearchApiFactory.create(autoListNetworkingModuleParam, providesRetrofitProvider));
      // Unlike most fields in this method, this one is passed to the factory without
      // LazyProvider.provide, so keep that difference when moving lines. It must stay above
      // savedSearchesManagerProvider, which captures it.
      this.savedSearchRepositoryProvider = SavedSearchRepository_Factory.create(provideSavedSearchApiProvider, provideLocationUtilsProvider, providesCoroutineIODispatcher$appProvider, provideGeocodeHelperSuspendProvider);
      this.savedSearchEventEmitterProvider = SavedSearchEventEmitter_Factory.create(analyticsProvider);
      // This is assigned before shortcutUtilsProvider, which takes it as an argument.
      this.savedSearchesManagerProvider = DoubleCheck.provide(SavedSearchesManager_Factory.create(savedSearchRepositoryProvider, localStorageProvider, analyticsProvider, userManagerProvider, provideNotificationManagerProvider, savedSearchEventEmitterProvider, provideFirebaseCrashlyticsProvider));
      this.comparisonPromptProvider = DoubleCheck.provide(ComparisonPromptProvider_Factory.create(providesIOCoroutineContextProvider));
      // This must precede monthlyPaymentCalculatorProvider, which depends on it.
      this.interestRateRepositoryProvider = DoubleCheck.provide(InterestRateRepository_Factory.create(firestoreDocumentFetcherProvider, analyticsProvider, localStorageProvider));
      this.googleSignInManagerProvider = DoubleCheck.provide(GoogleSignInManager_Factory.create());
      this.shortcutUtilsProvider = DoubleCheck.provide(ShortcutUtils_Factory.create(provideAutoListProvider, savedSearchesManagerProvider, provideFirebaseCrashlyticsProvider));
      this.postLeadAnimationConfigProvider = DoubleCheck.provide(PostLeadAnimationConfig_Factory.create());
      // The lead chain is ordered by dependency: retry config and the posting API come first, then
      // the repository, stream name, event emitter and use case, and finally LeadPosterFactory.
      // Moving any of these below its consumer hands that consumer a null provider.
      this.provideLeadRetryConfigProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideLeadRetryConfigFactory.create(autoListDependencyModuleParam));
      this.providesLeadPostingApiProvider = DoubleCheck.provide(LeadPostingModule_ProvidesLeadPostingApiFactory.create(leadPostingModuleParam, providesRetrofitProvider));
      this.leadPostRepositoryProvider = LeadPostRepository_Factory.create(providesLeadPostingApiProvider, providesCoroutineIODispatcher$appProvider);
      // The stream name comes from provideAutoListProvider, so that field must be set before this
      // method runs.
      this.provideLeadEventStreamNameProvider = AutoListDependencyModule_ProvideLeadEventStreamNameFactory.create(autoListDependencyModuleParam, provideAutoListProvider);
      this.leadPostingEventEmitterProvider = LeadPostingEventEmitter_Factory.create(analyticsProvider, provideAlTrackerLoggerProvider, provideLeadEventStreamNameProvider);
      this.leadPostUseCaseProvider = LeadPostUseCase_Factory.create(provideGeocodeHelperSuspendProvider, localStorageProvider, leadPostRepositoryProvider, leadPostingEventEmitterProvider, leadTrackingBuilderProvider, provideFeatureFlagsManagerProvider);
      this.leadPosterFactoryProvider = DoubleCheck.provide(LeadPosterFactory_Factory.create(localStorageProvider, provideLeadRetryConfigProvider, leadPostUseCaseProvider, leadPostingEventEmitterProvider, provideFirebaseCrashlyticsProvider));
      this.provideQuickPicksApiProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideQuickPicksApiFactory.create(autoListNetworkingModuleParam, providesRetrofitProvider));
      // This must come before userVehicleMonitorProvider, which takes it together with
      // refreshUserVehiclesUseCaseProvider from earlier setup.
      this.getUserVehiclesUseCaseProvider = GetUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider, analyticsProvider);
      this.userVehicleMonitorProvider = DoubleCheck.provide(UserVehicleMonitor_Factory.create(getUserVehiclesUseCaseProvider, refreshUserVehiclesUseCaseProvider, providesIOCoroutineContextProvider));
      this.monthlyPaymentCalculatorProvider = DoubleCheck.provide(MonthlyPaymentCalculator_Factory.create(interestRateRepositoryProvider, localStorageProvider));
    }

    /**
     * This method depends on leadPosterFactoryProvider from initialize5, so initialize5 has to run
     * first.
     */
    private void initialize6(AutoListDependencyModule autoListDependencyModuleParam,
        AutoListNetworkingModule autoListNetworkingModuleParam,
        CleanAppModule cleanAppModuleParam, LeadPostingModule leadPostingModuleParam,
        MyGarageModule myGarageModuleParam, GrummanModule grummanModuleParam) {
      // Both this and badgeManagerProvider must be assigned before
      // leadFormSubmissionServiceProvider captures them.
      this.firebaseSignInUseCaseProvider = FirebaseSignInUseCase_Factory.create(provideAuthManagerProvider, userManagerProvider, provideFirebaseCrashlyticsProvider, providesCoroutineIODispatcher$appProvider);
      this.badgeManagerProvider = BadgeManager_Factory.create(localStorageProvider);
      this.leadFormSubmissionServiceProvider = DoubleCheck.provide(LeadFormSubmissionService_Factory.create(leadPosterFactoryProvider, localStorageProvider, firebaseSignInUseCaseProvider, badgeManagerProvider));
      this.provideFeedbackApiProvider = DoubleCheck.provide(AutoListNetworkingModule_ProvideFeedbackApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideQuickPicksAnimationConfigProvider = DoubleCheck.provide(CleanAppModule_ProvideQuickPicksAnimationConfigFactory.create(cleanAppModuleParam));
      this.ctaTrayEventEmitterProvider = DoubleCheck.provide(CtaTrayEventEmitter_Factory.create(analyticsProvider));
      // Grumman networking is built in order: its own OkHttp client, then a Retrofit from that
      // client and the shared Retrofit builder, then the API, then the repository. Each step takes
      // the field set by the one before it.
      this.provideOkHttpClientProvider = DoubleCheck.provide(GrummanModule_ProvideOkHttpClientFactory.create(grummanModuleParam, localStorageProvider));
      this.provideRetrofitProvider2 = DoubleCheck.provide(GrummanModule_ProvideRetrofitFactory.create(grummanModuleParam, provideRetrofitBuilderProvider, provideOkHttpClientProvider, provideAutoListProvider));
      this.provideGrummanApiProvider = GrummanModule_ProvideGrummanApiFactory.create(grummanModuleParam, provideRetrofitProvider2);
      this.provideGrummanRepositoryProvider = DoubleCheck.provide(GrummanModule_ProvideGrummanRepositoryFactory.create(grummanModuleParam, provideGrummanApiProvider, providesCoroutineIODispatcher$appProvider, provideAutoListProvider));
      this.provideLocalGitRepoProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideLocalGitRepoFactory.create(autoListDependencyModuleParam));
      this.provideValidationsRepositoryProvider = DoubleCheck.provide(AutoListDependencyModule_ProvideValidationsRepositoryFactory.create(autoListDependencyModuleParam));
    }

    /**
     * This fills the fields of an already-created instance and returns that same instance so the
     * call can be chained.
     */
    private AddUserVehicles injectAddUserVehicles(AddUserVehicles instance) {
      AddUserVehicles_MembersInjector.injectAddUserVehiclesViewModelFactory(instance, addUserVehiclesViewModelFactory());
      // The cast fails with ClassCastException at injection time if analyticsProvider is wired to
      // a provider of another type. The same holds for every cast in these injectors.
      AddUserVehicles_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private AiVerdictCardView injectAiVerdictCardView(AiVerdictCardView instance) {
      AiVerdictCardView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    /**
     * Base-activity members are injected first, then AuthModalActivity's own view-model factory.
     * AlertsActivity below gets the same base set with nothing extra. A field added to the base
     * injector needs a matching line in every activity injector.
     */
    private AuthModalActivity injectAuthModalActivity(AuthModalActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      // userEngagementManager() and quickPicksFragmentFactory() are method calls rather than
      // provider lookups, so they run again on each injection.
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AuthModalActivity_MembersInjector.injectViewModelFactory(instance, authModalViewModelFactory());
      return instance;
    }

    private AlertsActivity injectAlertsActivity(AlertsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * Base-fragment members come first, then the fragment's own. FeatureFlagsManager is injected
     * twice, once through the base injector and once through AccountSettingsFragment's, both from
     * provideFeatureFlagsManagerProvider.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      AccountSettingsFragment_MembersInjector.injectApiEventEmitter(instance, (ApiEventEmitter) provideApiEventEmitterProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * This injects the same base-fragment set as above, followed by the alerts-specific managers.
     * AlertsFragment also receives FeatureFlagsManager from both injectors.
     */
    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AlertsFragment_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
      AlertsFragment_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      AlertsFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AlertsFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
      return instance;
    }
  }
}
