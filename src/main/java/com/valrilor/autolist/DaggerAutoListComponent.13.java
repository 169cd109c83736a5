package com.valrilor.autolist;

import com.valrilor.autolist.adapters.vehiclelist.VehicleListingEventEmitter;
import com.valrilor.autolist.ads.AdhesionAdStateManager;
import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideIdTokenProviderFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideRecentSearchRepositoryFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideSurveyEventEmitterFactory;
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository;
import com.valrilor.autolist.clean.domain.common.RegionalCalculator;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase;
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.filters.FilterDialogFragment;
import com.valrilor.autolist.filters.SearchFiltersFragment;
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory;
import com.valrilor.autolist.fragments.AccountSettingsFragment;
import com.valrilor.autolist.fragments.AlertsFragment;
import com.valrilor.autolist.fragments.BaseFragment;
import com.valrilor.autolist.fragments.BaseSrpFragment;
import com.valrilor.autolist.fragments.CcpaOptOutFragment;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.fragments.GeneralInfoFragment;
import com.valrilor.autolist.fragments.MoreFragment;
import com.valrilor.autolist.fragments.NotificationSettingsFragment;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment;
import com.valrilor.autolist.fragments.SrpFragment;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment;
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment;
import com.valrilor.autolist.fragments.factories.SrpFragmentFactory;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.homescreen.HomeFragment;
import com.valrilor.autolist.mygarage.ClaimPVOCVehicleFragment;
import com.valrilor.autolist.mygarage.ManageGarageFragment;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.mygarage.MyGarageFragment;
import com.valrilor.autolist.mygarage.MyGarageVocFragment;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.UpdateUserVehicleUseCase;
import com.valrilor.autolist.mygarage.api.UserVehicleRepository;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleSimilarListingsViewModelFactory;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewModelFactory;
import com.valrilor.autolist.notifications.NotificationsPermissionsPromptFragment;
import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment;
import com.valrilor.autolist.onboarding.SurveyExperienceFragment;
import com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment;
import com.valrilor.autolist.onboarding.SurveyListimateFragment;
import com.valrilor.autolist.onboarding.SurveyLocationFragment;
import com.valrilor.autolist.onboarding.SurveyPriceFragment;
import com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment;
import com.valrilor.autolist.onboarding.SurveyVOCFragment;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.onboarding.SurveyYearFragment;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment;
import com.valrilor.autolist.quickpicks.QuickPicksFragment;
import com.valrilor.autolist.quickpicks.QuickPicksPresenter;
import com.valrilor.autolist.quickpicks.repository.QuickPicksApi;
import com.valrilor.autolist.quickpicks.repository.QuickPicksRepository;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.services.leadposting.TrackDealerLeadUseCase;
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase;
import com.valrilor.autolist.services.leadposting.UserContactDataProvider;
import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentClaimedVehiclesFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentLearnMoreFragment;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SeoUrlParser;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.vdp.VdpViewModel;
import com.valrilor.autolist.vdp.faq.SendFaqItemFeedbackUseCase;
import com.valrilor.autolist.vehiclevaluation.ValuationMakeModelDialogFragment;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;

/**
 * Only holds the component implementation. Being abstract, it is never instantiated itself.
 */
public abstract class DaggerAutoListComponent {

  // Builds the app's factories, use cases and emitters from the scoped providers and
  // routes each inject overload to its matching member injector.
  public static final class AutoListComponentImpl implements AutoListComponent {
    /**
     * None of the provider fields below is final or assigned here, so each must be set before any
     * factory or inject method runs. A field that is still null makes its first get() throw
     * NullPointerException.
     */
    Provider providesCoroutineIODispatcher$appProvider;

    Provider provideQuickPicksApiProvider;

    Provider provideAutoListProvider;

    Provider provideGeocodeHelperSuspendProvider;

    Provider analyticsProvider;

    Provider localStorageProvider;

    Provider provideLocationUtilsProvider;

    Provider leadPosterFactoryProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider providesLeadTrackingApiProvider;

    Provider leadTrackingBuilderProvider;

    Provider userContactDataProvider;

    Provider provideApiEventEmitterProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider provideSearchRepositoryProvider;

    Provider savedSearchesManagerProvider;

    Provider adhesionAdStateManagerProvider;

    Provider snowplowLoggerProvider;

    Provider userManagerProvider;

    Provider vehicleValuationStatusManagerProvider;

