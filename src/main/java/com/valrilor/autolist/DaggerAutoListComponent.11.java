package com.valrilor.autolist;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.api.Api;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet;
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet_MembersInjector;
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView;
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView_MembersInjector;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment;
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment_MembersInjector;
import com.valrilor.autolist.leadform.LeadFormSubmissionService;
import com.valrilor.autolist.migrations.Migration;
import com.valrilor.autolist.migrations.Migration_Tracker_MembersInjector;
import com.valrilor.autolist.migrations.UserNotificationFieldsMigration;
import com.valrilor.autolist.migrations.UserNotificationFieldsMigration_MembersInjector;
import com.valrilor.autolist.mygarage.adapters.VinDecodingErrorAdapter;
import com.valrilor.autolist.mygarage.adapters.VinDecodingErrorAdapter_MembersInjector;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePriceHistoryView;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePriceHistoryView_MembersInjector;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onboarding.SurveyVOCFragment;
import com.valrilor.autolist.onboarding.SurveyVOCFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyYearFragment;
import com.valrilor.autolist.onboarding.SurveyYearFragment_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.validations.ValidationsRepository;
import com.valrilor.autolist.utils.validations.ValidationsRepository_MembersInjector;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.vdp.VdpActivity_MembersInjector;
import com.valrilor.autolist.vdp.VdpFragment;
import com.valrilor.autolist.vdp.VdpFragment_MembersInjector;
import com.valrilor.autolist.vdp.views.VdpInfoHeaderView;
import com.valrilor.autolist.vdp.views.VdpInfoHeaderView_MembersInjector;
import com.valrilor.autolist.vdp.views.VdpWebViewDialog;
import com.valrilor.autolist.vdp.views.VdpWebViewDialog_MembersInjector;
import com.valrilor.autolist.vdp.views.VehicleHistoryFragment;
import com.valrilor.autolist.vdp.views.VehicleHistoryFragment_MembersInjector;
import com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet;
import com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet_MembersInjector;
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog;
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.ValuationMakeModelDialogFragment;
import com.valrilor.autolist.vehiclevaluation.ValuationMakeModelDialogFragment_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.VehicleValuation;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuation_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment;
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment_MembersInjector;
import com.valrilor.autolist.views.VdpBadgeContainer;
import com.valrilor.autolist.views.VdpBadgeContainer_MembersInjector;
import com.valrilor.autolist.views.VehicleListingView;
import com.valrilor.autolist.views.VehicleListingView_MembersInjector;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;

// Dependency wiring for app components. The methods here inject dependencies into
// fragments, activities, dialogs, views and adapters; the factory and manager
// methods they call are declared elsewhere in this class.
public abstract class DaggerAutoListComponent {

  /**
   * Holds one DependencyProvider per shared dependency. Each inject method below reads values from
   * these fields and passes them to the matching MembersInjector helpers, then returns the same
   * instance it was given.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    /**
     * Every read from these providers is cast to the type the receiving injector expects. A
     * provider that yields the wrong type fails only at that cast, as a ClassCastException while
     * the instance is being injected.
     */
    Provider analyticsProvider;

    Provider appLaunchViewModelFactoryProvider;

    Provider leadFormSubmissionServiceProvider;

    Provider leadTrackingBuilderProvider;

    Provider localStorageProvider;

    Provider provideAnimationUtilsProvider;

    Provider provideApiEndpointsProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider provideNotificationManagerProvider;

    Provider provideNotificationPromptManagerProvider;

    Provider providesSnackbarUtilsProvider;

    Provider snowplowLoggerProvider;

    Provider userManagerProvider;

    Provider vehicleValuationStatusManagerProvider;

