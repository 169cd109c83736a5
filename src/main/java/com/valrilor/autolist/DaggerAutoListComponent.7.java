package com.valrilor.autolist;

import com.valrilor.autolist.auth.PasswordResetFragment;
import com.valrilor.autolist.auth.PasswordResetFragment_MembersInjector;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.filters.MultiMakeModelFragment;
import com.valrilor.autolist.filters.MultiMakeModelFragment_MembersInjector;
import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView;
import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView_MembersInjector;
import com.valrilor.autolist.filters.MultiSelectGridFilterView;
import com.valrilor.autolist.filters.MultiSelectGridFilterView_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.MoreFragment;
import com.valrilor.autolist.fragments.MoreFragment_MembersInjector;
import com.valrilor.autolist.fragments.NotificationSettingsFragment;
import com.valrilor.autolist.leadform.NewLeadForm;
import com.valrilor.autolist.leadform.NewLeadForm_MembersInjector;
import com.valrilor.autolist.migrations.NewGitRepoLocationMigration;
import com.valrilor.autolist.migrations.NewGitRepoLocationMigration_MembersInjector;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.mygarage.MyGarageActivity_MembersInjector;
import com.valrilor.autolist.mygarage.MyGarageEmptyView;
import com.valrilor.autolist.mygarage.MyGarageEmptyView_MembersInjector;
import com.valrilor.autolist.mygarage.MyGarageFragment;
import com.valrilor.autolist.mygarage.MyGarageVocFragment;
import com.valrilor.autolist.mygarage.MyGarageVocFragment_MembersInjector;
import com.valrilor.autolist.mygarage.viewuservehicle.MyGarageHeaderAdapter;
import com.valrilor.autolist.mygarage.viewuservehicle.MyGarageHeaderAdapter_MembersInjector;
import com.valrilor.autolist.notifications.NotificationsPermissionsPromptFragment;
import com.valrilor.autolist.notifications.NotificationsPermissionsPromptFragment_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment_MembersInjector;
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment_MembersInjector;
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpHomeFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpHomeFragment_MembersInjector;
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment_MembersInjector;
import com.valrilor.autolist.onetapcontact.OneTapLeadCtaView;
import com.valrilor.autolist.onetapcontact.OneTapLeadCtaView_MembersInjector;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment_MembersInjector;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalGitRepo;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.GeocodeHelper;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator;
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator_MembersInjector;
import com.valrilor.autolist.utils.validations.ValidationsRepository;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.views.OnboardingLocationView;
import com.valrilor.autolist.views.OnboardingLocationView_MembersInjector;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;

/**
 * Holder for the component implementation. It has no members of its own; all the wiring lives in
 * the nested class.
 */
public abstract class DaggerAutoListComponent {

    /**
     * Fills the dependencies of objects that were built elsewhere. Every inject method takes an
     * instance that already exists, sets its members, and returns the same reference so the caller
     * can chain it. No inject method creates the object it is handed.
     */
    public static final class AutoListComponentImpl implements AutoListComponent {
        /**
         * These provider fields are package-private and not final. Each one must be assigned
         * before any inject method that reads it runs. If a field is still null, the get() call on
         * it throws NullPointerException partway through injection, and the target is left half
         * filled.
         */
        Provider analyticsProvider;
        Provider appLaunchViewModelFactoryProvider;
        Provider getLastSearchResultUseCaseProvider;
        Provider localStorageProvider;
        Provider postLeadAnimationConfigProvider;
        Provider provideAnimationUtilsProvider;
        Provider provideApiEventEmitterProvider;
        Provider provideApplicationScopeProvider;
        Provider provideFeatureFlagsManagerProvider;
        Provider provideFirebaseCrashlyticsProvider;
        Provider provideGeocodeHelperSuspendProvider;
        Provider provideLocalGitRepoProvider;
        Provider provideLocationUtilsProvider;
        Provider provideNotificationManagerProvider;
        Provider provideValidationsRepositoryProvider;
        Provider providesSnackbarUtilsProvider;
        Provider userManagerProvider;
        Provider vehicleValuationStatusManagerProvider;

        /**
         * The seven base-fragment members go in first, then the one member specific to this
         * fragment. Keep the base block identical to the other fragments that use it, so every
         * subclass sees the same shared state.
         */
        private MoreFragment injectMoreFragment(MoreFragment instance) {
            // Each get() asks the provider again at every injection. Whether two fragments share
            // one Analytics depends on how that provider is bound, not on this method. The cast
            // throws ClassCastException here if the provider yields a different type.
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            // This value comes from a local method rather than a provider field. It is built on
            // demand each time this runs.
            MoreFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
            return instance;
        }