    Provider favoritesManagerProvider;

    Provider provideUserVehicleRepositoryProvider;

    /**
     * The module fields are final, so the constructor must assign them. They are passed as the
     * receiver to the static module provide methods used above.
     */
    private final AutoListDependencyModule autoListDependencyModule;

    private final CleanAppModule cleanAppModule;

    /**
     * Every call builds a new Factory. The emitter, favorite, badge and fetch use case come from
     * this class's own methods on each call. Sharing is possible only for values reached through
     * get(), depending on what each provider returns.
     */
    public QuickPicksPresenter.Factory quickPicksPresenterFactory() {
      // Each get() result is cast to the constructor parameter's type. A provider that yields some
      // other type fails here with ClassCastException at run time, not at compile time.
      return new QuickPicksPresenter.Factory(((LeadPosterFactory) (leadPosterFactoryProvider.get())), quickPicksEventEmitter(), createFavorite(), badgeManager(), ((CrashlyticsLogger) (provideFirebaseCrashlyticsProvider.get())), ((LocalStorage) (localStorageProvider.get())), fetchQuickPicksUseCase());
    }

    public QuickPicksRepository quickPicksRepository() {
      // The repository runs against the IO dispatcher provider's value, which must be a
      // CoroutineIoDispatcher for the cast to succeed.
      return new QuickPicksRepository(((QuickPicksApi) (provideQuickPicksApiProvider.get())), ((CoroutineDispatcher) (providesCoroutineIODispatcher$appProvider.get())));
    }

    public RecentSearchRepository recentSearchRepository() {
      // A new local-storage repository is requested on every call and passed through the module,
      // which returns the RecentSearchRepository that is actually used.
      return CleanAppModule_ProvideRecentSearchRepositoryFactory.provideRecentSearchRepository(cleanAppModule, localStorageRecentSearchRepository());
    }

    public RefreshUserVehiclesUseCase refreshUserVehiclesUseCase() {
      // Shares its repository and analytics providers with updateUserVehicleUseCase; each call
      // still creates a new use case.
      return new RefreshUserVehiclesUseCase(((UserVehicleRepository) (provideUserVehicleRepositoryProvider.get())), ((Analytics) (analyticsProvider.get())));
    }

    /**
     * Both collaborators are fetched through methods of this class on each call, never held in
     * fields. Two calculators share them only if those methods hand back shared objects.
     */
    public RegionalCalculator regionalCalculator() {
      return new RegionalCalculator(recentSearchRepository(), locationDistanceCalculator());
    }

    public SearchFiltersViewModelFactory searchFiltersViewModelFactory() {
      // fetchTrimsUseCase() is also called by vehicleValuationViewModelFactory. Each factory
      // receives the result of its own call.
      return new SearchFiltersViewModelFactory(vehiclesSearchUseCase(), fetchTrimsUseCase(), ((SavedSearchesManager) (savedSearchesManagerProvider.get())), ((FeatureFlagsManager) (provideFeatureFlagsManagerProvider.get())), ((LocationUtils) (provideLocationUtilsProvider.get())));
    }

    public SearchResultCountUseCase searchResultCountUseCase() {
      return new SearchResultCountUseCase(((SearchRepository) (provideSearchRepositoryProvider.get())), ((Analytics) (analyticsProvider.get())));
    }

    public SendFaqItemFeedbackUseCase sendFaqItemFeedbackUseCase() {
      // The ID token provider and system clock come from module methods called on every
      // invocation, so nothing is cached here. Each use case gets whatever those methods return
      // for it.
      return new SendFaqItemFeedbackUseCase(faqRepository(), CleanAppModule_ProvideIdTokenProviderFactory.provideIdTokenProvider(cleanAppModule), ((ApiEventEmitter) (provideApiEventEmitterProvider.get())), AutoListDependencyModule_ProvideSystemClockFactory.provideSystemClock(autoListDependencyModule));
    }

    public SeoUrlParser seoUrlParser() {
      // The make and model lookup and the coroutine context are built per call. Geocoding,
      // analytics and location come from providers.
      return new SeoUrlParser(((GeocodeHelper) (provideGeocodeHelperSuspendProvider.get())), ((Analytics) (analyticsProvider.get())), ((LocationUtils) (provideLocationUtilsProvider.get())), getMakesModelsUseCase(), namedCoroutineContext());
    }

