package com.valrilor.autolist;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.valrilor.autolist.api.FeedbackApi;
import com.valrilor.autolist.api.FeedbackUseCase;
import com.valrilor.autolist.api.FetchTrimsUseCase;
import com.valrilor.autolist.api.GetMakesModelsUseCase;
import com.valrilor.autolist.api.VehicleInfoRepository;
import com.valrilor.autolist.auth.AuthModalViewModel;
import com.valrilor.autolist.auth.AuthRepository;
import com.valrilor.autolist.auth.EmailLoginUseCase;
import com.valrilor.autolist.auth.EmailSignUpUseCase;
import com.valrilor.autolist.auth.GoogleLoginUseCase;
import com.valrilor.autolist.auth.GuestSignInUseCase;
import com.valrilor.autolist.auth.PasswordResetUseCase;
import com.valrilor.autolist.auth.PasswordResetViewModel;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.common.AndroidLocationDistanceCalculator;
import com.valrilor.autolist.clean.adapter.repositories.LocalStorageRecentSearchRepository;
import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository;
import com.valrilor.autolist.clean.adapter.ui.settings.CcpaOptOutViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideCreateFavoriteFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideDistanceCalculatorFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideFavoritesRepositoryFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideIdTokenProviderFactory;
import com.valrilor.autolist.clean.domain.common.CreateFavorite;
import com.valrilor.autolist.clean.domain.common.FavoritesRepository;
import com.valrilor.autolist.clean.domain.common.LocationDistanceCalculator;
import com.valrilor.autolist.clean.domain.common.LocationTextGenerator;
import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter;
import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter;
import com.valrilor.autolist.clean.domain.search.GetSearchResultV2UseCase;
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.comparison.ComparisonPromptProvider;
import com.valrilor.autolist.comparison.ComparisonResponseLogger;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.genai.GenerateAiVerdictUseCase;
import com.valrilor.autolist.genai.GenerativeModelRepository;
import com.valrilor.autolist.homescreen.HomeFragmentViewModel;
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModelFactory;
import com.valrilor.autolist.mygarage.MyGarageFragmentFactory;
import com.valrilor.autolist.mygarage.MyGarageViewModelFactory;
import com.valrilor.autolist.mygarage.UserVehicleMonitor;
import com.valrilor.autolist.mygarage.api.AddUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.DeleteUserVehicleUseCase;
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.UserVehicleRepository;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity_MembersInjector;
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase;
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter;
import com.valrilor.autolist.onetapcontact.OneTapLeadViewModelFactory;
import com.valrilor.autolist.quickpicks.QuickPicksEventEmitter;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.quickpicks.repository.FetchQuickPicksUseCase;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentViewModelFactory;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.InterestRateRepository;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.auth.GoogleSignInManager;
import com.valrilor.autolist.utils.badges.BadgeManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.vdp.FetchVehicleUseCase;
import com.valrilor.autolist.vdp.faq.FetchFaqItemsUseCase;
import com.valrilor.autolist.vdp.faq.api.FaqApi;
import com.valrilor.autolist.vdp.faq.api.FaqRepository;
import com.valrilor.autolist.vdp.similarlistings.FetchSimilarVehiclesUseCase;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView_MembersInjector;
import com.google.gson.Gson;

import kotlin.coroutines.CoroutineContext;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holder for the app's dependency graph; all wiring lives in the nested implementation below.
 */
public abstract class DaggerAutoListComponent {
    /**
     * Each accessor either pulls a shared object through one of the provider fields or builds a
     * fresh object with new on every call. Nothing built with new here is cached, so two calls
     * return two distinct instances.
     */
    public static final class AutoListComponentImpl implements AutoListComponent {
        /**
         * These provider fields are not final and nothing shown assigns them. Every one must be
         * set before any accessor or inject method runs, or the get() call on it throws a
         * NullPointerException. The object each get() returns must match the cast at its call
         * site, or a ClassCastException surfaces only when that accessor is first used.
         */
        Provider analyticsProvider;

        Provider appLaunchViewModelFactoryProvider;

        Provider authRepositoryProvider;

        Provider comparisonPromptProvider;

        Provider favoritesManagerProvider;

        Provider generativeModelRepositoryProvider;

        Provider googleSignInManagerProvider;

        Provider interestRateRepositoryProvider;

        Provider leadPosterFactoryProvider;

        Provider localStorageProvider;

        Provider monthlyPaymentCalculatorProvider;

        Provider provideAiCoreAppEventEmitterProvider;

        Provider provideApiEventEmitterProvider;

        Provider provideAuthManagerProvider;

        Provider provideAutoListProvider;

        Provider provideFaqApiProvider;

        Provider provideFeatureFlagsManagerProvider;

        Provider provideFeedbackApiProvider;