        private MultiMakeModelFragment injectMultiMakeModelFragment(MultiMakeModelFragment instance) {
            // Both factories come from local methods on every call, not from cached provider
            // fields.
            MultiMakeModelFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
            MultiMakeModelFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
            MultiMakeModelFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            MultiMakeModelFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        private MultiSelectCheckboxFilterView injectMultiSelectCheckboxFilterView(MultiSelectCheckboxFilterView instance) {
            // This line is the same as the one in the grid filter view. Both filter views read the
            // last search result through the same provider, so a change to that binding affects
            // both.
            MultiSelectCheckboxFilterView_MembersInjector.injectGetLastSearchResultUseCase(instance, (GetLastSearchResultUseCase) this.getLastSearchResultUseCaseProvider.get());
            return instance;
        }

        private MultiSelectGridFilterView injectMultiSelectGridFilterView(MultiSelectGridFilterView instance) {
            MultiSelectGridFilterView_MembersInjector.injectGetLastSearchResultUseCase(instance, (GetLastSearchResultUseCase) this.getLastSearchResultUseCaseProvider.get());
            return instance;
        }

        /**
         * This is the base-activity block, followed by the one member specific to this activity.
         * The order of the eleven base calls should stay in step with any other activity injector
         * that uses BaseActivity_MembersInjector.
         */
        private MyGarageActivity injectMyGarageActivity(MyGarageActivity instance) {
            BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) this.provideNotificationManagerProvider.get());
            // The activity gets this from a method call, just as MoreFragment does, not from a
            // provider field.
            BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
            BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) this.appLaunchViewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
            BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) this.vehicleValuationStatusManagerProvider.get());
            BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            // This value is the fragment factory the activity keeps. It is not the same as the
            // quick-picks factory above it.
            MyGarageActivity_MembersInjector.injectFragmentFactory(instance, myGarageFragmentFactory());
            return instance;
        }

        private MyGarageEmptyView injectMyGarageEmptyView(MyGarageEmptyView instance) {
            MyGarageEmptyView_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            return instance;
        }

        /**
         * This fragment receives only the shared base-fragment members and nothing of its own.
         */
        private MyGarageFragment injectMyGarageFragment(MyGarageFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        private MyGarageHeaderAdapter injectMyGarageHeaderAdapter(MyGarageHeaderAdapter instance) {
            // A new GlideImageLoader is constructed on every injection, so no two adapters ever
            // share a loader. This member does not go through a provider and cannot be swapped by
            // rebinding one.
            MyGarageHeaderAdapter_MembersInjector.injectImageLoader(instance, new GlideImageLoader());
            return instance;
        }

        /**
         * This injects its own members directly, without the base-fragment block.
         */
        private MyGarageVocFragment injectMyGarageVocFragment(MyGarageVocFragment instance) {
            MyGarageVocFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            MyGarageVocFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            MyGarageVocFragment_MembersInjector.injectPostLeadAnimationConfig(instance, (PostLeadAnimationConfig) this.postLeadAnimationConfigProvider.get());
            return instance;
        }

        /**
         * The migration needs only the repository handle. If the repository provider is
         * unassigned, the migration cannot be injected.
         */
        private NewGitRepoLocationMigration injectNewGitRepoLocationMigration(NewGitRepoLocationMigration instance) {
            NewGitRepoLocationMigration_MembersInjector.injectLocalGitRepo(instance, (LocalGitRepo) this.provideLocalGitRepoProvider.get());
            return instance;
        }

        /**
         * Field names are kept exactly as they are. The geocode value is read from
         * provideGeocodeHelperSuspendProvider and cast to GeocodeHelper, and the scope is cast to
         * AppScope. A provider that yields another type fails here.
         */
        private NewLeadForm injectNewLeadForm(NewLeadForm instance) {
            NewLeadForm_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
            NewLeadForm_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            NewLeadForm_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            NewLeadForm_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            NewLeadForm_MembersInjector.injectLocationUtils(instance, (LocationUtils) this.provideLocationUtilsProvider.get());
            NewLeadForm_MembersInjector.injectGeocodeHelper(instance, (GeocodeHelper) this.provideGeocodeHelperSuspendProvider.get());
            NewLeadForm_MembersInjector.injectAppScope(instance, (CoroutineScope) this.provideApplicationScopeProvider.get());
            return instance;
        }

        /**
         * This uses the same base-fragment block as MyGarageFragment and adds no members beyond
         * it.
         */
        private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        /**
         * It takes three members directly, not through the base-fragment injector. A change made
         * to that shared block does not reach this fragment.
         */
        private NotificationsPermissionsPromptFragment injectNotificationsPermissionsPromptFragment(NotificationsPermissionsPromptFragment instance) {
            NotificationsPermissionsPromptFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            NotificationsPermissionsPromptFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            NotificationsPermissionsPromptFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        /**
         * The survey factory and emitter are obtained fresh from local methods on every injection.
         * This is also true of the onboarding fragments and the location view below.
         */
        private OnboardingBottomSheetFragment injectOnboardingBottomSheetFragment(OnboardingBottomSheetFragment instance) {
            OnboardingBottomSheetFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            OnboardingBottomSheetFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            OnboardingBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            return instance;
        }

        /**
         * The base block comes first, then the survey factory and location utilities. The two
         * onboarding location fragments take the same pair of extra members.
         */
        private OnboardingListingsLocationFragment injectOnboardingListingsLocationFragment(OnboardingListingsLocationFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            OnboardingListingsLocationFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            OnboardingListingsLocationFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) this.provideLocationUtilsProvider.get());
            return instance;
        }

        /**
         * A view with no base injector. The location, analytics, emitter and geocode members are
         * all set directly on it.
         */
        private OnboardingLocationView injectOnboardingLocationView(OnboardingLocationView instance) {
            OnboardingLocationView_MembersInjector.injectLocationUtils(instance, (LocationUtils) this.provideLocationUtilsProvider.get());
            OnboardingLocationView_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            OnboardingLocationView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            OnboardingLocationView_MembersInjector.injectGeocodeHelper(instance, (GeocodeHelper) this.provideGeocodeHelperSuspendProvider.get());
            return instance;
        }

        /**
         * Unlike the location fragments, this one takes a survey event emitter instead of location
         * utilities.
         */
        private OnboardingSrpHomeFragment injectOnboardingSrpHomeFragment(OnboardingSrpHomeFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            OnboardingSrpHomeFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            OnboardingSrpHomeFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
            return instance;
        }

        /**
         * This matches the listings location fragment line for line after the base block, so keep
         * the two in step.
         */
        private OnboardingSrpLocationFragment injectOnboardingSrpLocationFragment(OnboardingSrpLocationFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) this.localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) this.userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) this.provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) this.providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            OnboardingSrpLocationFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            OnboardingSrpLocationFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) this.provideLocationUtilsProvider.get());
            return instance;
        }

        /**
         * The only member is AnimationUtils. If that provider is not assigned, this view fails.
         */
        private OneTapLeadCtaView injectOneTapLeadCtaView(OneTapLeadCtaView instance) {
            OneTapLeadCtaView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) this.provideAnimationUtilsProvider.get());
            return instance;
        }

        /**
         * Three of its members come from local methods. Only the feature-flag manager is read from
         * a provider field.
         */
        private OneTapLeadFragment injectOneTapLeadFragment(OneTapLeadFragment instance) {
            OneTapLeadFragment_MembersInjector.injectEventEmitter(instance, oneTapLeadEventEmitter());
            OneTapLeadFragment_MembersInjector.injectOneTapLeadViewModelFactory(instance, oneTapLeadViewModelFactory());
            OneTapLeadFragment_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
            OneTapLeadFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) this.provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        /**
         * The view-model factory comes from a local method on each injection, while analytics goes
         * through its provider.
         */
        private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
            PasswordResetFragment_MembersInjector.injectViewModelFactory(instance, passwordResetViewModelFactory());
            PasswordResetFragment_MembersInjector.injectAnalytics(instance, (Analytics) this.analyticsProvider.get());
            return instance;
        }

        /**
         * A validator, not a UI class. It needs the validations repository and the API event
         * emitter. Both are cast, so a wrongly typed binding throws here rather than later, when
         * validation runs.
         */
        private PhoneFormInputValidator injectPhoneFormInputValidator(PhoneFormInputValidator instance) {
            PhoneFormInputValidator_MembersInjector.injectValidationsRepository(instance, (ValidationsRepository) this.provideValidationsRepositoryProvider.get());
            PhoneFormInputValidator_MembersInjector.injectApiEventEmitter(instance, (ApiEventEmitter) this.provideApiEventEmitterProvider.get());
            return instance;
        }
    }
}