    public SrpEventEmitter srpEventEmitter() {
      return new SrpEventEmitter(((Analytics) (analyticsProvider.get())));
    }

    public SrpFragmentFactory srpFragmentFactory() {
      return new SrpFragmentFactory(((Analytics) (analyticsProvider.get())), ((LocalStorage) (localStorageProvider.get())));
    }

    public SurveyEventEmitter surveyEventEmitter() {
      // The emitter comes from the module method rather than a constructor here, so cleanAppModule
      // decides which SurveyEventEmitter is returned.
      return CleanAppModule_ProvideSurveyEventEmitterFactory.provideSurveyEventEmitter(cleanAppModule, ((Analytics) (analyticsProvider.get())));
    }

    public SurveyViewModelFactory surveyViewModelFactory() {
      // A new SearchResultCountUseCase is built for every factory, so survey factories never share
      // one through this method.
      return new SurveyViewModelFactory(searchResultCountUseCase(), ((LocalStorage) (localStorageProvider.get())));
    }

    public TrackDealerLeadUseCase trackDealerLeadUseCase() {
      // Unlike trackPhoneLeadUseCase, this use case also receives the ID token provider and the
      // API event emitter. Both lead use cases draw the lead API, flags, contact data and builder
      // from the same providers.
      return new TrackDealerLeadUseCase(((LeadTrackingApi) (providesLeadTrackingApiProvider.get())), CleanAppModule_ProvideIdTokenProviderFactory.provideIdTokenProvider(cleanAppModule), ((FeatureFlagsManager) (provideFeatureFlagsManagerProvider.get())), ((UserContactDataProvider) (userContactDataProvider.get())), ((LeadTrackingBuilder) (leadTrackingBuilderProvider.get())), ((ApiEventEmitter) (provideApiEventEmitterProvider.get())), namedCoroutineContext());
    }

    public TrackPhoneLeadUseCase trackPhoneLeadUseCase() {
      return new TrackPhoneLeadUseCase(((LeadTrackingApi) (providesLeadTrackingApiProvider.get())), ((FeatureFlagsManager) (provideFeatureFlagsManagerProvider.get())), ((UserContactDataProvider) (userContactDataProvider.get())), ((LeadTrackingBuilder) (leadTrackingBuilderProvider.get())), namedCoroutineContext());
    }

    public UpdateUserVehicleUseCase updateUserVehicleUseCase() {
      return new UpdateUserVehicleUseCase(((UserVehicleRepository) (provideUserVehicleRepositoryProvider.get())), ((Analytics) (analyticsProvider.get())));
    }

    public UserEngagementManager userEngagementManager() {
      return new UserEngagementManager(((FavoritesManager) (favoritesManagerProvider.get())), ((LocalStorage) (localStorageProvider.get())));
    }

    public UserVehicleSimilarListingsViewModelFactory userVehicleSimilarListingsViewModelFactory() {
      // The dispatcher cast here binds to the get() result alone, so it has the same meaning as
      // the parenthesised casts elsewhere.
      return new UserVehicleSimilarListingsViewModelFactory(getSearchResultV2UseCase(), ((LocationUtils) (provideLocationUtilsProvider.get())), (CoroutineDispatcher)providesCoroutineIODispatcher$appProvider.get());
    }

    public UserVehicleViewModelFactory userVehicleViewModelFactory() {
      return new UserVehicleViewModelFactory(getUserVehiclesUseCase(), (CoroutineDispatcher)providesCoroutineIODispatcher$appProvider.get());
    }

    public VdpViewModel.Factory vdpViewModelFactory() {
      // Each call builds six use cases, including both lead trackers and the FAQ feedback sender,
      // so every Factory gets its own set rather than one shared with other factories.
      return new VdpViewModel.Factory(fetchVehicleUseCase(), fetchSimilarVehiclesUseCase(), trackPhoneLeadUseCase(), trackDealerLeadUseCase(), fetchFaqItemsUseCase(), sendFaqItemFeedbackUseCase(), ((LocalStorage) (localStorageProvider.get())));
    }

    public VehicleDisplayUtils vehicleDisplayUtils() {
      // Takes the AutoList instance from its provider alongside location and storage, so it needs
      // that provider assigned before use.
      return new VehicleDisplayUtils(((AutoList) (provideAutoListProvider.get())), ((LocationUtils) (provideLocationUtilsProvider.get())), ((LocalStorage) (localStorageProvider.get())));
    }

