package com.valrilor.autolist;

import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter_MembersInjector;
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter;
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter_MembersInjector;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.baseactivities.SplitVdpActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.favorites.FavoriteListingView;
import com.valrilor.autolist.favorites.FavoriteListingView_MembersInjector;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.filters.ExploreFiltersFragment;
import com.valrilor.autolist.filters.ExploreFiltersFragment_MembersInjector;
import com.valrilor.autolist.filters.FilterDialogFragment;
import com.valrilor.autolist.filters.FilterDialogFragment_MembersInjector;
import com.valrilor.autolist.filters.FilterSectionView;
import com.valrilor.autolist.filters.FilterSectionView_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.fragments.FavoritesFragment_MembersInjector;
import com.valrilor.autolist.fragments.GeneralInfoFragment;
import com.valrilor.autolist.fragments.GeneralInfoFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment_MembersInjector;
import com.valrilor.autolist.grumman.api.GrummanRepository;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.services.FirebaseMessagingService;
import com.valrilor.autolist.services.FirebaseMessagingService_MembersInjector;
import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService;
import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.settings.FeedbackModalFragment;
import com.valrilor.autolist.settings.FeedbackModalFragment_MembersInjector;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.Grumman_MembersInjector;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.filters.FilterPillFragment;
import com.valrilor.autolist.utils.filters.FilterPillFragment_MembersInjector;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.FavoriteIcon_MembersInjector;
import com.valrilor.autolist.views.FeedbackBannerViewV2;
import com.valrilor.autolist.views.FeedbackBannerViewV2_MembersInjector;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;

/**
 * Holds the component implementation only. The outer class has no state of its own.
 */
public abstract class DaggerAutoListComponent {
  /**
   * Each inject method takes an object built elsewhere and fills its fields through the per-class
   * member injectors. It returns that same instance so the caller can use the result in one
   * expression. Nothing here constructs the injected screens, views or services.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    /**
     * Every binding below is read with get() only when an inject method runs, not when this class
     * is created. A field still null at that point makes get() throw NullPointerException. get()
     * is untyped, so each call site casts the result. A provider bound to the wrong type fails
     * with ClassCastException at injection time, not earlier.
     */
    Provider provideAnimationUtilsProvider;

    Provider provideAuthManagerProvider;

    Provider analyticsProvider;

    Provider localStorageProvider;

    Provider userManagerProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider providesSnackbarUtilsProvider;

    Provider favoritesManagerProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider provideLocationUtilsProvider;

    Provider monthlyPaymentCalculatorProvider;

    Provider provideNotificationManagerProvider;

    Provider appLaunchViewModelFactoryProvider;

    Provider vehicleValuationStatusManagerProvider;

    Provider leadTrackingBuilderProvider;

    Provider provideAutoListProvider;

    Provider provideGrummanProvider;

    Provider provideGrummanRepositoryProvider;

