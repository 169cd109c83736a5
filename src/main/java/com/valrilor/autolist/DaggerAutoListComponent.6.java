package com.valrilor.autolist;

import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.filters.MakeModelFilterView;
import com.valrilor.autolist.filters.MakeModelFilterView_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment_MembersInjector;
import com.valrilor.autolist.homescreen.HomeFragment;
import com.valrilor.autolist.homescreen.HomeFragment_MembersInjector;
import com.valrilor.autolist.leadform.LeadFormBottomSheet;
import com.valrilor.autolist.leadform.LeadFormBottomSheet_MembersInjector;
import com.valrilor.autolist.leadform.LeadFormSubmissionService;
import com.valrilor.autolist.mygarage.ManageGarageFragment;
import com.valrilor.autolist.mygarage.ManageGarageFragment_MembersInjector;
import com.valrilor.autolist.mygarage.adapters.ManageGarageAdapter;
import com.valrilor.autolist.mygarage.adapters.ManageGarageAdapter_MembersInjector;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentClaimedVehiclesFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentClaimedVehiclesFragment_MembersInjector;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment_MembersInjector;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentLearnMoreFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentLearnMoreFragment_MembersInjector;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentVOCFragment;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentVOCFragment_MembersInjector;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalGitRepo;
import com.valrilor.autolist.utils.LocalGitRepo_MembersInjector;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.location.LocationUtils_MembersInjector;
import com.valrilor.autolist.vdp.ImageCarouselFragment;
import com.valrilor.autolist.vdp.ImageCarouselFragment_MembersInjector;
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter;
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter_MembersInjector;
import com.valrilor.autolist.vdp.imv.ImvEducationFragment;
import com.valrilor.autolist.vdp.imv.ImvEducationFragment_MembersInjector;
import com.valrilor.autolist.vdp.imv.ImvView;
import com.valrilor.autolist.vdp.imv.ImvView_MembersInjector;
import com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet;
import com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet_MembersInjector;
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog;
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView;
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView_MembersInjector;
import com.valrilor.autolist.views.LeadCtaView;
import com.valrilor.autolist.views.LeadCtaView_MembersInjector;
import com.valrilor.autolist.views.ListingViewBadgeContainer;
import com.valrilor.autolist.views.ListingViewBadgeContainer_MembersInjector;
import com.valrilor.autolist.views.LocationEntryView;
import com.valrilor.autolist.views.LocationEntryView_MembersInjector;
import kotlinx.coroutines.CoroutineScope;
import unnamed.PlacesClient;
import javax.inject.Provider;
import unnamed.CrashlyticsLogger;

public abstract class DaggerAutoListComponent {

  /**
   * Fills the fields of objects created elsewhere: fragments, views, adapters and helpers. Each
   * inject method sets fields on the instance it is given and returns that same object. Every
   * provider field must be assigned before any inject method runs, because each method calls get()
   * on them with no null check.
   */
  public static final class AutoListComponentImpl implements AutoListComponent {
    /**
     * Providers are untyped, so each get() result is cast where it is used. A provider bound to
     * the wrong type fails with ClassCastException only when the first target that uses it is
     * injected, not when the component is built.
     */
    Provider analyticsProvider;
    Provider ctaTrayEventEmitterProvider;
    Provider getLastSearchResultUseCaseProvider;
    Provider leadFormSubmissionServiceProvider;
    Provider localStorageProvider;
    Provider provideAnimationUtilsProvider;
    Provider provideApplicationScopeProvider;
    Provider provideFeatureFlagsManagerProvider;
    Provider provideFirebaseCrashlyticsProvider;
    Provider provideGeocodeHelperSuspendProvider;
    Provider provideLocationUtilsProvider;
    Provider provideNotificationPromptManagerProvider;
    Provider providePlacesClientProvider;
    Provider providesSnackbarUtilsProvider;
    Provider userManagerProvider;

    /**
     * Besides the base fields, the welcome step gets the survey emitter, the survey factory and
     * location utils. surveyEventEmitter() and surveyViewModelFactory() are called again for every
     * injection, so each fragment gets the result of its own call.
     */
    private GuidedSearchWelcomeFragment injectGuidedSearchWelcomeFragment(
        GuidedSearchWelcomeFragment instance) {
      // Base-class fields are set before the fragment's own fields. Every fragment here that uses
      // the base injector keeps this order, so the seven base fields are already set when the
      // subclass setters run.
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      GuidedSearchWelcomeFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      GuidedSearchWelcomeFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      GuidedSearchWelcomeFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      return instance;
    }