        Provider provideFirebaseCrashlyticsProvider;

        Provider provideGeocodeHelperSuspendProvider;

        Provider provideGsonProvider;

        Provider provideKinesisRecorderProvider;

        Provider provideLocationUtilsProvider;

        Provider provideNotificationManagerProvider;

        Provider provideSearchRepositoryProvider;

        Provider provideUserVehicleRepositoryProvider;

        Provider provideVehicleRepositoryProvider;

        Provider providesCoroutineIODispatcher$appProvider;

        Provider providesSnackbarUtilsProvider;

        Provider savedSearchesManagerProvider;

        Provider userManagerProvider;

        Provider userVehicleMonitorProvider;

        Provider vehicleInfoRepositoryProvider;

        Provider vehicleValuationStatusManagerProvider;

        /**
         * The two modules are fixed for the component's lifetime and are passed to the static
         * module factories below rather than stored in any provider.
         */
        private final AutoListDependencyModule autoListDependencyModule;

        private final CleanAppModule cleanAppModule;

        /**
         * Sets fields on a view that was created elsewhere, then returns the same instance so the
         * call can be chained.
         */
        private VinLicensePlateFormView injectVinLicensePlateFormView(
                VinLicensePlateFormView instance) {
            VinLicensePlateFormView_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            // A new image loader is created for every view injected; views do not share one
            // loader.
            VinLicensePlateFormView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
            return instance;
        }