    public VehicleListingEventEmitter vehicleListingEventEmitter() {
      return new VehicleListingEventEmitter(((Analytics) (analyticsProvider.get())));
    }

    public VehicleValuationViewModelFactory vehicleValuationViewModelFactory() {
      // The refresh, add, trims, delete and guest sign-in use cases are built fresh on each call.
      // Only the user manager and the valuation status manager come from providers.
      return new VehicleValuationViewModelFactory(refreshUserVehiclesUseCase(), ((UserManager) (userManagerProvider.get())), ((VehicleValuationStatusManager) (vehicleValuationStatusManagerProvider.get())), addUserVehiclesUseCase(), fetchTrimsUseCase(), deleteUserVehicleUseCase(), guestSignInUseCase());
    }

    public VehiclesSearchUseCase vehiclesSearchUseCase() {
      // Uses the same two providers as searchResultCountUseCase but builds a separate instance on
      // every call.
      return new VehiclesSearchUseCase(((SearchRepository) (provideSearchRepositoryProvider.get())), ((Analytics) (analyticsProvider.get())));
    }

    public VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory() {
      // Ten positional arguments, so their order must match the constructor's declared order. The
      // search use case, user vehicles use case, guest sign-in and SRP emitter are new on every
      // call. The guest sign-in is separate from the one given to
      // vehicleValuationViewModelFactory.
      return new VehiclesSearchViewModelFactory(vehiclesSearchUseCase(), getUserVehiclesUseCase(), guestSignInUseCase(), ((AdhesionAdStateManager) (adhesionAdStateManagerProvider.get())), ((SavedSearchesManager) (savedSearchesManagerProvider.get())), ((LocalStorage) (localStorageProvider.get())), ((FeatureFlagsManager) (provideFeatureFlagsManagerProvider.get())), ((SnowplowLogger) (snowplowLoggerProvider.get())), srpEventEmitter(), (CoroutineDispatcher)providesCoroutineIODispatcher$appProvider.get());
    }