    /**
     * Same fields as the welcome step, set in the same order; only the factory setter has a
     * different name.
     */
    private GuidedSearchLocationFragment injectGuidedSearchLocationFragment(
        GuidedSearchLocationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      GuidedSearchLocationFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      // The setter named for a generic view-model factory receives the survey factory, the same
      // factory the welcome and mileage steps get.
      GuidedSearchLocationFragment_MembersInjector.injectViewModelFactory(instance, surveyViewModelFactory());
      GuidedSearchLocationFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      return instance;
    }

    /**
     * Unlike the other two guided-search steps, this one gets no location utils, and its factory
     * is set before the emitter.
     */
    private GuidedSearchMileageFragment injectGuidedSearchMileageFragment(
        GuidedSearchMileageFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      GuidedSearchMileageFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      GuidedSearchMileageFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    /**
     * This sheet does not use the base-fragment injector, so the component sets only these five
     * fields on it, with a fresh ConfettiUtil each time.
     */
    private LeadFormBottomSheet injectLeadFormBottomSheet(LeadFormBottomSheet instance) {
      LeadFormBottomSheet_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      // A new ConfettiUtil is built on every injection, so no two targets ever share one. The same
      // holds for the GlideImageLoader and AdUtils instances created below.
      LeadFormBottomSheet_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
      LeadFormBottomSheet_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      LeadFormBottomSheet_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      LeadFormBottomSheet_MembersInjector.injectLeadFormSubmissionService(instance, (LeadFormSubmissionService) leadFormSubmissionServiceProvider.get());
      return instance;
    }

    /**
     * Adds the home-page emitter, the home view-model factory, a second feature-flags field and
     * the application scope on top of the base fields.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      HomeFragment_MembersInjector.injectHomePageEventEmitter(instance, homePageEventEmitter());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, homeFragmentViewModelFactory());
      // This fragment gets FeatureFlagsManager twice: once in the base-class field and once in its
      // own. Each comes from a separate get() on the same provider, so the two fields hold one
      // object only if that provider returns a shared instance.
      HomeFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // HomeFragment is the only target here that receives the application coroutine scope.
      HomeFragment_MembersInjector.injectAppScope(instance, (CoroutineScope) provideApplicationScopeProvider.get());
      return instance;
    }

    /**
     * Takes the same VDP factory and analytics as KeyFeaturesBottomSheet. vdpViewModelFactory()
     * runs once per injection.
     */
    private KeyFeaturesDialog injectKeyFeaturesDialog(KeyFeaturesDialog instance) {
      KeyFeaturesDialog_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      KeyFeaturesDialog_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * Mirrors KeyFeaturesDialog: the same two fields from the same sources.
     */
    private KeyFeaturesBottomSheet injectKeyFeaturesBottomSheet(KeyFeaturesBottomSheet instance) {
      KeyFeaturesBottomSheet_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      KeyFeaturesBottomSheet_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * The geocode helper comes from provideGeocodeHelperSuspendProvider; location utils come from
     * the shared location provider.
     */
    private LocationEntryView injectLocationEntryView(LocationEntryView instance) {
      LocationEntryView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      LocationEntryView_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      LocationEntryView_MembersInjector.injectGeocodeHelper(instance, (GeocodeHelper) provideGeocodeHelperSuspendProvider.get());
      return instance;
    }

    /**
     * Only the snackbar utils are set; this fragment gets none of the base-fragment fields from
     * this component.
     */
    private ManageGarageFragment injectManageGarageFragment(ManageGarageFragment instance) {
      ManageGarageFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      return instance;
    }

    /**
     * badgeManager() is called once per container injected.
     */
    private ListingViewBadgeContainer injectListingViewBadgeContainer(
        ListingViewBadgeContainer instance) {
      ListingViewBadgeContainer_MembersInjector.injectBadgeManager(instance, badgeManager());
      return instance;
    }

    /**
     * Each adapter gets its own new GlideImageLoader.
     */
    private ManageGarageAdapter injectManageGarageAdapter(ManageGarageAdapter instance) {
      ManageGarageAdapter_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      return instance;
    }

    /**
     * The CTA view takes its tray emitter from ctaTrayEventEmitterProvider and its animation
     * helper from the same provider the base fragments use.
     */
    private LeadCtaView injectLeadCtaView(LeadCtaView instance) {
      LeadCtaView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      LeadCtaView_MembersInjector.injectCtaTrayEventEmitter(instance, (CtaTrayEventEmitter) ctaTrayEventEmitterProvider.get());
      return instance;
    }

    /**
     * Gets analytics and its own new ConfettiUtil; no base fields are set.
     */
    private MonthlyPaymentVOCFragment injectMonthlyPaymentVOCFragment(
        MonthlyPaymentVOCFragment instance) {
      MonthlyPaymentVOCFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      MonthlyPaymentVOCFragment_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
      return instance;
    }

    /**
     * Besides the base fields, only the monthly-payment factory is set.
     * monthlyPaymentViewModelFactory() is called on each injection.
     */
    private MonthlyPaymentFragment injectMonthlyPaymentFragment(MonthlyPaymentFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      MonthlyPaymentFragment_MembersInjector.injectViewModelFactory(instance, monthlyPaymentViewModelFactory());
      return instance;
    }

    /**
     * Only analytics is set on this fragment.
     */
    private MonthlyPaymentClaimedVehiclesFragment injectMonthlyPaymentClaimedVehiclesFragment(
        MonthlyPaymentClaimedVehiclesFragment instance) {
      MonthlyPaymentClaimedVehiclesFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * Only analytics is set on this fragment.
     */
    private MonthlyPaymentLearnMoreFragment injectMonthlyPaymentLearnMoreFragment(
        MonthlyPaymentLearnMoreFragment instance) {
      MonthlyPaymentLearnMoreFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    /**
     * Adds a fresh AdUtils, the VDP factory and the notification prompt manager on top of the base
     * fields.
     */
    private ImageCarouselFragment injectImageCarouselFragment(ImageCarouselFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      ImageCarouselFragment_MembersInjector.injectAdUtils(instance, new AdUtils());
      ImageCarouselFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
      ImageCarouselFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
      return instance;
    }

    /**
     * A new image loader per fragment; vehicleDisplayUtils() is called once per injection.
     */
    private ImvEducationFragment injectImvEducationFragment(ImvEducationFragment instance) {
      ImvEducationFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      ImvEducationFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    /**
     * A new AdUtils per adapter; the crash logger comes from the shared provider.
     */
    private ImageGalleryAdapter injectImageGalleryAdapter(ImageGalleryAdapter instance) {
      ImageGalleryAdapter_MembersInjector.injectAdUtils(instance, new AdUtils());
      ImageGalleryAdapter_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    /**
     * Gets only the display utils, from its own call to vehicleDisplayUtils().
     */
    private ImvView injectImvView(ImvView instance) {
      ImvView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    /**
     * LocalGitRepo gets storage and location utils from the same providers the fragments use.
     */
    private LocalGitRepo injectLocalGitRepo(LocalGitRepo instance) {
      LocalGitRepo_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      LocalGitRepo_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      return instance;
    }

    /**
     * The last-search use case and the feature flags both come from providers; nothing is built
     * fresh here.
     */
    private MakeModelFilterView injectMakeModelFilterView(MakeModelFilterView instance) {
      MakeModelFilterView_MembersInjector.injectGetLastSearchResultUseCase(instance, (GetLastSearchResultUseCase) getLastSearchResultUseCaseProvider.get());
      MakeModelFilterView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * vehicleValuationViewModelFactory() is called once per form view injected.
     */
    private MakeModelFormView injectMakeModelFormView(MakeModelFormView instance) {
      MakeModelFormView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      MakeModelFormView_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
      return instance;
    }

    /**
     * Sets storage, crash logger and places client on a LocationUtils passed in from outside. The
     * other targets in this component take their LocationUtils from provideLocationUtilsProvider
     * and never go through this method.
     */
    private LocationUtils injectLocationUtils(LocationUtils instance) {
      LocationUtils_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      LocationUtils_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
      LocationUtils_MembersInjector.injectPlacesClient(instance, (PlacesClient) providePlacesClientProvider.get());
      return instance;
    }

  }
}