    @SuppressWarnings("unchecked")
    private SurveyTransmissionFragment injectSurveyTransmissionFragment(
        SurveyTransmissionFragment instance) {
      // The BaseFragment members are set first, in the same seven-call order used by every
      // fragment in this class. A new BaseFragment member has to be added to each of these blocks.
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // surveyEventEmitter() and surveyViewModelFactory() are called once per injection. Whether
      // the fragments share one emitter or factory is decided inside those methods.
      SurveyTransmissionFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyTransmissionFragment_MembersInjector.injectViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * This follows the same pattern as the transmission fragment. The only difference is the
     * setter name for the view-model factory, injectSurveyViewModelFactory instead of
     * injectViewModelFactory.
     */
    @SuppressWarnings("unchecked")
    private SurveyVOCFragment injectSurveyVOCFragment(SurveyVOCFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SurveyVOCFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyVOCFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * This gets the same dependency set as the VOC survey fragment, with the same setter names.
     */
    @SuppressWarnings("unchecked")
    private SurveyYearFragment injectSurveyYearFragment(SurveyYearFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SurveyYearFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyYearFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * Migration.Tracker needs only LocalStorage, and that comes from the same provider the
     * fragments and the activity use.
     */
    @SuppressWarnings("unchecked")
    private Migration.Tracker injectTracker(Migration.Tracker instance) {
      Migration_Tracker_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    /**
     * This migration receives only the UserManager.
     */
    @SuppressWarnings("unchecked")
    private UserNotificationFieldsMigration injectUserNotificationFieldsMigration(
        UserNotificationFieldsMigration instance) {
      UserNotificationFieldsMigration_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private UserVehiclePriceHistoryView injectUserVehiclePriceHistoryView(
        UserVehiclePriceHistoryView instance) {
      UserVehiclePriceHistoryView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private UserVehicleView injectUserVehicleView(UserVehicleView instance) {
      // The similar-listings factory comes from a factory method rather than a provider field, so
      // it is obtained again on every injection.
      UserVehicleView_MembersInjector.injectSimilarListingsViewModelFactory(instance, userVehicleSimilarListingsViewModelFactory());
      UserVehicleView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private ValidationsRepository injectValidationsRepository(
        ValidationsRepository instance) {
      // The Api comes from provideApiEndpointsProvider. No field in this class is named after Api
      // itself.
      ValidationsRepository_MembersInjector.injectApi(instance, (Api) provideApiEndpointsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private ValuationListimateView injectValuationListimateView(
        ValuationListimateView instance) {
      ValuationListimateView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      // A new GlideImageLoader is constructed on every injection, so this component never hands
      // the same loader to two instances.
      ValuationListimateView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      ValuationListimateView_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private ValuationMakeModelDialogFragment injectValuationMakeModelDialogFragment(
        ValuationMakeModelDialogFragment instance) {
      // Dialog fragments get only Analytics from their base class, unlike the seven members
      // BaseFragment subclasses receive.
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      ValuationMakeModelDialogFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      return instance;
    }

    /**
     * The eleven BaseActivity members are set first, then VdpActivity's own view-model factory and
     * notification prompt manager.
     */
    @SuppressWarnings("unchecked")
    private VdpActivity injectVdpActivity(VdpActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      // userEngagementManager() and quickPicksFragmentFactory() are method calls rather than
      // provider reads, so they run once per activity injected.
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      VdpActivity_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      // This uses the same provider that VdpFragment reads for its NotificationPromptManager.
      VdpActivity_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VdpBadgeContainer injectVdpBadgeContainer(VdpBadgeContainer instance) {
      VdpBadgeContainer_MembersInjector.injectBadgeManager(instance, badgeManager());
      return instance;
    }

    /**
     * VdpFragment gets the seven BaseFragment members followed by eleven of its own. Three of its
     * own are new objects per injection: two are created inline and one is returned by a factory
     * method.
     */
    @SuppressWarnings("unchecked")
    private VdpFragment injectVdpFragment(VdpFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      // The base FeatureFlagsManager field is set here, and VdpFragment's own field is set again
      // below from the same provider. That takes two separate get() calls, so whether both fields
      // hold one object depends on how the provider is scoped.
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      VdpFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      // A fresh loader is created for each fragment, as it is for every image-loading consumer in
      // this class.
      VdpFragment_MembersInjector.injectImageLoader(instance, new GlideImageLoader());
      VdpFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      VdpFragment_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      VdpFragment_MembersInjector.injectLeadFormSubmissionService(instance, (LeadFormSubmissionService) leadFormSubmissionServiceProvider.get());
      // VdpFragment holds its own user engagement manager because, unlike BaseActivity,
      // BaseFragment has no such member.
      VdpFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      // AdUtils is constructed directly for each fragment and does not go through a provider.
      VdpFragment_MembersInjector.injectAdUtils(instance, new AdUtils());
      // This is the second read of provideFeatureFlagsManagerProvider for this fragment. The first
      // one filled the BaseFragment field.
      VdpFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      VdpFragment_MembersInjector.injectSnowplowLogger(instance, (SnowplowLogger) snowplowLoggerProvider.get());
      VdpFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VdpInfoHeaderView injectVdpInfoHeaderView(VdpInfoHeaderView instance) {
      VdpInfoHeaderView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VdpWebViewDialog injectVdpWebViewDialog(VdpWebViewDialog instance) {
      // vdpViewModelFactory() is shared as the factory source by VdpActivity, VdpFragment, this
      // dialog, VehicleHistoryFragment and both vehicle overview screens.
      VdpWebViewDialog_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      VdpWebViewDialog_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      VdpWebViewDialog_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleComparisonBottomSheet injectVehicleComparisonBottomSheet(
        VehicleComparisonBottomSheet instance) {
      // The bottom sheet reads storage, animation and feature-flag dependencies directly because
      // it does not go through BaseFragment_MembersInjector.
      VehicleComparisonBottomSheet_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      VehicleComparisonBottomSheet_MembersInjector.injectCompareVehiclesViewModelFactory(instance, compareVehiclesViewModelFactory());
      VehicleComparisonBottomSheet_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      VehicleComparisonBottomSheet_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      VehicleComparisonBottomSheet_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleComparisonHeaderView injectVehicleComparisonHeaderView(
        VehicleComparisonHeaderView instance) {
      // The header view gets a new image loader and whatever vehicleDisplayUtils() returns at this
      // call.
      VehicleComparisonHeaderView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      VehicleComparisonHeaderView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleHistoryFragment injectVehicleHistoryFragment(VehicleHistoryFragment instance) {
      // The history fragment receives only the VDP view-model factory.
      VehicleHistoryFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleListingView injectVehicleListingView(VehicleListingView instance) {
      VehicleListingView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleOverviewBottomSheet injectVehicleOverviewBottomSheet(
        VehicleOverviewBottomSheet instance) {
      // The overview bottom sheet and the overview dialog receive the same five dependencies in
      // the same order. A change to one usually belongs in the other too.
      VehicleOverviewBottomSheet_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      VehicleOverviewBottomSheet_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      VehicleOverviewBottomSheet_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      VehicleOverviewBottomSheet_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      VehicleOverviewBottomSheet_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleOverviewDialog injectVehicleOverviewDialog(VehicleOverviewDialog instance) {
      // This mirrors the overview bottom sheet's dependency set.
      VehicleOverviewDialog_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      VehicleOverviewDialog_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      VehicleOverviewDialog_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      VehicleOverviewDialog_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      VehicleOverviewDialog_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VehicleValuation injectVehicleValuation(VehicleValuation instance) {
      // The valuation view-model factory comes from the same method used by
      // ValuationListimateView.
      VehicleValuation_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
      VehicleValuation_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      VehicleValuation_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private VinDecodingCollisionDialogFragment injectVinDecodingCollisionDialogFragment(
        VinDecodingCollisionDialogFragment instance) {
      // As with the make/model dialog, only Analytics comes from the dialog base class.
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      VinDecodingCollisionDialogFragment_MembersInjector.injectAddUserVehiclesViewModelFactory(instance, addUserVehiclesViewModelFactory());
      return instance;
    }

    /**
     * This adapter only loads images, so a new GlideImageLoader is its sole dependency.
     */
    @SuppressWarnings("unchecked")
    private VinDecodingErrorAdapter injectVinDecodingErrorAdapter(VinDecodingErrorAdapter instance) {
      VinDecodingErrorAdapter_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      return instance;
    }

  }
}
