package com.valrilor.autolist;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment;
import com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveySortResultsFragment;
import com.valrilor.autolist.guidedsearch.SurveySortResultsFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyExperienceFragment;
import com.valrilor.autolist.onboarding.SurveyExperienceFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyFinancingFragment;
import com.valrilor.autolist.onboarding.SurveyFinancingFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment;
import com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment;
import com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment;
import com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyListimateFragment;
import com.valrilor.autolist.onboarding.SurveyListimateFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyLocationFragment;
import com.valrilor.autolist.onboarding.SurveyLocationFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyMakeModelFragment;
import com.valrilor.autolist.onboarding.SurveyMakeModelFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyPriceFragment;
import com.valrilor.autolist.onboarding.SurveyPriceFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment;
import com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment;
import com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment_MembersInjector;
import com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment;
import com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment_MembersInjector;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.LocationUtils;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;

/**
 * Abstract, so this type is never instantiated; all injection work happens in the nested
 * implementation.
 */
public abstract class DaggerAutoListComponent {

  /**
   * Each inject method fills the fields of a fragment that already exists and returns that same
   * instance. None of them create a fragment.
   */
  public static final class AutoListComponentImpl implements com.valrilor.autolist.AutoListComponent {

    /**
     * All eight providers must be assigned before any inject method runs. Calling get() on a null
     * field throws NullPointerException partway through, so the members set before that call stay
     * set and the fragment is left half-injected.
     */
    Provider userManagerProvider;

    Provider analyticsProvider;

    /**
     * Only injectSurveyLocationFragment reads this provider.
     */
    Provider provideLocationUtilsProvider;

    Provider provideFirebaseCrashlyticsProvider;

    Provider localStorageProvider;

    Provider provideFeatureFlagsManagerProvider;

    Provider providesSnackbarUtilsProvider;

    Provider provideAnimationUtilsProvider;

    /**
     * The guided-search fragments get the same wiring as the onboarding survey fragments: seven
     * BaseFragment members first, then the event emitter and the view-model factory.
     */
    private com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment injectSurveyFuelTypeFragment(
        com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment instance) {
      // The provider returns an untyped value. A provider bound to the wrong type fails only here,
      // with ClassCastException, when the fragment is injected.
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      // Every injection calls get() again, so whether two fragments share one object depends on
      // the provider's own behaviour, not on this method.
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      // Base-class members are already set at this point, so the fragment-specific injection runs
      // on a fragment whose BaseFragment fields are filled.
      SurveyFuelTypeFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      // surveyEventEmitter() and surveyViewModelFactory() are called once per injection rather
      // than cached in a field of this class.
      SurveyFuelTypeFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      // Returning the argument lets a caller inject and use the fragment in one expression.
      return instance;
    }

    /**
     * Same wiring as injectSurveyFuelTypeFragment; only the fragment-specific injector class
     * differs.
     */
    private com.valrilor.autolist.guidedsearch.SurveySortResultsFragment injectSurveySortResultsFragment(
        com.valrilor.autolist.guidedsearch.SurveySortResultsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveySortResultsFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveySortResultsFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * Same wiring as the guided-search fragments: seven BaseFragment members, then the emitter and
     * the factory.
     */
    private com.valrilor.autolist.onboarding.SurveyPriceFragment injectSurveyPriceFragment(
        com.valrilor.autolist.onboarding.SurveyPriceFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyPriceFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyPriceFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyFinancingFragment injectSurveyFinancingFragment(
        com.valrilor.autolist.onboarding.SurveyFinancingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyFinancingFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyFinancingFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * This method sets the view-model factory before the event emitter, the reverse of most survey
     * fragments here. The set of members injected is the same.
     */
    private com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment injectSurveySummaryFragment(
        com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveySummaryFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      SurveySummaryFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyExperienceFragment injectSurveyExperienceFragment(
        com.valrilor.autolist.onboarding.SurveyExperienceFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyExperienceFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyExperienceFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment injectSurveyPurchaseTimelineFragment(
        com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyPurchaseTimelineFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyPurchaseTimelineFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    /**
     * This fragment gets one member more than the other survey fragments: LocationUtils, from a
     * provider that nothing else in this class reads.
     */
    private com.valrilor.autolist.onboarding.SurveyLocationFragment injectSurveyLocationFragment(
        com.valrilor.autolist.onboarding.SurveyLocationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      // Like the base members, this value is fetched from its provider on each injection.
      SurveyLocationFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) this.provideLocationUtilsProvider.get());
      // As in injectSurveySummaryFragment, the factory is set before the emitter here.
      SurveyLocationFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      SurveyLocationFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment injectSurveyKnownBudgetFragment(
        com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyKnownBudgetFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyKnownBudgetFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment injectSurveyKnownMakeModelFragment(
        com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyKnownMakeModelFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyKnownMakeModelFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment injectSurveyTradeInInfoFragment(
        com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyTradeInInfoFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyTradeInInfoFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment injectSurveyHaveTradeInFragment(
        com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyHaveTradeInFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyHaveTradeInFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private com.valrilor.autolist.onboarding.SurveyListimateFragment injectSurveyListimateFragment(
        com.valrilor.autolist.onboarding.SurveyListimateFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
      SurveyListimateFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyListimateFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    // Only the survey view-model factories are injected here; BaseFragment members are not.
    private com.valrilor.autolist.onboarding.SurveyMakeModelFragment injectSurveyMakeModelFragment(
        com.valrilor.autolist.onboarding.SurveyMakeModelFragment instance) {
      // Unlike every other survey fragment in this class, this one gets no event emitter.
      SurveyMakeModelFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      // This is the only call to makesModelsViewModelFactory() in this class.
      SurveyMakeModelFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      return instance;
    }
  }
}