    /**
     * The same rule applies to activities: a VdpActivity or SrpActivity typed as BaseActivity is
     * routed here instead of to its own overload.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(SplitVdpActivity splitVdpActivity) {
      injectSplitVdpActivity(splitVdpActivity);
    }

    @Override
    public void inject(FavoritesActivity favoritesActivity) {
      injectFavoritesActivity(favoritesActivity);
    }

    @Override
    public void inject(SrpActivity srpActivity) {
      injectSrpActivity(srpActivity);
    }

    @Override
    public void inject(MyGarageActivity myGarageActivity) {
      injectMyGarageActivity(myGarageActivity);
    }

    @Override
    public void inject(AlertsActivity alertsActivity) {
      injectAlertsActivity(alertsActivity);
    }

    @Override
    public void inject(WelcomeSurveyActivity welcomeSurveyActivity) {
      injectWelcomeSurveyActivity(welcomeSurveyActivity);
    }

    @Override
    public void inject(GuidedSearchActivity guidedSearchActivity) {
      injectGuidedSearchActivity(guidedSearchActivity);
    }

    @Override
    public void inject(VdpActivity vdpActivity) {
      injectVdpActivity(vdpActivity);
    }

    @Override
    public void inject(AuthModalActivity authModalActivity) {
      injectAuthModalActivity(authModalActivity);
    }

    /**
     * Java picks an inject overload by the argument's static type. A SrpFragment held in a
     * BaseFragment reference therefore reaches injectBaseFragment, not injectSrpFragment, so
     * callers must pass the most specific type they hold.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
      injectBaseDialogFragment(baseDialogFragment);
    }

    @Override
    public void inject(AlertsFragment alertsFragment) {
      injectAlertsFragment(alertsFragment);
    }

    @Override
    public void inject(BaseSrpFragment baseSrpFragment) {
      injectBaseSrpFragment(baseSrpFragment);
    }

    @Override
    public void inject(SrpFragment srpFragment) {
      injectSrpFragment(srpFragment);
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    @Override
    public void inject(SearchFiltersFragment searchFiltersFragment) {
      injectSearchFiltersFragment(searchFiltersFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ValuationMakeModelDialogFragment valuationMakeModelDialogFragment) {
      injectValuationMakeModelDialogFragment(valuationMakeModelDialogFragment);
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment(notificationSettingsFragment);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(PostLeadDismissalFragment postLeadDismissalFragment) {
      injectPostLeadDismissalFragment(postLeadDismissalFragment);
    }

    @Override
    public void inject(GeneralInfoFragment generalInfoFragment) {
      injectGeneralInfoFragment(generalInfoFragment);
    }

    @Override
    public void inject(CcpaOptOutFragment ccpaOptOutFragment) {
      injectCcpaOptOutFragment(ccpaOptOutFragment);
    }

    @Override
    public void inject(QuickPicksFragment quickPicksFragment) {
      injectQuickPicksFragment(quickPicksFragment);
    }

    @Override
    public void inject(OneTapLeadFragment oneTapLeadFragment) {
      injectOneTapLeadFragment(oneTapLeadFragment);
    }

    @Override
    public void inject(SearchResultsDialogFragment searchResultsDialogFragment) {
      injectSearchResultsDialogFragment(searchResultsDialogFragment);
    }

    @Override
    public void inject(MyGarageFragment myGarageFragment) {
      injectMyGarageFragment(myGarageFragment);
    }

    @Override
    public void inject(MyGarageVocFragment myGarageVocFragment) {
      injectMyGarageVocFragment(myGarageVocFragment);
    }

    @Override
    public void inject(ManageGarageFragment manageGarageFragment) {
      injectManageGarageFragment(manageGarageFragment);
    }

    @Override
    public void inject(NotificationsPermissionsPromptFragment notificationsPermissionsPromptFragment) {
      injectNotificationsPermissionsPromptFragment(notificationsPermissionsPromptFragment);
    }

    @Override
    public void inject(SrpVehicleCaptureDialog srpVehicleCaptureDialog) {
      injectSrpVehicleCaptureDialog(srpVehicleCaptureDialog);
    }

    @Override
    public void inject(FilterDialogFragment filterDialogFragment) {
      injectFilterDialogFragment(filterDialogFragment);
    }

    @Override
    public void inject(MonthlyPaymentLearnMoreFragment monthlyPaymentLearnMoreFragment) {
      injectMonthlyPaymentLearnMoreFragment(monthlyPaymentLearnMoreFragment);
    }

    @Override
    public void inject(MonthlyPaymentFragment monthlyPaymentFragment) {
      injectMonthlyPaymentFragment(monthlyPaymentFragment);
    }

    @Override
    public void inject(MonthlyPaymentClaimedVehiclesFragment monthlyPaymentClaimedVehiclesFragment) {
      injectMonthlyPaymentClaimedVehiclesFragment(monthlyPaymentClaimedVehiclesFragment);
    }

    @Override
    public void inject(ClaimPVOCVehicleFragment claimPVOCVehicleFragment) {
      injectClaimPVOCVehicleFragment(claimPVOCVehicleFragment);
    }

    @Override
    public void inject(SurveyLocationFragment surveyLocationFragment) {
      injectSurveyLocationFragment(surveyLocationFragment);
    }

    @Override
    public void inject(SurveyEmailCaptureFragment surveyEmailCaptureFragment) {
      injectSurveyEmailCaptureFragment(surveyEmailCaptureFragment);
    }

    @Override
    public void inject(SurveyHaveTradeInFragment surveyHaveTradeInFragment) {
      injectSurveyHaveTradeInFragment(surveyHaveTradeInFragment);
    }

    @Override
    public void inject(VinDecodingCollisionDialogFragment vinDecodingCollisionDialogFragment) {
      injectVinDecodingCollisionDialogFragment(vinDecodingCollisionDialogFragment);
    }

    @Override
    public void inject(SurveyYearFragment surveyYearFragment) {
      injectSurveyYearFragment(surveyYearFragment);
    }

    @Override
    public void inject(SurveyListimateFragment surveyListimateFragment) {
      injectSurveyListimateFragment(surveyListimateFragment);
    }

    @Override
    public void inject(SurveyPriceFragment surveyPriceFragment) {
      injectSurveyPriceFragment(surveyPriceFragment);
    }

    @Override
    public void inject(SurveyTradeInInfoFragment surveyTradeInInfoFragment) {
      injectSurveyTradeInInfoFragment(surveyTradeInInfoFragment);
    }

    @Override
    public void inject(SurveyVOCFragment surveyVOCFragment) {
      injectSurveyVOCFragment(surveyVOCFragment);
    }

    @Override
    public void inject(SurveyExperienceFragment surveyExperienceFragment) {
      injectSurveyExperienceFragment(surveyExperienceFragment);
    }
  }
}
