package com.valrilor.autolist;

import android.content.SharedPreferences;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter_MembersInjector;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.ads.AutolistAd_MembersInjector;
import com.valrilor.autolist.ads.BannerAdFactory;
import com.valrilor.autolist.auth.AuthModalFragment;
import com.valrilor.autolist.auth.AuthModalFragment_MembersInjector;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.comparison.CompareTrayFragment;
import com.valrilor.autolist.comparison.CompareTrayFragment_MembersInjector;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.filters.BudgetCalculatorFragment;
import com.valrilor.autolist.filters.BudgetCalculatorFragment_MembersInjector;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseSrpFragment;
import com.valrilor.autolist.fragments.BaseSrpFragment_MembersInjector;
import com.valrilor.autolist.fragments.CcpaOptOutFragment;
import com.valrilor.autolist.fragments.CcpaOptOutFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.DrivetrainInfoFragment;
import com.valrilor.autolist.guidedsearch.DrivetrainInfoFragment_MembersInjector;
import com.valrilor.autolist.migrations.BodyStyleFilterMigration;
import com.valrilor.autolist.migrations.BodyStyleFilterMigration_MembersInjector;
import com.valrilor.autolist.migrations.CcpaPreferenceMigration;
import com.valrilor.autolist.migrations.CcpaPreferenceMigration_MembersInjector;
import com.valrilor.autolist.migrations.ClearPostPurchaseJobsMigration;
import com.valrilor.autolist.migrations.ClearPostPurchaseJobsMigration_MembersInjector;
import com.valrilor.autolist.migrations.DeleteImcosMigration;
import com.valrilor.autolist.migrations.DeleteImcosMigration_MembersInjector;
import com.valrilor.autolist.migrations.MigrationManager;
import com.valrilor.autolist.mygarage.ClaimPVOCVehicleFragment;
import com.valrilor.autolist.mygarage.ClaimPVOCVehicleFragment_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter;
import com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter_MembersInjector;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks_MembersInjector;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.validations.EmailFormInputValidator;
import com.valrilor.autolist.utils.validations.EmailFormInputValidator_MembersInjector;
import com.valrilor.autolist.utils.validations.ValidationsRepository;
import com.valrilor.autolist.vdp.BasicInfoView;
import com.valrilor.autolist.vdp.BasicInfoView_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.valrilor.autolist.views.ConnectionErrorView_MembersInjector;
import unnamed.hv3;
import javax.inject.Provider;
import unnamed.qi1;

public abstract class DaggerAutoListComponent {
  /**
   * Holds one p04 field per shared dependency. Every inject method below reads from these fields,
   * so each field must be assigned before any injection runs, or its get() call fails with a
   * NullPointerException. Each inject method sets members on the instance it is given and returns
   * that same instance, not a copy.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    /**
     * Every get() result is cast at the call site. A p04 that yields the wrong type fails with
     * ClassCastException only when an instance is injected, not when the field is assigned.
     */
    Provider analyticsProvider;

    Provider appLaunchViewModelFactoryProvider;

    Provider leadTrackingBuilderProvider;

    Provider localStorageProvider;

    Provider monthlyPaymentCalculatorProvider;

    Provider provideAnimationUtilsProvider;

    Provider provideApiEventEmitterProvider;

    Provider provideAuthManagerProvider;

    Provider provideEventsLoggerProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider provideGrummanProvider;

    Provider provideMigrationManagerProvider;

    Provider provideNotificationManagerProvider;

    Provider providePlacesClientProvider;

    Provider provideSharedPrefsProvider;

    Provider provideValidationsRepositoryProvider;

    Provider providesSnackbarUtilsProvider;

    Provider snowplowLoggerProvider;

    Provider userManagerProvider;

    Provider vehicleValuationStatusManagerProvider;

    /**
     * The BaseFragment block matches injectBaseFragment line for line and must be kept in step
     * with it. The fragment-specific members are set only after the shared ones.
     */
    private AuthModalFragment injectAuthModalFragment(AuthModalFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // authModalViewModelFactory() is called anew on every injection, so each fragment gets
      // whatever that method returns at that moment.
      AuthModalFragment_MembersInjector.injectViewModelFactory(instance, authModalViewModelFactory());
      AuthModalFragment_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      return instance;
    }