        /**
         * Fills an activity that was created elsewhere. The base-class members are set first, then
         * the survey-specific ones, following the class hierarchy. The instance passed in is the
         * one returned.
         */
        private WelcomeSurveyActivity injectWelcomeSurveyActivity(
                WelcomeSurveyActivity instance) {
            // Analytics, storage, the user manager and the other provider-backed members come from
            // the shared providers. Objects made by accessor methods on this component, such as
            // the quick-picks factory, are new for this activity.
            BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) this.provideNotificationManagerProvider.get());
            BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
            BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) this.appLaunchViewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
            BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) this.vehicleValuationStatusManagerProvider.get());
            BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            // From here on the members belong to the survey activity itself rather than its base
            // class.
            WelcomeSurveyActivity_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            // Each injected activity receives its own confetti helper.
            WelcomeSurveyActivity_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
            WelcomeSurveyActivity_MembersInjector.injectInterestRateRepository(instance, (InterestRateRepository) this.interestRateRepositoryProvider.get());
            return instance;
        }

        /**
         * Builds a new use case per call over the shared user-vehicle repository and analytics.
         */
        public AddUserVehiclesUseCase addUserVehiclesUseCase() {
            return new AddUserVehiclesUseCase((UserVehicleRepository) this.provideUserVehicleRepositoryProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        /**
         * The add and update use cases are built fresh for this factory and are not shared with
         * any other factory. Gson comes from the shared provider.
         */
        public AddUserVehiclesViewModelFactory addUserVehiclesViewModelFactory() {
            return new AddUserVehiclesViewModelFactory(addUserVehiclesUseCase(), updateUserVehicleUseCase(), (Gson) this.provideGsonProvider.get());
        }

        /**
         * Each of the three login use cases is built fresh for this factory. The coroutine context
         * is derived from the IO dispatcher; see namedCoroutineContext.
         */
        public AuthModalViewModel.Factory authModalViewModelFactory() {
            return new AuthModalViewModel.Factory(emailLoginUseCase(), emailSignUpUseCase(), googleLoginUseCase(), (GoogleSignInManager) this.googleSignInManagerProvider.get(), (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get(), namedCoroutineContext());
        }

        public BadgeManager badgeManager() {
            return new BadgeManager((LocalStorage) this.localStorageProvider.get());
        }

        public BudgetCalculatorViewModelFactory budgetCalculatorViewModelFactory() {
            return new BudgetCalculatorViewModelFactory((InterestRateRepository) this.interestRateRepositoryProvider.get(), (LocalStorage) this.localStorageProvider.get(), (UserVehicleMonitor) this.userVehicleMonitorProvider.get());
        }

        public CcpaEventEmitter ccpaEventEmitter() {
            return new CcpaEventEmitter((Analytics) this.analyticsProvider.get());
        }

        public CcpaOptOutViewModel.Factory ccpaOptOutViewModelFactory() {
            return new CcpaOptOutViewModel.Factory((UserManager) this.userManagerProvider.get(), ccpaEventEmitter(), (Analytics) this.analyticsProvider.get(), (LocalStorage) this.localStorageProvider.get());
        }

        public CompareVehiclesViewModelFactory compareVehiclesViewModelFactory() {
            return new CompareVehiclesViewModelFactory(fetchVehicleUseCase(), generateAiVerdictUseCase(), comparisonResponseLogger(), (ComparisonPromptProvider) this.comparisonPromptProvider.get());
        }

        public ComparisonResponseLogger comparisonResponseLogger() {
            return new ComparisonResponseLogger((AutoList) this.provideAutoListProvider.get(), (KinesisRecorder) this.provideKinesisRecorderProvider.get());
        }

        /**
         * Goes through the clean-architecture module and hands it a newly built favorites
         * repository. The repository is therefore not shared with other callers of
         * favoritesRepository().
         */
        public CreateFavorite createFavorite() {
            return CleanAppModule_ProvideCreateFavoriteFactory.provideCreateFavorite(this.cleanAppModule, favoritesRepository());
        }

        public DeleteUserVehicleUseCase deleteUserVehicleUseCase() {
            return new DeleteUserVehicleUseCase((UserVehicleRepository) this.provideUserVehicleRepositoryProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public EmailLoginUseCase emailLoginUseCase() {
            return new EmailLoginUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public EmailSignUpUseCase emailSignUpUseCase() {
            return new EmailSignUpUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public FaqRepository faqRepository() {
            return new FaqRepository((FaqApi) this.provideFaqApiProvider.get(), (CoroutineDispatcher) this.providesCoroutineIODispatcher$appProvider.get());
        }

        /**
         * Adapts the shared favorites manager into the domain repository type. A new adapter is
         * created on every call, so callers that need one shared repository must hold on to the
         * result.
         */
        public FavoritesRepository favoritesRepository() {
            return CleanAppModule_ProvideFavoritesRepositoryFactory.provideFavoritesRepository(this.cleanAppModule, (FavoritesManager) this.favoritesManagerProvider.get());
        }

        public FeedbackUseCase feedbackUseCase() {
            return new FeedbackUseCase((FeedbackApi) this.provideFeedbackApiProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), namedCoroutineContext());
        }

        public FetchFaqItemsUseCase fetchFaqItemsUseCase() {
            // The ID-token provider is taken from the module on every call, not from a stored
            // provider field.
            return new FetchFaqItemsUseCase(faqRepository(), CleanAppModule_ProvideIdTokenProviderFactory.provideIdTokenProvider(this.cleanAppModule), (ApiEventEmitter) this.provideApiEventEmitterProvider.get());
        }

        public FetchQuickPicksUseCase fetchQuickPicksUseCase() {
            // Quick-picks repository, favorites repository and location text generator are all
            // built anew for each use case. Only analytics is shared.
            return new FetchQuickPicksUseCase(quickPicksRepository(), favoritesRepository(), locationTextGenerator(), (Analytics) this.analyticsProvider.get());
        }

        public FetchSimilarVehiclesUseCase fetchSimilarVehiclesUseCase() {
            return new FetchSimilarVehiclesUseCase((VehicleRepository) this.provideVehicleRepositoryProvider.get(), (Analytics) this.analyticsProvider.get(), (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
        }

        public FetchTrimsUseCase fetchTrimsUseCase() {
            return new FetchTrimsUseCase((VehicleInfoRepository) this.vehicleInfoRepositoryProvider.get());
        }

        public FetchVehicleUseCase fetchVehicleUseCase() {
            return new FetchVehicleUseCase((VehicleRepository) this.provideVehicleRepositoryProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public GenerateAiVerdictUseCase generateAiVerdictUseCase() {
            return new GenerateAiVerdictUseCase((GenerativeModelRepository) this.generativeModelRepositoryProvider.get(), (AiCoreAppEventEmitter) this.provideAiCoreAppEventEmitterProvider.get());
        }

        public GetLeadContactDataUseCase getLeadContactDataUseCase() {
            return new GetLeadContactDataUseCase((UserManager) this.userManagerProvider.get(), (LocalStorage) this.localStorageProvider.get());
        }

        public GetMakesModelsUseCase getMakesModelsUseCase() {
            return new GetMakesModelsUseCase((VehicleInfoRepository) this.vehicleInfoRepositoryProvider.get());
        }

        public GetSearchResultV2UseCase getSearchResultV2UseCase() {
            return new GetSearchResultV2UseCase((SearchRepository) this.provideSearchRepositoryProvider.get());
        }

        public GetUserVehiclesUseCase getUserVehiclesUseCase() {
            return new GetUserVehiclesUseCase((UserVehicleRepository) this.provideUserVehicleRepositoryProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public GoogleLoginUseCase googleLoginUseCase() {
            return new GoogleLoginUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public GuestSignInUseCase guestSignInUseCase() {
            return new GuestSignInUseCase((Analytics) this.analyticsProvider.get(), (UserManager) this.userManagerProvider.get(), (AuthManager) this.provideAuthManagerProvider.get(), namedCoroutineContext());
        }

        public HomeFragmentViewModel.Factory homeFragmentViewModelFactory() {
            return new HomeFragmentViewModel.Factory((GeocodeHelper) this.provideGeocodeHelperSuspendProvider.get(), (SavedSearchesManager) this.savedSearchesManagerProvider.get(), (LocationUtils) this.provideLocationUtilsProvider.get(), (Analytics) this.analyticsProvider.get(), (LocalStorage) this.localStorageProvider.get());
        }

        public HomePageEventEmitter homePageEventEmitter() {
            return new HomePageEventEmitter((Analytics) this.analyticsProvider.get());
        }

        /**
         * Interface entry point for the application object; all the work is delegated to
         * injectAutoList.
         */
        @Override
        public void inject(AutoList list) {
            injectAutoList(list);
        }

        public LocalStorageRecentSearchRepository localStorageRecentSearchRepository() {
            return new LocalStorageRecentSearchRepository((LocalStorage) this.localStorageProvider.get());
        }

        public LocationDistanceCalculator locationDistanceCalculator() {
            // Wraps a new Android-backed distance calculator through the module, so the domain
            // sees only the LocationDistanceCalculator type.
            return CleanAppModule_ProvideDistanceCalculatorFactory.provideDistanceCalculator(this.cleanAppModule, new AndroidLocationDistanceCalculator());
        }

        public LocationTextGenerator locationTextGenerator() {
            return new LocationTextGenerator(regionalCalculator());
        }

        public MakesModelsViewModelFactory makesModelsViewModelFactory() {
            return new MakesModelsViewModelFactory(getMakesModelsUseCase(), (CoroutineDispatcher) this.providesCoroutineIODispatcher$appProvider.get());
        }

        public MonthlyPaymentViewModelFactory monthlyPaymentViewModelFactory() {
            return new MonthlyPaymentViewModelFactory((UserManager) this.userManagerProvider.get(), (CoroutineDispatcher) this.providesCoroutineIODispatcher$appProvider.get(), (LocalStorage) this.localStorageProvider.get(), (UserVehicleMonitor) this.userVehicleMonitorProvider.get(), (MonthlyPaymentCalculator) this.monthlyPaymentCalculatorProvider.get());
        }

        public MyGarageFragmentFactory myGarageFragmentFactory() {
            return new MyGarageFragmentFactory(myGarageViewModelFactory(), userVehicleViewModelFactory(), (Analytics) this.analyticsProvider.get());
        }

        public MyGarageViewModelFactory myGarageViewModelFactory() {
            return new MyGarageViewModelFactory(getUserVehiclesUseCase(), deleteUserVehicleUseCase(), refreshUserVehiclesUseCase(), (UserManager) this.userManagerProvider.get(), (CoroutineDispatcher) this.providesCoroutineIODispatcher$appProvider.get(), (LocalStorage) this.localStorageProvider.get());
        }

        /**
         * Derives a coroutine context from the shared IO dispatcher through the dependency module.
         * It is rebuilt on every call. The auth factory, feedback use case and guest sign-in use
         * case each get their own result, all backed by the same dispatcher.
         */
        public CoroutineContext namedCoroutineContext() {
            return AutoListDependencyModule_ProvidesIOCoroutineContextFactory.providesIOCoroutineContext(this.autoListDependencyModule, (CoroutineDispatcher) this.providesCoroutineIODispatcher$appProvider.get());
        }

        public OneTapLeadEventEmitter oneTapLeadEventEmitter() {
            return new OneTapLeadEventEmitter((Analytics) this.analyticsProvider.get());
        }

        public OneTapLeadViewModelFactory oneTapLeadViewModelFactory() {
            // The lead-contact use case and badge manager are new for each factory. Storage, lead
            // poster factory and valuation status manager come from the shared providers.
            return new OneTapLeadViewModelFactory(getLeadContactDataUseCase(), (LocalStorage) this.localStorageProvider.get(), (LeadPosterFactory) this.leadPosterFactoryProvider.get(), badgeManager(), (VehicleValuationStatusManager) this.vehicleValuationStatusManagerProvider.get());
        }

        public PasswordResetUseCase passwordResetUseCase() {
            return new PasswordResetUseCase((AuthRepository) this.authRepositoryProvider.get());
        }

        public PasswordResetViewModel.Factory passwordResetViewModelFactory() {
            return new PasswordResetViewModel.Factory(passwordResetUseCase(), (Analytics) this.analyticsProvider.get());
        }

        public QuickPicksEventEmitter quickPicksEventEmitter() {
            return new QuickPicksEventEmitter((Analytics) this.analyticsProvider.get());
        }

        /**
         * Each call yields a new fragment factory with its own lead-contact use case. The one
         * given to the welcome survey activity is not the one other callers receive.
         */
        public QuickPicksFragmentFactory quickPicksFragmentFactory() {
            return new QuickPicksFragmentFactory(getLeadContactDataUseCase());
        }

    }
}
