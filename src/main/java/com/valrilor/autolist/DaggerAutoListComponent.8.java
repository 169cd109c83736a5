package com.valrilor.autolist;

import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.baseactivities.SplitVdpActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.filters.SearchCategoryFragment;
import com.valrilor.autolist.filters.SearchCategoryFragment_MembersInjector;
import com.valrilor.autolist.filters.SearchFiltersFragment;
import com.valrilor.autolist.filters.SearchFiltersFragment_MembersInjector;
import com.valrilor.autolist.filters.SingleSelectionFilterView;
import com.valrilor.autolist.filters.SingleSelectionFilterView_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment;
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.notifications.PushNotificationManager_MembersInjector;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig;
import com.valrilor.autolist.quickpicks.QuickPicksAnimationConfig;
import com.valrilor.autolist.quickpicks.QuickPicksCardView;
import com.valrilor.autolist.quickpicks.QuickPicksCardView_MembersInjector;
import com.valrilor.autolist.quickpicks.QuickPicksFragment;
import com.valrilor.autolist.quickpicks.QuickPicksFragment_MembersInjector;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.searchalerts.SearchAlertView;
import com.valrilor.autolist.searchalerts.SearchAlertView_MembersInjector;
import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment;
import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment_MembersInjector;
import com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog;
import com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment;
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment_MembersInjector;
import com.valrilor.autolist.vdp.PriceAnalysisFragment;
import com.valrilor.autolist.vdp.PriceAnalysisFragment_MembersInjector;
import com.valrilor.autolist.vdp.SellerInfoFragment;
import com.valrilor.autolist.vdp.SellerInfoFragment_MembersInjector;
import com.valrilor.autolist.vdp.SnapshotFragment;
import com.valrilor.autolist.vdp.SnapshotFragment_MembersInjector;
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsAdapter;
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsAdapter_MembersInjector;
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment;
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment_MembersInjector;
import com.valrilor.autolist.vdp.views.PriceHistoryView;
import com.valrilor.autolist.vdp.views.PriceHistoryView_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import unnamed.CrashlyticsLogger;
import javax.inject.Provider;
import unnamed.PlacesSearchClient;

public abstract class DaggerAutoListComponent {
    /**
     * Fills the fields of objects the framework creates itself (activities, fragments, views,
     * adapters) by calling each class's MembersInjector helpers. Every inject method changes the
     * object it is given and returns that same object, so a caller may use the result or ignore
     * it.
     */
    public static final class AutoListComponentImpl implements AutoListComponent {
        /**
         * Only injectSearchResultsDialogFragment reads the module directly rather than through a
         * provider field, so the module must be set before that method is called.
         */
        private final AutoListDependencyModule autoListDependencyModule;

        /**
         * None of these provider fields is final, and they are read here without null checks. Each
         * one must be assigned before any inject method runs, or the first get() on it throws
         * NullPointerException.
         */
        Provider appLaunchViewModelFactoryProvider;

        Provider analyticsProvider;

        Provider localStorageProvider;

        Provider provideNotificationManagerProvider;

        Provider userManagerProvider;

        Provider provideFirebaseCrashlyticsProvider;

        Provider providesSnackbarUtilsProvider;

        Provider favoritesManagerProvider;

        Provider provideLocationUtilsProvider;

        Provider provideAnimationUtilsProvider;

        Provider leadTrackingBuilderProvider;

        Provider provideFeatureFlagsManagerProvider;

        Provider monthlyPaymentCalculatorProvider;

        Provider provideNotificationPromptManagerProvider;

        Provider vehicleValuationStatusManagerProvider;

        Provider savedSearchesManagerProvider;

        Provider provideQuickPicksAnimationConfigProvider;

        Provider getLastSearchResultUseCaseProvider;

        Provider postLeadAnimationConfigProvider;

        Provider providePlacesClientProvider;

        Provider provideAutoListProvider;

