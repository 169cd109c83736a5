package com.valrilor.autolist;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter_MembersInjector;
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter;
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter_MembersInjector;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.baseactivities.SplitVdpActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseSrpFragment_MembersInjector;
import com.valrilor.autolist.fragments.SrpFragment;
import com.valrilor.autolist.fragments.SrpFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment;
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onboarding.SurveyBodyStylesFragment;
import com.valrilor.autolist.onboarding.SurveyBodyStylesFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorFragment;
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorLearnMoreFragment;
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorLearnMoreFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyBudgetEstimateFragment;
import com.valrilor.autolist.onboarding.SurveyBudgetEstimateFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment;
import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment_MembersInjector;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.searchresults.SrpActivity_MembersInjector;
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog;
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.ShortcutUtils;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import javax.inject.Provider;
import unnamed.CrashlyticsLogger;

/**
 * Holds the wiring that fills injected members on screens, fragments, dialogs and adapters; it
 * creates none of those objects itself and works on instances handed in.
 */
public abstract class DaggerAutoListComponent {

    /**
     * Every inject method here takes an existing instance, sets its members in place and returns
     * that same instance, so callers may use either the argument or the result.
     */
    public static final class AutoListComponentImpl implements AutoListComponent {
        /**
         * Each provider field must be assigned before any inject method runs; an unassigned one
         * throws NullPointerException at its first get(). The casts at each get() throw
         * ClassCastException if a provider yields an object of another type, while a null result
         * passes through the cast unchanged.
         */
        Provider analyticsProvider;

        Provider appLaunchViewModelFactoryProvider;

        Provider leadTrackingBuilderProvider;

        Provider localStorageProvider;

        Provider monthlyPaymentCalculatorProvider;

        Provider provideAnimationUtilsProvider;

        Provider provideFeatureFlagsManagerProvider;

        Provider provideFirebaseCrashlyticsProvider;

        Provider provideGeocodeHelperSuspendProvider;

        Provider provideLocationUtilsProvider;

        Provider provideNotificationManagerProvider;

        Provider provideNotificationPromptManagerProvider;

        Provider providesSnackbarUtilsProvider;

        Provider savedSearchesManagerProvider;

        Provider shortcutUtilsProvider;

        Provider snowplowLoggerProvider;

        Provider userManagerProvider;

        Provider vehicleValuationStatusManagerProvider;

        /**
         * The members are set in three groups, from the broadest injector to the most specific:
         * BaseActivity, then SplitVdpActivity, then SrpActivity. Keep that order; if a later
         * injector sets a field an earlier one already set, the later value is the one that stays.
         */
        private SrpActivity injectSrpActivity(SrpActivity instance) {
            BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
            // userEngagementManager() is called here and again for the feedback member further
            // down. The two members share one object only if that method returns the same object
            // on both calls.
            BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
            BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
            BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
            BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // A new OneTapLeadFragmentFactory is built on every call, so no two injected
            // activities share one.
            SplitVdpActivity_MembersInjector.injectOneTapLeadFragmentFactory(instance, new OneTapLeadFragmentFactory());
            SplitVdpActivity_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
            // Storage, analytics and feature flags are fetched again for the SplitVdpActivity
            // injectors rather than reused from the BaseActivity group. Whether both groups see
            // the same object depends on how those providers are scoped.
            SplitVdpActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            SplitVdpActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SplitVdpActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SplitVdpActivity_MembersInjector.injectGetLeadContactDataUseCase(instance, getLeadContactDataUseCase());
            SplitVdpActivity_MembersInjector.injectVdpViewModelFactory(instance, vdpViewModelFactory());
            SrpActivity_MembersInjector.injectFeedback(instance, userEngagementManager());
            SrpActivity_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
            SrpActivity_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            // The event emitter and the view model factories below come from factory methods
            // called once per member. Two members get a shared object only where those methods
            // return one.
            SrpActivity_MembersInjector.injectSrpEventEmitter(instance, srpEventEmitter());
            SrpActivity_MembersInjector.injectFragmentFactory(instance, srpFragmentFactory());
            SrpActivity_MembersInjector.injectSeoUrlParser(instance, seoUrlParser());
            SrpActivity_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            SrpActivity_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
            SrpActivity_MembersInjector.injectCompareVehiclesViewModelFactory(instance, compareVehiclesViewModelFactory());
            SrpActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SrpActivity_MembersInjector.injectSnowplowLogger(instance, (SnowplowLogger) snowplowLoggerProvider.get());
            return instance;
        }