    /**
     * Every member is read from a shared field, so AutoList gets the same objects as any other
     * consumer only where those p04 values return the same instance.
     */
    private AutoList injectAutoList(AutoList instance) {
      AutoList_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      AutoList_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      AutoList_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      AutoList_MembersInjector.injectMigrationManager(instance, (MigrationManager) provideMigrationManagerProvider.get());
      AutoList_MembersInjector.injectGrumman(instance, (Grumman) provideGrummanProvider.get());
      AutoList_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      AutoList_MembersInjector.injectEventsLogger(instance, (EventsLogger) provideEventsLoggerProvider.get());
      // The get() result is cast to hv3 as it stands.
      AutoList_MembersInjector.injectPlacesClient(instance, (hv3) providePlacesClientProvider.get());
      // The get() result is cast to qi1, the same type handed to the activities, fragments and
      // ads.
      AutoList_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      AutoList_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      // userEngagementManager() is called on each injection instead of being read from a field.
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      // quickPicksFragmentFactory() is likewise called per injection, unlike the field-backed
      // members around it.
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * Only the push notification manager is set here; the callbacks receive none of the
     * BaseActivity members.
     */
    private BottomBarLifecycleCallbacks injectBottomBarLifecycleCallbacks(
        BottomBarLifecycleCallbacks instance) {
      BottomBarLifecycleCallbacks_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      return instance;
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * Dialog fragments get Analytics only and none of the BaseFragment members.
     */
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * This repeats the BaseFragment block from injectBaseFragment and must be kept in step with
     * it. The view-model factory is set last.
     */
    private CcpaOptOutFragment injectCcpaOptOutFragment(CcpaOptOutFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      CcpaOptOutFragment_MembersInjector.injectViewModelFactory(instance, ccpaOptOutViewModelFactory());
      return instance;
    }

    /**
     * The seven BaseFragment members are set first, exactly as in injectBaseFragment, so a change
     * there must be copied here. Analytics and FeatureFlagsManager are then passed a second time
     * through the BaseSrpFragment injector.
     */
    private BaseSrpFragment injectBaseSrpFragment(BaseSrpFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // Each of these three helper methods is called once per injection rather than read from a
      // field. Two fragments share a result only if the helper returns the same object each time.
      BaseSrpFragment_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
      BaseSrpFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      BaseSrpFragment_MembersInjector.injectSrpEventEmitter(instance, srpEventEmitter());
      // This is a second get() on analyticsProvider. Whether it yields the same object as the
      // earlier one depends on the p04 held in the field, not on this method.
      BaseSrpFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseSrpFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      BaseSrpFragment_MembersInjector.injectSnowplowLogger(instance, (SnowplowLogger) snowplowLoggerProvider.get());
      return instance;
    }

    private BudgetEstimateBottomSheetFragment injectBudgetEstimateBottomSheetFragment(
        BudgetEstimateBottomSheetFragment instance) {
      // budgetCalculatorViewModelFactory() is called separately here and in
      // injectBudgetCalculatorFragment. The two fragments share a factory only if that method
      // returns the same object.
      BudgetEstimateBottomSheetFragment_MembersInjector.injectBudgetCalculatorViewModelFactory(instance, budgetCalculatorViewModelFactory());
      BudgetEstimateBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private BudgetCalculatorFragment injectBudgetCalculatorFragment(
        BudgetCalculatorFragment instance) {
      BudgetCalculatorFragment_MembersInjector.injectBudgetCalculatorViewModelFactory(instance, budgetCalculatorViewModelFactory());
      return instance;
    }

    private BudgetSummaryHeaderView injectBudgetSummaryHeaderView(
        BudgetSummaryHeaderView instance) {
      // surveyEventEmitter() is called per injection here and in injectDrivetrainInfoFragment. The
      // two share an emitter only if that method returns the same object.
      BudgetSummaryHeaderView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    private BaseVehicleAdapter injectBaseVehicleAdapter(BaseVehicleAdapter instance) {
      BaseVehicleAdapter_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      // AdUtils is built with new on every call, so each adapter gets its own instance. The
      // storage, calculator and tracking values come from the shared fields instead.
      BaseVehicleAdapter_MembersInjector.injectAdUtils(instance, new AdUtils());
      // vehicleDisplayUtils() and vehicleListingEventEmitter() are called once per adapter
      // injected.
      BaseVehicleAdapter_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      BaseVehicleAdapter_MembersInjector.injectVehicleListingEventEmitter(instance, vehicleListingEventEmitter());
      BaseVehicleAdapter_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
      BaseVehicleAdapter_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      return instance;
    }

    private BasicInfoView injectBasicInfoView(BasicInfoView instance) {
      BasicInfoView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      BasicInfoView_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BasicInfoView_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
      BasicInfoView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      BasicInfoView_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    private DrivetrainInfoFragment injectDrivetrainInfoFragment(DrivetrainInfoFragment instance) {
      DrivetrainInfoFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    private ClaimedVehiclesAdapter injectClaimedVehiclesAdapter(ClaimedVehiclesAdapter instance) {
      // A new GlideImageLoader is built for every adapter injected; none is kept between calls.
      ClaimedVehiclesAdapter_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      return instance;
    }

    private AutolistAd injectAutolistAd(AutolistAd instance) {
      AutolistAd_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      AutolistAd_MembersInjector.injectCrashlytics(instance, (qi1) provideFirebaseCrashlyticsProvider.get());
      // A new BannerAdFactory is built for every ad injected.
      AutolistAd_MembersInjector.injectBannerAdFactory(instance, new BannerAdFactory());
      AutolistAd_MembersInjector.injectLocalStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    private EmailFormInputValidator injectEmailFormInputValidator(
        EmailFormInputValidator instance) {
      // Both members come from shared fields, so every validator sees whatever the two p04 values
      // return.
      EmailFormInputValidator_MembersInjector.injectValidationsRepository(instance, (ValidationsRepository) provideValidationsRepositoryProvider.get());
      EmailFormInputValidator_MembersInjector.injectApiEventEmitter(instance, (ApiEventEmitter) provideApiEventEmitterProvider.get());
      return instance;
    }

    private CompareTrayFragment injectCompareTrayFragment(CompareTrayFragment instance) {
      CompareTrayFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      // A new GlideImageLoader is built per fragment, separate from the one given to any other
      // injected object.
      CompareTrayFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      CompareTrayFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      // compareVehiclesViewModelFactory() and vehicleDisplayUtils() are called once per fragment
      // injected.
      CompareTrayFragment_MembersInjector.injectCompareVehiclesViewModelFactory(instance, compareVehiclesViewModelFactory());
      return instance;
    }

    /**
     * This migration and the next two read SharedPreferences from provideSharedPrefsProvider.
     * injectBodyStyleFilterMigration hands out LocalStorage instead, so each migration sees only
     * the one store set for it.
     */
    private CcpaPreferenceMigration injectCcpaPreferenceMigration(CcpaPreferenceMigration instance) {
      CcpaPreferenceMigration_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) provideSharedPrefsProvider.get());
      return instance;
    }

    private DeleteImcosMigration injectDeleteImcosMigration(DeleteImcosMigration instance) {
      DeleteImcosMigration_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) provideSharedPrefsProvider.get());
      return instance;
    }

    private ClearPostPurchaseJobsMigration injectClearPostPurchaseJobsMigration(
        ClearPostPurchaseJobsMigration instance) {
      ClearPostPurchaseJobsMigration_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) provideSharedPrefsProvider.get());
      return instance;
    }

    private BodyStyleFilterMigration injectBodyStyleFilterMigration(
        BodyStyleFilterMigration instance) {
      // This migration receives LocalStorage, not the SharedPreferences value the other migrations
      // get.
      BodyStyleFilterMigration_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    private ClaimPVOCVehicleFragment injectClaimPVOCVehicleFragment(
        ClaimPVOCVehicleFragment instance) {
      // A new GlideImageLoader is built per fragment, as in the other loader injections.
      ClaimPVOCVehicleFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      ClaimPVOCVehicleFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private ConnectionErrorView injectConnectionErrorView(ConnectionErrorView instance) {
      ConnectionErrorView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }
  }
}