        /**
         * get() results are cast at the point of use. A provider that yields the wrong type
         * therefore fails here with ClassCastException when the fragment is injected, not when the
         * component is built.
         */
        private PlacesAutocompleteContainerFragment injectPlacesAutocompleteContainerFragment(
                PlacesAutocompleteContainerFragment instance) {
            PlacesAutocompleteContainerFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            PlacesAutocompleteContainerFragment_MembersInjector.injectPlacesClient(instance, (PlacesSearchClient) providePlacesClientProvider.get());
            return instance;
        }

        private PostLeadDismissalFragment injectPostLeadDismissalFragment(
                PostLeadDismissalFragment instance) {
            PostLeadDismissalFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            PostLeadDismissalFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            // ConfettiUtil is constructed here rather than taken from a provider, so each injected
            // fragment gets its own instance and none is shared with other screens.
            PostLeadDismissalFragment_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
            PostLeadDismissalFragment_MembersInjector.injectPostLeadAnimationConfig(instance, (PostLeadAnimationConfig) postLeadAnimationConfigProvider.get());
            PostLeadDismissalFragment_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
            return instance;
        }

        private PriceAnalysisFragment injectPriceAnalysisFragment(
                PriceAnalysisFragment instance) {
            PriceAnalysisFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            // vdpViewModelFactory() is called once per injection. The price analysis, seller info,
            // similar listings and snapshot fragments and SplitVdpActivity all use it, so a change
            // to what it returns reaches all five.
            PriceAnalysisFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
            PriceAnalysisFragment_MembersInjector.injectMonthlyPaymentCalculator(instance, (MonthlyPaymentCalculator) monthlyPaymentCalculatorProvider.get());
            PriceAnalysisFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            return instance;
        }

        private PriceHistoryView injectPriceHistoryView(PriceHistoryView instance) {
            PriceHistoryView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            return instance;
        }

        private PushNotificationManager injectPushNotificationManager(
                PushNotificationManager instance) {
            // The provider must yield the application object, because its result is cast to
            // AutoList.
            PushNotificationManager_MembersInjector.injectApp(instance, (AutoList) provideAutoListProvider.get());
            PushNotificationManager_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            PushNotificationManager_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            // A new GlideImageLoader is created per injection, as in injectSellerInfoFragment.
            PushNotificationManager_MembersInjector.injectImageLoader(instance, new GlideImageLoader());
            PushNotificationManager_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            return instance;
        }

        private QuickPicksCardView injectQuickPicksCardView(QuickPicksCardView instance) {
            QuickPicksCardView_MembersInjector.injectQuickPicksAnimationConfig(instance, (QuickPicksAnimationConfig) provideQuickPicksAnimationConfigProvider.get());
            return instance;
        }

        private QuickPicksFragment injectQuickPicksFragment(QuickPicksFragment instance) {
            // quickPicksPresenterFactory() is called on each injection rather than held in a
            // provider field.
            QuickPicksFragment_MembersInjector.injectPresenterFactory(instance, quickPicksPresenterFactory());
            QuickPicksFragment_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
            return instance;
        }