        /**
         * Each adapter gets its own new AdUtils. Every other member comes from a provider or a
         * factory method, so an adapter can be injected only after the provider fields are set.
         */
        private SrpAdapter injectSrpAdapter(SrpAdapter instance) {
            BaseVehicleAdapter_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            // A new AdUtils is built per adapter, so state kept in it is never shared between
            // adapters.
            BaseVehicleAdapter_MembersInjector.injectAdUtils(instance, new AdUtils());
            BaseVehicleAdapter_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
            BaseVehicleAdapter_MembersInjector.injectVehicleListingEventEmitter(instance, vehicleListingEventEmitter());
            BaseVehicleAdapter_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
            BaseVehicleAdapter_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
            SrpAdapter_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        /**
         * SrpFragment passes through the BaseFragment, BaseSrpFragment and SrpFragment injectors
         * in that order. Analytics and feature flags are fetched separately for each group that
         * takes them.
         */
        private SrpFragment injectSrpFragment(SrpFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // vehiclesSearchViewModelFactory() and compareVehiclesViewModelFactory() are also
            // called for SrpActivity. A fragment and its activity share a factory only if those
            // methods hand out the same object.
            BaseSrpFragment_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
            BaseSrpFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
            BaseSrpFragment_MembersInjector.injectSrpEventEmitter(instance, srpEventEmitter());
            BaseSrpFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseSrpFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            BaseSrpFragment_MembersInjector.injectSnowplowLogger(instance, (SnowplowLogger) snowplowLoggerProvider.get());
            SrpFragment_MembersInjector.injectShortcutUtils(instance, (ShortcutUtils) shortcutUtilsProvider.get());
            SrpFragment_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
            SrpFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            // The geocode helper comes from provideGeocodeHelperSuspendProvider, the only provider
            // here used just for this fragment.
            SrpFragment_MembersInjector.injectGeocodeHelper(instance, (GeocodeHelper) provideGeocodeHelperSuspendProvider.get());
            SrpFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SrpFragment_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
            SrpFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
            SrpFragment_MembersInjector.injectCompareVehiclesViewModelFactory(instance, compareVehiclesViewModelFactory());
            return instance;
        }

        /**
         * The dialog is injected only through its own injector, with no base-class group before
         * it, so it receives just these four members.
         */
        private SrpVehicleCaptureDialog injectSrpVehicleCaptureDialog(
                SrpVehicleCaptureDialog instance) {
            SrpVehicleCaptureDialog_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SrpVehicleCaptureDialog_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            SrpVehicleCaptureDialog_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
            SrpVehicleCaptureDialog_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        /**
         * The survey fragments below all run the same seven BaseFragment injections first and
         * their own members after. A change to the base group has to be made in each of these
         * methods.
         */
        private SurveyBodyStylesFragment injectSurveyBodyStylesFragment(
                SurveyBodyStylesFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // Here the view model factory is set before the event emitter; the other survey
            // fragments set the emitter first. Nothing shown depends on this order.
            SurveyBodyStylesFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            SurveyBodyStylesFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            return instance;
        }

        private SurveyBudgetCalculatorFragment injectSurveyBudgetCalculatorFragment(
                SurveyBudgetCalculatorFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SurveyBudgetCalculatorFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            SurveyBudgetCalculatorFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            // The budget calculator and budget estimate fragments take the same three survey
            // members, each from a fresh factory-method call.
            SurveyBudgetCalculatorFragment_MembersInjector.injectBudgetCalculatorViewModelFactory(instance, budgetCalculatorViewModelFactory());
            return instance;
        }

        /**
         * Only the survey event emitter is set on this fragment; none of the BaseFragment members
         * are.
         */
        private SurveyBudgetCalculatorLearnMoreFragment injectSurveyBudgetCalculatorLearnMoreFragment(
                SurveyBudgetCalculatorLearnMoreFragment instance) {
            SurveyBudgetCalculatorLearnMoreFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            return instance;
        }

        private SurveyBudgetEstimateFragment injectSurveyBudgetEstimateFragment(
                SurveyBudgetEstimateFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SurveyBudgetEstimateFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            SurveyBudgetEstimateFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            SurveyBudgetEstimateFragment_MembersInjector.injectBudgetCalculatorViewModelFactory(instance, budgetCalculatorViewModelFactory());
            return instance;
        }

        private SurveyDrivetrainFragment injectSurveyDrivetrainFragment(
                SurveyDrivetrainFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SurveyDrivetrainFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            SurveyDrivetrainFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            return instance;
        }

        private SurveyEmailCaptureFragment injectSurveyEmailCaptureFragment(
                SurveyEmailCaptureFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // A new GlideImageLoader is built for each injected fragment rather than taken from a
            // provider, so it never outlives or is shared beyond that fragment.
            SurveyEmailCaptureFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
            // This view model factory comes from the same method that SrpVehicleCaptureDialog
            // uses. They share one object only if vehicleValuationViewModelFactory() returns one.
            SurveyEmailCaptureFragment_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
            SurveyEmailCaptureFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            SurveyEmailCaptureFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            return instance;
        }
    }
}