    /**
     * FilterPillFragment has no base-class injection. Its two view-model factories and the event
     * emitter come from factory methods, and the rest come from providers.
     */
    private FilterPillFragment injectFilterPillFragment(FilterPillFragment instance) {
      FilterPillFragment_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
      FilterPillFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      FilterPillFragment_MembersInjector.injectSrpEventEmitter(instance, srpEventEmitter());
      FilterPillFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      FilterPillFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FilterPillFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * This view receives only analytics and feature flags. Its other state must come from its own
     * setup.
     */
    private FilterSectionView injectFilterSectionView(FilterSectionView instance) {
      FilterSectionView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FilterSectionView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * The BaseFragment writes run before the subclass write, so inherited fields are set first.
     * injectFavoritesFragment and injectGeneralInfoFragment repeat the same seven base writes, so
     * a field added to the base injector has to be added in all three.
     */
    private ExploreFiltersFragment injectExploreFiltersFragment(ExploreFiltersFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      ExploreFiltersFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      return instance;
    }

    /**
     * Only Analytics comes from the base dialog injector. Both view-model factories are obtained
     * by calling their factory methods at injection time.
     */
    private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FilterDialogFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      FilterDialogFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      FilterDialogFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * This needs only the favorites manager and feature flags. An icon injected before those
     * providers are set fails on get().
     */
    private FavoriteIcon injectFavoriteIcon(FavoriteIcon instance) {
      FavoriteIcon_MembersInjector.injectFavoritesManager(instance, (FavoritesManager) favoritesManagerProvider.get());
      FavoriteIcon_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * Storage is written last, after the user manager and payment calculator. No field here reads
     * another during injection, so the order carries no dependency.
     */
    private FavoriteListingView injectFavoriteListingView(FavoriteListingView instance) {
      FavoriteListingView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FavoriteListingView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // A new GlideImageLoader is made per injected view. It is never shared with other views or
      // with the messaging service.
      FavoriteListingView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      FavoriteListingView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      FavoriteListingView_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      FavoriteListingView_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
      FavoriteListingView_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    /**
     * FavoritesActivity is filled first as a BaseActivity, then as a SplitVdpActivity.
     * LocalStorage, Analytics and FeatureFlagsManager are each written twice, once per injector,
     * with separate get() calls. Whether the two copies are the same object depends on how those
     * providers are bound.
     */
    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      // userEngagementManager() is called again on every injection, here and in the other activity
      // and fragment methods. Whether they share one manager depends on that method.
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // A fresh OneTapLeadFragmentFactory is made each time an activity is injected.
      SplitVdpActivity_MembersInjector.injectOneTapLeadFragmentFactory(instance, new OneTapLeadFragmentFactory());
      SplitVdpActivity_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      SplitVdpActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      SplitVdpActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      SplitVdpActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SplitVdpActivity_MembersInjector.injectGetLeadContactDataUseCase(instance, getLeadContactDataUseCase());
      SplitVdpActivity_MembersInjector.injectVdpViewModelFactory(instance, vdpViewModelFactory());
      return instance;
    }

    /**
     * This fills a Grumman instance that is passed in. The Grumman given to the two services below
     * comes from provideGrummanProvider instead, so the two paths can yield different objects.
     */
    private Grumman injectGrumman(Grumman instance) {
      Grumman_MembersInjector.injectRepository(instance, (GrummanRepository) provideGrummanRepositoryProvider.get());
      Grumman_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    /**
     * The service gets the application object through provideAutoListProvider, cast to AutoList. A
     * binding of any other application type fails at this cast.
     */
    private FirebaseMessagingService injectFirebaseMessagingService(
        FirebaseMessagingService instance) {
      FirebaseMessagingService_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      FirebaseMessagingService_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FirebaseMessagingService_MembersInjector.injectGrumman(instance, (Grumman) provideGrummanProvider.get());
      FirebaseMessagingService_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      FirebaseMessagingService_MembersInjector.injectApp(instance, (AutoList) provideAutoListProvider.get());
      FirebaseMessagingService_MembersInjector.injectImageLoader(instance, new GlideImageLoader());
      FirebaseMessagingService_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    /**
     * This service receives the Grumman from provideGrummanProvider, not the instance filled by
     * injectGrumman.
     */
    private GrummanDeviceInfoUpdateService injectGrummanDeviceInfoUpdateService(
        GrummanDeviceInfoUpdateService instance) {
      GrummanDeviceInfoUpdateService_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      GrummanDeviceInfoUpdateService_MembersInjector.injectGrumman(instance, (Grumman) provideGrummanProvider.get());
      GrummanDeviceInfoUpdateService_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      GrummanDeviceInfoUpdateService_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    /**
     * The base adapter fields are written first. The favorites subclass then adds only the feature
     * flags.
     */
    private FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter instance) {
      BaseVehicleAdapter_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      // Each adapter gets its own new AdUtils.
      BaseVehicleAdapter_MembersInjector.injectAdUtils(instance, new AdUtils());
      BaseVehicleAdapter_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      BaseVehicleAdapter_MembersInjector.injectVehicleListingEventEmitter(instance, vehicleListingEventEmitter());
      BaseVehicleAdapter_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
      BaseVehicleAdapter_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      FavoritesAdapter_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * These are the same eleven BaseActivity writes as in injectFavoritesActivity. Both lists must
     * change together when BaseActivity gains or loses a field.
     */
    private GuidedSearchActivity injectGuidedSearchActivity(GuidedSearchActivity instance) {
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
      // The survey view-model factory is requested after all BaseActivity fields are in place.
      GuidedSearchActivity_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      GuidedSearchActivity_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      return instance;
    }

    private FeedbackModalFragment injectFeedbackModalFragment(FeedbackModalFragment instance) {
      FeedbackModalFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      FeedbackModalFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      // Each fragment gets its own new ConfettiUtil.
      FeedbackModalFragment_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
      FeedbackModalFragment_MembersInjector.injectFeedbackUseCase(instance, feedbackUseCase());
      FeedbackModalFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      FeedbackModalFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * This view has no base injector. Only analytics, storage and animation utilities are set.
     */
    private FeedbackBannerViewV2 injectFeedbackBannerViewV2(FeedbackBannerViewV2 instance) {
      FeedbackBannerViewV2_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FeedbackBannerViewV2_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      FeedbackBannerViewV2_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    /**
     * The FavoritesFragment writes follow the seven base writes. This fragment receives feature
     * flags only through the base field.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      FavoritesFragment_MembersInjector.injectFavoritesManager(instance, (FavoritesManager) favoritesManagerProvider.get());
      FavoritesFragment_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      FavoritesFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      FavoritesFragment_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      FavoritesFragment_MembersInjector.injectCompareVehiclesViewModelFactory(instance, compareVehiclesViewModelFactory());
      return instance;
    }

    /**
     * GeneralInfoFragment adds only the user engagement manager to the base set.
     */
    private GeneralInfoFragment injectGeneralInfoFragment(GeneralInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      GeneralInfoFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      return instance;
    }
  }
}