        private SearchAlertView injectSearchAlertView(SearchAlertView instance) {
            SearchAlertView_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            SearchAlertView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        private SearchCategoryFragment injectSearchCategoryFragment(
                SearchCategoryFragment instance) {
            // These seven BaseFragment lines come before the subclass's own fields and repeat
            // unchanged in the search filters and snapshot fragments below. A field added to
            // BaseFragment's injector needs a line in each of these methods.
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            // FeatureFlagsManager is injected here through the base injector, and it is injected
            // again further down through the subclass injector. The two get() calls are separate,
            // so both fields hold one object only if this provider returns the same instance each
            // time.
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SearchCategoryFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            return instance;
        }

        private SearchFiltersFragment injectSearchFiltersFragment(
                SearchFiltersFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // The search filters and makes/models view-model factories are separate calls, so the
            // fragment holds two distinct factory references.
            SearchFiltersFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
            SearchFiltersFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
            SearchFiltersFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            SearchFiltersFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SearchFiltersFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
            return instance;
        }

        private SearchResultsDialogFragment injectSearchResultsDialogFragment(
                SearchResultsDialogFragment instance) {
            // The default view-model factory comes from a static module call on every injection,
            // not from a cached provider.
            SearchResultsDialogFragment_MembersInjector.injectViewModelFactory(instance, AutoListDependencyModule_ProvideDefaultViewModelFactoryFactory.provideDefaultViewModelFactory(autoListDependencyModule));
            SearchResultsDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            return instance;
        }

        private SearchResultsSaveGuestLoginFragment injectSearchResultsSaveGuestLoginFragment(
                SearchResultsSaveGuestLoginFragment instance) {
            // Two different factories are injected, one for vehicle search and one for the survey,
            // and each is built by its own call.
            SearchResultsSaveGuestLoginFragment_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
            SearchResultsSaveGuestLoginFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
            SearchResultsSaveGuestLoginFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SearchResultsSaveGuestLoginFragment_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
            return instance;
        }

        private SearchResultsSavePromptDialog injectSearchResultsSavePromptDialog(
                SearchResultsSavePromptDialog instance) {
            SearchResultsSavePromptDialog_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SearchResultsSavePromptDialog_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
            return instance;
        }

        private SellerInfoFragment injectSellerInfoFragment(SellerInfoFragment instance) {
            SellerInfoFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SellerInfoFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
            // vehicleDisplayUtils() is called per injection here, in the similar listings adapter
            // and in the snapshot fragment.
            SellerInfoFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
            SellerInfoFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
            SellerInfoFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            return instance;
        }

        private SimilarListingsAdapter injectSimilarListingsAdapter(
                SimilarListingsAdapter instance) {
            SimilarListingsAdapter_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
            SimilarListingsAdapter_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            SimilarListingsAdapter_MembersInjector.injectFavoritesManager(instance, (FavoritesManager) favoritesManagerProvider.get());
            SimilarListingsAdapter_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            return instance;
        }

        private SimilarListingsFragment injectSimilarListingsFragment(
                SimilarListingsFragment instance) {
            SimilarListingsFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
            return instance;
        }

        private SingleSelectionFilterView injectSingleSelectionFilterView(
                SingleSelectionFilterView instance) {
            // This view only needs the last-search use case; no base-class fields are injected for
            // it.
            SingleSelectionFilterView_MembersInjector.injectGetLastSearchResultUseCase(instance, (GetLastSearchResultUseCase) getLastSearchResultUseCaseProvider.get());
            return instance;
        }

        private SnapshotFragment injectSnapshotFragment(SnapshotFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
            BaseFragment_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            SnapshotFragment_MembersInjector.injectViewModelFactory(instance, vdpViewModelFactory());
            SnapshotFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
            // This second FeatureFlagsManager goes through SnapshotFragment's own injector after
            // the base one on the line above, and it comes from a separate get().
            SnapshotFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            return instance;
        }

        private SplitVdpActivity injectSplitVdpActivity(SplitVdpActivity instance) {
            // BaseActivity fields are set first, then SplitVdpActivity's own. Storage, analytics
            // and feature flags appear in both groups, and each line makes its own get() call.
            BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            // The value from this provider is cast to PushNotificationManager, so the provider
            // must yield that type.
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
            // userEngagementManager() and quickPicksFragmentFactory() are called on each activity
            // injection rather than read from provider fields.
            BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
            BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            BaseActivity_MembersInjector.injectCrashlytics(instance, (CrashlyticsLogger) provideFirebaseCrashlyticsProvider.get());
            BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
            BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
            BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
            BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // A new OneTapLeadFragmentFactory is created per activity injection, so it is not
            // shared between activities.
            SplitVdpActivity_MembersInjector.injectOneTapLeadFragmentFactory(instance, new OneTapLeadFragmentFactory());
            SplitVdpActivity_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
            SplitVdpActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
            SplitVdpActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
            SplitVdpActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
            // getLeadContactDataUseCase() is called once per activity injection.
            SplitVdpActivity_MembersInjector.injectGetLeadContactDataUseCase(instance, getLeadContactDataUseCase());
            SplitVdpActivity_MembersInjector.injectVdpViewModelFactory(instance, vdpViewModelFactory());
            return instance;
        }
    }
}
