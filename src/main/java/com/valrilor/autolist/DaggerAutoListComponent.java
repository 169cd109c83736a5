package com.valrilor.autolist;

import kotlinx.coroutines.Dispatchers;
import dagger.internal.InstanceFactory;
import com.valrilor.autolist.api.AutoListAuthInterceptor_Factory;
import com.valrilor.autolist.clean.adapter.repositories.search.VehiclesSearchRepository_Factory;
import com.valrilor.autolist.clean.di.CleanAppModule;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideFavoritesEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideIdTokenProviderFactory;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase_Factory;
import com.valrilor.autolist.core.analytics.Analytics_Factory;
import com.valrilor.autolist.core.analytics.AppsFlyerLibWrapper_Factory;
import com.valrilor.autolist.core.analytics.AppsFlyerLogger_Factory;
import com.valrilor.autolist.core.analytics.FacebookLogger_Factory;
import com.valrilor.autolist.core.analytics.SnowplowLogger_Factory;
import com.valrilor.autolist.favorites.repository.FavoritesNetworkRepository_Factory;
import com.valrilor.autolist.grumman.GrummanModule;
import com.valrilor.autolist.mygarage.MyGarageModule;
import com.valrilor.autolist.services.leadposting.LeadPostingModule;
import com.valrilor.autolist.utils.FavoritesManager_Factory;
import com.valrilor.autolist.utils.FirestoreDocumentFetcher_Factory;
import com.valrilor.autolist.utils.GetUserZipUseCase_Factory;
import com.valrilor.autolist.utils.LocalStorage_Factory;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.valrilor.autolist.api.GetMakesModelsUseCase_Factory;
import com.valrilor.autolist.api.VehicleInfoRepository_Factory;
import com.valrilor.autolist.api.VersionCheckRepository_Factory;
import com.valrilor.autolist.api.VersionCheckUseCase_Factory;
import com.valrilor.autolist.auth.AuthRepository_Factory;
import com.valrilor.autolist.auth.CreateAnonymousUserUseCase_Factory;
import com.valrilor.autolist.auth.GetAuthTokenUseCase_Factory;
import com.valrilor.autolist.auth.UserSignInUseCase_Factory;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory_Factory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideAiCoreAppEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideApiEventEmitterFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideVehicleRepositoryFactory;
import com.valrilor.autolist.genai.AiVerdictFlowInterceptorImpl_Factory;
import com.valrilor.autolist.genai.CheckGenerativeModelStatusUseCase_Factory;
import com.valrilor.autolist.genai.GenerativeModelRepository_Factory;
import com.valrilor.autolist.genai.WarmupGenerativeModelUseCase_Factory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideOkhttpFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideUserVehicleInterceptorFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvideUserVehicleRepositoryFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.mygarage.MyGarageModule_ProvidesUserVehiclesApiFactory;
import com.valrilor.autolist.mygarage.api.ClearUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.api.UserVehicleApiStubber_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesLeadTrackingApiFactory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder_Factory;
import com.valrilor.autolist.user.DeleteUserUseCase_Factory;
import com.valrilor.autolist.user.FetchUserUseCase_Factory;
import com.valrilor.autolist.user.UpdateUserUseCase_Factory;
import com.valrilor.autolist.user.UpsertUserSearchUseCase_Factory;
import com.valrilor.autolist.user.UserRepository_Factory;
import com.valrilor.autolist.utils.UserManager_Factory;
import com.valrilor.autolist.utils.auth.GoogleAuthProviderWrapper_Factory;
import com.valrilor.autolist.utils.platform.GooglePlayServicesHelper_Factory;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager_Factory;
import dagger.internal.DelegateFactory;
import com.valrilor.autolist.ads.AdhesionAdStateManager_Factory;
import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.auth.AuthModalActivity_MembersInjector;
import com.valrilor.autolist.baseactivities.BaseActivity_MembersInjector;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideQuickPicksAnimationConfigFactory;
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;
import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter_Factory;
import com.valrilor.autolist.clean.domain.events.SavedSearchEventEmitter_Factory;
import com.valrilor.autolist.comparison.ComparisonPromptProvider_Factory;
import com.valrilor.autolist.comparison.views.AiVerdictCardView;
import com.valrilor.autolist.comparison.views.AiVerdictCardView_MembersInjector;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.fragments.AccountSettingsFragment;
import com.valrilor.autolist.fragments.AccountSettingsFragment_MembersInjector;
import com.valrilor.autolist.fragments.AlertsFragment;
import com.valrilor.autolist.fragments.AlertsFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment_MembersInjector;
import com.valrilor.autolist.grumman.GrummanModule_ProvideGrummanApiFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideGrummanRepositoryFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideOkHttpClientFactory;
import com.valrilor.autolist.grumman.GrummanModule_ProvideRetrofitFactory;
import com.valrilor.autolist.leadform.FirebaseSignInUseCase_Factory;
import com.valrilor.autolist.leadform.LeadFormSubmissionService_Factory;
import com.valrilor.autolist.mygarage.UserVehicleMonitor_Factory;
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase_Factory;
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles;
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig_Factory;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.searchalerts.SavedSearchesManager_Factory;
import com.valrilor.autolist.searchalerts.api.SavedSearchRepository_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostRepository_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostUseCase_Factory;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingEventEmitter_Factory;
import com.valrilor.autolist.services.leadposting.LeadPostingModule_ProvidesLeadPostingApiFactory;
import com.valrilor.autolist.services.leadposting.UserContactDataProvider_Factory;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.InterestRateRepository_Factory;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator_Factory;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.ShortcutUtils_Factory;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.auth.GoogleSignInManager_Factory;
import com.valrilor.autolist.utils.badges.BadgeManager_Factory;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.valrilor.autolist.comparison.CompareTrayFragment;
import com.valrilor.autolist.comparison.CompareTrayFragment_MembersInjector;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.filters.BudgetCalculatorFragment;
import com.valrilor.autolist.filters.BudgetCalculatorFragment_MembersInjector;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseFragment;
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
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView_MembersInjector;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter;
import com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter_MembersInjector;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks_MembersInjector;
import com.valrilor.autolist.utils.GlideImageLoader;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.utils.validations.EmailFormInputValidator;
import com.valrilor.autolist.utils.validations.EmailFormInputValidator_MembersInjector;
import com.valrilor.autolist.utils.validations.ValidationsRepository;
import com.valrilor.autolist.vdp.BasicInfoView;
import com.valrilor.autolist.vdp.BasicInfoView_MembersInjector;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.valrilor.autolist.views.ConnectionErrorView_MembersInjector;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter;
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter_MembersInjector;
import com.valrilor.autolist.baseactivities.SplitVdpActivity_MembersInjector;
import com.valrilor.autolist.favorites.FavoriteListingView;
import com.valrilor.autolist.favorites.FavoriteListingView_MembersInjector;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.filters.ExploreFiltersFragment;
import com.valrilor.autolist.filters.ExploreFiltersFragment_MembersInjector;
import com.valrilor.autolist.filters.FilterDialogFragment;
import com.valrilor.autolist.filters.FilterDialogFragment_MembersInjector;
import com.valrilor.autolist.filters.FilterSectionView;
import com.valrilor.autolist.filters.FilterSectionView_MembersInjector;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.fragments.FavoritesFragment_MembersInjector;
import com.valrilor.autolist.fragments.GeneralInfoFragment;
import com.valrilor.autolist.fragments.GeneralInfoFragment_MembersInjector;
import com.valrilor.autolist.grumman.api.GrummanRepository;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity_MembersInjector;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory;
import com.valrilor.autolist.services.FirebaseMessagingService;
import com.valrilor.autolist.services.FirebaseMessagingService_MembersInjector;
import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService;
import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService_MembersInjector;
import com.valrilor.autolist.settings.FeedbackModalFragment;
import com.valrilor.autolist.settings.FeedbackModalFragment_MembersInjector;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.Grumman_MembersInjector;
import com.valrilor.autolist.utils.filters.FilterPillFragment;
import com.valrilor.autolist.utils.filters.FilterPillFragment_MembersInjector;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.FavoriteIcon_MembersInjector;
import com.valrilor.autolist.views.FeedbackBannerViewV2;
import com.valrilor.autolist.views.FeedbackBannerViewV2_MembersInjector;
import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter;
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.filters.MakeModelFilterView;
import com.valrilor.autolist.filters.MakeModelFilterView_MembersInjector;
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
import com.valrilor.autolist.utils.LocalGitRepo;
import com.valrilor.autolist.utils.LocalGitRepo_MembersInjector;
import com.valrilor.autolist.utils.location.GeocodeHelper;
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
import com.valrilor.autolist.auth.PasswordResetFragment;
import com.valrilor.autolist.auth.PasswordResetFragment_MembersInjector;
import com.valrilor.autolist.filters.MultiMakeModelFragment;
import com.valrilor.autolist.filters.MultiMakeModelFragment_MembersInjector;
import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView;
import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView_MembersInjector;
import com.valrilor.autolist.filters.MultiSelectGridFilterView;
import com.valrilor.autolist.filters.MultiSelectGridFilterView_MembersInjector;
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
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator;
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator_MembersInjector;
import com.valrilor.autolist.views.OnboardingLocationView;
import com.valrilor.autolist.views.OnboardingLocationView_MembersInjector;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.filters.SearchCategoryFragment;
import com.valrilor.autolist.filters.SearchCategoryFragment_MembersInjector;
import com.valrilor.autolist.filters.SearchFiltersFragment;
import com.valrilor.autolist.filters.SearchFiltersFragment_MembersInjector;
import com.valrilor.autolist.filters.SingleSelectionFilterView;
import com.valrilor.autolist.filters.SingleSelectionFilterView_MembersInjector;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment;
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment_MembersInjector;
import com.valrilor.autolist.notifications.PushNotificationManager_MembersInjector;
import com.valrilor.autolist.quickpicks.QuickPicksAnimationConfig;
import com.valrilor.autolist.quickpicks.QuickPicksCardView;
import com.valrilor.autolist.quickpicks.QuickPicksCardView_MembersInjector;
import com.valrilor.autolist.quickpicks.QuickPicksFragment;
import com.valrilor.autolist.quickpicks.QuickPicksFragment_MembersInjector;
import com.valrilor.autolist.searchalerts.SearchAlertView;
import com.valrilor.autolist.searchalerts.SearchAlertView_MembersInjector;
import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment;
import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment_MembersInjector;
import com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog;
import com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog_MembersInjector;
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
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter;
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter_MembersInjector;
import com.valrilor.autolist.fragments.SrpFragment;
import com.valrilor.autolist.fragments.SrpFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment;
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment_MembersInjector;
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
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.searchresults.SrpActivity_MembersInjector;
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog;
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog_MembersInjector;
import com.valrilor.autolist.utils.ShortcutUtils;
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
import com.valrilor.autolist.api.Api;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.Client_MembersInjector;
import com.valrilor.autolist.imco.ImcoActivity;
import com.valrilor.autolist.imco.ImcoActivity_MembersInjector;
import com.valrilor.autolist.imco.ImcoExitDialogFragment;
import com.valrilor.autolist.imco.ImcoExitDialogFragment_MembersInjector;
import com.valrilor.autolist.imco.ImcoFragmentFactory;
import com.valrilor.autolist.imco.ImcoModule;
import com.valrilor.autolist.imco.ImcoModule_ProvideImcoInterceptorFactory;
import com.valrilor.autolist.imco.ImcoModule_ProvideOkhttpFactory;
import com.valrilor.autolist.imco.ImcoModule_ProvidesImcoApiFactory;
import com.valrilor.autolist.imco.ImcoModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.imco.ImcoRepository;
import com.valrilor.autolist.imco.ImcoRepository_Factory;
import com.valrilor.autolist.imco.ImcoSurveyFragment;
import com.valrilor.autolist.imco.ImcoSurveyFragment_MembersInjector;
import com.valrilor.autolist.imco.ImcoViewModelFactory;
import com.valrilor.autolist.imco.GetImcoEvaluationUseCase;
import com.valrilor.autolist.imco.GetImcoQuestionsUseCase;
import com.valrilor.autolist.imco.GetImcoTrimsUseCase;
import com.valrilor.autolist.imco.api.ImcoApiStubber_Factory;
import com.valrilor.autolist.imco.views.ImcoOfferSuccessView;
import com.valrilor.autolist.imco.views.ImcoOfferSuccessView_MembersInjector;
import com.valrilor.autolist.imco.views.ImcoSectionView;
import com.valrilor.autolist.imco.views.ImcoSectionView_MembersInjector;
import com.valrilor.autolist.mygarage.DeleteVehicleConfirmationFragment;
import com.valrilor.autolist.mygarage.DeleteVehicleConfirmationFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyConditionFragment;
import com.valrilor.autolist.onboarding.SurveyConditionFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity;
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyOtherMakesModelsFragment;
import com.valrilor.autolist.onboarding.SurveyOtherMakesModelsFragment_MembersInjector;
import com.valrilor.autolist.api.AutolistOkHttpClientFactory_Factory;
import com.valrilor.autolist.services.workers.PostPurchaseVocWorker;
import com.valrilor.autolist.services.workers.PostPurchaseVocWorker_MembersInjector;
import com.valrilor.autolist.services.workers.WorkerDispatcher;
import com.valrilor.autolist.services.workers.WorkerManager;
import com.valrilor.autolist.services.workers.WorkerManager_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.postpurchase.ClearExpiredPotentialPurchaseVehiclesUseCase;
import com.valrilor.autolist.vehiclevaluation.postpurchase.FeedbackFormFragment;
import com.valrilor.autolist.vehiclevaluation.postpurchase.FeedbackFormFragment_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.postpurchase.GetInactiveVehiclesUseCase;
import com.valrilor.autolist.vehiclevaluation.postpurchase.GetPotentialPurchaseVehicleUseCase;
import com.valrilor.autolist.vehiclevaluation.postpurchase.InactiveVehicleSearchApiStubber_Factory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.InactiveVehiclesFragment;
import com.valrilor.autolist.vehiclevaluation.postpurchase.InactiveVehiclesFragment_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialog;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialogViewModel;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialog_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseModule;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseModule_ProvidesHttpClientFactory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseModule_ProvidesInactiveVehicleApiFactory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseModule_ProvidesRetrofitFactory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseRepository;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseRepository_Factory;
import com.valrilor.autolist.vehiclevaluation.postpurchase.VehicleSelectConfirmationDialog;
import com.valrilor.autolist.vehiclevaluation.postpurchase.VehicleSelectConfirmationDialog_MembersInjector;
import com.google.firebase.auth.FirebaseAuth;
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet;
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet_MembersInjector;
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView;
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView_MembersInjector;
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment;
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment_MembersInjector;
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
import com.valrilor.autolist.onboarding.SurveyVOCFragment;
import com.valrilor.autolist.onboarding.SurveyVOCFragment_MembersInjector;
import com.valrilor.autolist.onboarding.SurveyYearFragment;
import com.valrilor.autolist.onboarding.SurveyYearFragment_MembersInjector;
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
import com.valrilor.autolist.vehiclevaluation.VehicleValuation_MembersInjector;
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment;
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment_MembersInjector;
import com.valrilor.autolist.views.VdpBadgeContainer;
import com.valrilor.autolist.views.VdpBadgeContainer_MembersInjector;
import com.valrilor.autolist.views.VehicleListingView;
import com.valrilor.autolist.views.VehicleListingView_MembersInjector;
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
import com.valrilor.autolist.clean.adapter.common.AndroidLocationDistanceCalculator;
import com.valrilor.autolist.clean.adapter.repositories.LocalStorageRecentSearchRepository;
import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;
import com.valrilor.autolist.clean.adapter.repositories.vehicles.VehicleRepository;
import com.valrilor.autolist.clean.adapter.ui.settings.CcpaOptOutViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideCreateFavoriteFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideDistanceCalculatorFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideFavoritesRepositoryFactory;
import com.valrilor.autolist.clean.domain.common.CreateFavorite;
import com.valrilor.autolist.clean.domain.common.FavoritesRepository;
import com.valrilor.autolist.clean.domain.common.LocationDistanceCalculator;
import com.valrilor.autolist.clean.domain.common.LocationTextGenerator;
import com.valrilor.autolist.clean.domain.events.AiCoreAppEventEmitter;
import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter;
import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter;
import com.valrilor.autolist.clean.domain.search.GetSearchResultV2UseCase;
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.comparison.ComparisonPromptProvider;
import com.valrilor.autolist.comparison.ComparisonResponseLogger;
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
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity_MembersInjector;
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase;
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter;
import com.valrilor.autolist.onetapcontact.OneTapLeadViewModelFactory;
import com.valrilor.autolist.quickpicks.QuickPicksEventEmitter;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.quickpicks.repository.FetchQuickPicksUseCase;
import com.valrilor.autolist.activities.QuickPicksActivity;
import com.valrilor.autolist.clean.adapter.repositories.HttpQuickPicksRepository;
import com.valrilor.autolist.clean.adapter.repositories.ManagedLeadsRepository;
import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient;
import com.valrilor.autolist.clean.config.CoreHttpConfig;
import com.valrilor.autolist.clean.domain.events.ImpressionEventEmitter;
import com.valrilor.autolist.clean.domain.events.LeadEventEmitter;
import com.valrilor.autolist.clean.domain.events.LeadEventEmitter_Factory;
import com.valrilor.autolist.clean.domain.leads.QuickPicksSubmitLead;
import com.valrilor.autolist.clean.domain.quick_picks.FetchQuickPicks;
import okhttp3.OkHttpClient;
import com.valrilor.autolist.services.leadposting.LeadPosterFactory;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentViewModelFactory;
import com.valrilor.autolist.utils.InterestRateRepository;
import com.valrilor.autolist.utils.auth.GoogleSignInManager;
import com.valrilor.autolist.utils.badges.BadgeManager;
import com.valrilor.autolist.vdp.FetchVehicleUseCase;
import com.valrilor.autolist.vdp.faq.FetchFaqItemsUseCase;
import com.valrilor.autolist.vdp.faq.api.FaqApi;
import com.valrilor.autolist.vdp.faq.api.FaqRepository;
import com.valrilor.autolist.vdp.similarlistings.FetchSimilarVehiclesUseCase;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView_MembersInjector;
import com.google.gson.Gson;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import com.valrilor.autolist.adapters.vehiclelist.VehicleListingEventEmitter;
import com.valrilor.autolist.ads.AdhesionAdStateManager;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideRecentSearchRepositoryFactory;
import com.valrilor.autolist.clean.di.CleanAppModule_ProvideSurveyEventEmitterFactory;
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository;
import com.valrilor.autolist.clean.domain.common.RegionalCalculator;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.clean.domain.search.SearchResultCountUseCase;
import com.valrilor.autolist.clean.domain.search.VehiclesSearchUseCase;
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory;
import com.valrilor.autolist.fragments.factories.SrpFragmentFactory;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.UpdateUserVehicleUseCase;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleSimilarListingsViewModelFactory;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewModelFactory;
import com.valrilor.autolist.onboarding.SurveyViewModelFactory;
import com.valrilor.autolist.quickpicks.QuickPicksPresenter;
import com.valrilor.autolist.quickpicks.repository.QuickPicksApi;
import com.valrilor.autolist.quickpicks.repository.QuickPicksRepository;
import com.valrilor.autolist.services.leadposting.TrackDealerLeadUseCase;
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase;
import com.valrilor.autolist.services.leadposting.UserContactDataProvider;
import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi;
import com.valrilor.autolist.utils.SeoUrlParser;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.vdp.VdpViewModel;
import com.valrilor.autolist.vdp.faq.SendFaqItemFeedbackUseCase;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;
import com.valrilor.autolist.activities.VoiceSearchActivity;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModelFactory;
import com.valrilor.autolist.clean.domain.events.ImageGalleryEventEmitter;
import com.valrilor.autolist.clean.domain.events.SearchFiltersEventEmitter;
import com.valrilor.autolist.filters.FilterDialogFragmentV2;
import com.valrilor.autolist.filters.SearchFiltersFragmentV2;
import com.valrilor.autolist.fragments.dialogs.AuthFormDialogFragment;
import com.valrilor.autolist.fragments.dialogs.LocationServicesDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment;
import com.valrilor.autolist.fragments.factories.SearchFiltersFragmentFactory;
import com.valrilor.autolist.guidedsearch.GuidedSearchFuelTypeFragment;
import com.valrilor.autolist.leadform.FirebaseSignInUseCase;
import com.valrilor.autolist.leadform.LeadForm;
import com.valrilor.autolist.leadform.LeadFormActivity;
import com.valrilor.autolist.leadform.LeadFormFragment;
import com.valrilor.autolist.searchresults.SearchFiltersActivity;
import com.valrilor.autolist.activities.SsrpActivity;
import com.valrilor.autolist.activities.SsrpActivity_MembersInjector;
import com.valrilor.autolist.fragments.BaseFiltersFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseSearchFragment;
import com.valrilor.autolist.fragments.BaseSearchFragment_LocationServicesDialogFragment_MembersInjector;
import com.valrilor.autolist.fragments.BaseSearchFragment_MembersInjector;
import com.valrilor.autolist.fragments.SearchFragment;
import com.valrilor.autolist.fragments.SearchFragment_MembersInjector;
import com.valrilor.autolist.searchresults.SingleProviderSrpActivity;
import com.valrilor.autolist.utils.ModelOptionsManager;
import com.valrilor.autolist.utils.validations.EmailValidator;
import com.valrilor.autolist.utils.validations.NonEmptyCurrencyValidator;
import com.valrilor.autolist.utils.validations.NonEmptyTextValidator;
import com.valrilor.autolist.utils.validations.PhoneValidator;
import com.valrilor.autolist.utils.validations.ZipValidator;
import com.valrilor.autolist.vdp.DealerSiteActivity;
import com.valrilor.autolist.vdp.VdpDetailsView;
import com.valrilor.autolist.vdp.imagegallery.ImageCarouselFragmentFactory;
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryFragment;
import com.valrilor.autolist.vdp.imagegallery.VehicleImageActivity;
import com.valrilor.autolist.vdp.imagegallery.VehicleImageViewModelFactory;
import com.valrilor.autolist.views.BadgesView;
import com.valrilor.autolist.views.BadgesViewRefreshed;
import com.valrilor.autolist.views.BodyStylesLayout;
import com.valrilor.autolist.views.CurrencyFieldLayout;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.HotCarBannerView;
import com.valrilor.autolist.views.NameFieldLayout;
import com.valrilor.autolist.views.PhoneFieldLayout;
import com.valrilor.autolist.views.PopularMakesLayout;
import com.valrilor.autolist.views.RecentSearchView;
import com.valrilor.autolist.views.RecentSearchView_MembersInjector;
import com.valrilor.autolist.views.SavedSearchView;
import com.valrilor.autolist.views.SmartAlertView;
import com.valrilor.autolist.views.TextFieldLayout;
import com.valrilor.autolist.views.VdpFinancingSectionView;
import com.valrilor.autolist.views.VehicleContactView;
import com.valrilor.autolist.views.VehicleDetailsRow;
import com.valrilor.autolist.views.ZipFieldLayout;
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView;
import com.valrilor.autolist.views.surveyviews.SurveyYesNoView;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEmailEstimateContentView;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEstimateContentView;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyListimateContentView;
import com.valrilor.autolist.activities.VoiceSearchActivity_MembersInjector;
import com.valrilor.autolist.filters.FilterDialogFragmentV2_MembersInjector;
import com.valrilor.autolist.filters.SearchFiltersFragmentV2_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.AuthFormDialogFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.AuthLoginFragment;
import com.valrilor.autolist.fragments.dialogs.AuthLoginFragment_MembersInjector;
import com.valrilor.autolist.services.FirebaseInstanceIdService;
import com.valrilor.autolist.services.FirebaseInstanceIdService_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.LocationServicesDialogFragment_MembersInjector;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment_MembersInjector;
import com.valrilor.autolist.guidedsearch.GuidedSearchFuelTypeFragment_MembersInjector;
import com.valrilor.autolist.leadform.LeadFormActivity_MembersInjector;
import com.valrilor.autolist.leadform.LeadFormFragment_MembersInjector;
import com.valrilor.autolist.leadform.LeadForm_MembersInjector;
import com.valrilor.autolist.searchresults.SearchFiltersActivity_MembersInjector;
import com.valrilor.autolist.searchresults.SingleProviderSrpActivity_MembersInjector;
import com.valrilor.autolist.utils.ModelOptionsManager_MembersInjector;
import com.valrilor.autolist.utils.validations.EmailValidator_MembersInjector;
import com.valrilor.autolist.utils.validations.PhoneValidator_MembersInjector;
import com.valrilor.autolist.vdp.DealerSiteActivity_MembersInjector;
import com.valrilor.autolist.vdp.VdpDetailsView_MembersInjector;
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryFragment_MembersInjector;
import com.valrilor.autolist.vdp.imagegallery.VehicleImageActivity_MembersInjector;
import com.valrilor.autolist.views.BadgesViewRefreshed_MembersInjector;
import com.valrilor.autolist.views.BadgesView_MembersInjector;
import com.valrilor.autolist.views.BodyStylesLayout_MembersInjector;
import com.valrilor.autolist.views.CurrencyFieldLayout_MembersInjector;
import com.valrilor.autolist.views.FormEditView_MembersInjector;
import com.valrilor.autolist.views.HotCarBannerView_MembersInjector;
import com.valrilor.autolist.views.NameFieldLayout_MembersInjector;
import com.valrilor.autolist.views.PhoneFieldLayout_MembersInjector;
import com.valrilor.autolist.views.PopularMakesLayout_MembersInjector;
import com.valrilor.autolist.views.SavedSearchView_MembersInjector;
import com.valrilor.autolist.views.SmartAlertView_MembersInjector;
import com.valrilor.autolist.views.TextFieldLayout_MembersInjector;
import com.valrilor.autolist.views.VdpFinancingSectionView_MembersInjector;
import com.valrilor.autolist.views.VehicleContactView_MembersInjector;
import com.valrilor.autolist.views.VehicleDetailsRow_MembersInjector;
import com.valrilor.autolist.views.ZipFieldLayout_MembersInjector;
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView_MembersInjector;
import com.valrilor.autolist.views.surveyviews.SurveyYesNoView_MembersInjector;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEmailEstimateContentView_MembersInjector;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEstimateContentView_MembersInjector;
import com.valrilor.autolist.views.surveyviews.welcome.SurveyListimateContentView_MembersInjector;

/**
 * Components are obtained through builder(), never by instantiating this class. The component
 * built is an AutoListComponentImpl, which callers may also hold as a DaggerAutoListComponent.
 */
public abstract class DaggerAutoListComponent implements AutoListComponent {

  /**
   * Creates a builder for the {@link AutoListComponent}.
   *
   * @return a new {@link Builder}
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This collects optional module instances before a component is built. Setting a module is
   * optional; build() fills any gaps.
   */
  public static final class Builder {
    private AutoListDependencyModule autoListDependencyModule;

    private AutoListNetworkingModule autoListNetworkingModule;

    private CleanAppModule cleanAppModule;

    private GrummanModule grummanModule;

    private LeadPostingModule leadPostingModule;

    private MyGarageModule myGarageModule;

    /**
     * This is private, so a builder is only obtained through DaggerAutoListComponent.builder().
     */
    private Builder() {
    }

    public Builder autoListDependencyModule(AutoListDependencyModule autoListDependencyModule) {
      // Calling getClass() on a null argument throws NullPointerException. A null module is
      // rejected here rather than being silently replaced by a default in build().
      autoListDependencyModule.getClass();
      this.autoListDependencyModule = autoListDependencyModule;
      return this;
    }

    public Builder autoListNetworkingModule(AutoListNetworkingModule autoListNetworkingModule) {
      // Rejects null the same way as the dependency module setter.
      autoListNetworkingModule.getClass();
      this.autoListNetworkingModule = autoListNetworkingModule;
      return this;
    }

    /**
     * Any module not supplied is created here with its no-argument constructor. The instances stay
     * in the builder's fields, so calling build() again reuses the same module objects for the
     * next component.
     */
    public AutoListComponent build() {
      if (autoListDependencyModule == null) {
        this.autoListDependencyModule = new AutoListDependencyModule();
      }
      if (autoListNetworkingModule == null) {
        this.autoListNetworkingModule = new AutoListNetworkingModule();
      }
      if (cleanAppModule == null) {
        this.cleanAppModule = new CleanAppModule();
      }
      if (leadPostingModule == null) {
        this.leadPostingModule = new LeadPostingModule();
      }
      if (myGarageModule == null) {
        this.myGarageModule = new MyGarageModule();
      }
      if (grummanModule == null) {
        this.grummanModule = new GrummanModule();
      }
      // The argument order must match the AutoListComponentImpl constructor's parameters. Both
      // networking and clean-app modules share no type with their neighbours, but a mismatch among
      // the others would not compile.
      return new AutoListComponentImpl(autoListDependencyModule, autoListNetworkingModule, cleanAppModule,
          leadPostingModule, myGarageModule, grummanModule);
    }
  }

  /**
   * Every provider field must be assigned before any factory that takes it is created. A factory
   * receives the field's value at that moment, so reordering assignments would hand it null. This
   * holds both within and across the initialize methods.
   */
  public static final class AutoListComponentImpl extends DaggerAutoListComponent {
    private final AutoListComponentImpl autoListComponentImpl = this;
    /**
     * Only injectSearchResultsDialogFragment reads the module directly rather than through a
     * provider field, so the module must be set before that method is called.
     */
    /**
     * The two modules are fixed for the component's lifetime and are passed to the static
     * module factories below rather than stored in any provider.
     */
    /**
     * The module fields are final, so the constructor must assign them. They are passed as the
     * receiver to the static module provide methods used above.
     */
    private final AutoListDependencyModule autoListDependencyModule;
    private final CleanAppModule cleanAppModule;

    /**
     * Only the dependency and clean-app modules are kept as fields. The other modules are
     * reachable afterwards only through the providers built from them in the initialize methods.
     */
    public AutoListComponentImpl(AutoListDependencyModule autoListDependencyModule,
        AutoListNetworkingModule autoListNetworkingModule, CleanAppModule cleanAppModule,
        LeadPostingModule leadPostingModule, MyGarageModule myGarageModule, GrummanModule grummanModule) {
      this.autoListDependencyModule = autoListDependencyModule;
      this.cleanAppModule = cleanAppModule;
      // These run strictly in sequence because later ones read fields set by earlier ones. For
      // example, initialize2 passes localStorageProvider, provideAutoListProvider and
      // provideRetrofitProvider, which are all assigned in initialize.
      initialize(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize2(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize3(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize4(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize5(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize6(autoListDependencyModule, autoListNetworkingModule, cleanAppModule, leadPostingModule, myGarageModule, grummanModule);
      initialize7(new ImcoModule(), new PostPurchaseModule());
    }

    /**
     * These fields are non-final and start null. They are valid only after the constructor has run
     * every initialize method.
     */
    Provider adhesionAdStateManagerProvider;
    Provider aiVerdictFlowInterceptorImplProvider;
    /**
     * Every get() result is cast at the call site. A Provider that yields the wrong type fails with
     * ClassCastException only when an instance is injected, not when the field is assigned.
     */
    /**
     * Providers are untyped, so each get() result is cast where it is used. A provider bound to
     * the wrong type fails with ClassCastException only when the first target that uses it is
     * injected, not when the component is built.
     */
    /**
     * These provider fields are package-private and not final. Each one must be assigned
     * before any inject method that reads it runs. If a field is still null, the get() call on
     * it throws NullPointerException partway through injection, and the target is left half
     * filled.
     */
    /**
     * Each provider field must be assigned before any inject method runs; an unassigned one
     * throws NullPointerException at its first get(). The casts at each get() throw
     * ClassCastException if a provider yields an object of another type, while a null result
     * passes through the cast unchanged.
     */
    /**
     * Every read from these providers is cast to the type the receiving injector expects. A
     * provider that yields the wrong type fails only at that cast, as a ClassCastException while
     * the instance is being injected.
     */
    /**
     * These provider fields are not final and nothing shown assigns them. Every one must be
     * set before any accessor or inject method runs, or the get() call on it throws a
     * NullPointerException. The object each get() returns must match the cast at its call
     * site, or a ClassCastException surfaces only when that accessor is first used.
     */
    Provider analyticsProvider;
    /**
     * None of these provider fields is final, and they are read here without null checks. Each
     * one must be assigned before any inject method runs, or the first get() on it throws
     * NullPointerException.
     */
    Provider appLaunchViewModelFactoryProvider;
    Provider appsFlyerLibWrapperProvider;
    Provider appsFlyerLoggerProvider;
    Provider authRepositoryProvider;
    Provider autoListAuthInterceptorProvider;
    Provider badgeManagerProvider;
    Provider checkGenerativeModelStatusUseCaseProvider;
    Provider clearUserVehiclesUseCaseProvider;
    Provider comparisonPromptProvider;
    Provider createAnonymousUserUseCaseProvider;
    Provider ctaTrayEventEmitterProvider;
    Provider deleteUserUseCaseProvider;
    Provider facebookLoggerProvider;
    Provider favoritesManagerProvider;
    Provider favoritesNetworkRepositoryProvider;
    Provider fetchUserUseCaseProvider;
    Provider firebaseSignInUseCaseProvider;
    Provider firestoreDocumentFetcherProvider;
    Provider generativeModelRepositoryProvider;
    Provider getAuthTokenUseCaseProvider;
    Provider getLastSearchResultUseCaseProvider;
    Provider getMakesModelsUseCaseProvider;
    Provider getUserVehiclesUseCaseProvider;
    Provider getUserZipUseCaseProvider;
    Provider googlePlayServicesHelperProvider;
    Provider googleSignInManagerProvider;
    Provider interestRateRepositoryProvider;
    Provider leadFormSubmissionServiceProvider;
    Provider leadPostRepositoryProvider;
    Provider leadPostUseCaseProvider;
    Provider leadPosterFactoryProvider;
    Provider leadPostingEventEmitterProvider;
    Provider leadTrackingBuilderProvider;
    Provider localStorageProvider;
    Provider monthlyPaymentCalculatorProvider;
    Provider postLeadAnimationConfigProvider;
    Provider provideAiCoreAppEventEmitterProvider;
    Provider provideAiVerdictFlowInterceptorProvider;
    Provider provideAlTrackerLoggerProvider;
    /**
     * Every binding below is read with get() only when an inject method runs, not when this class
     * is created. A field still null at that point makes get() throw NullPointerException. get()
     * is untyped, so each call site casts the result. A provider bound to the wrong type fails
     * with ClassCastException at injection time, not earlier.
     */
    Provider provideAnimationUtilsProvider;
    Provider provideApiEndpointsProvider;
    Provider provideApiEventEmitterProvider;
    Provider provideApplicationScopeProvider;
    Provider provideAppsFlyerInstanceProvider;
    Provider provideAuthApiProvider;
    Provider provideAuthManagerProvider;
    Provider provideAuthTokenApiProvider;
    Provider provideAuthTokenRetrofitProvider;
    Provider provideAutoListProvider;
    Provider provideContextProvider;
    Provider provideEventsLoggerProvider;
    Provider provideFacebookEventLoggerProvider;
    Provider provideFaqApiProvider;
    Provider provideFavoritesApiProvider;
    Provider provideFavoritesEventEmitterProvider;
    Provider provideFeatureFlagsManagerProvider;
    Provider provideFeedbackApiProvider;
    Provider provideFirebaseAnalyticsProvider;
    Provider provideFirebaseAuthProvider;
    Provider provideFirebaseCrashlyticsProvider;
    Provider provideFirebaseFirestoreProvider;
    Provider provideFirebaseLoggerProvider;
    Provider provideGeocodeHelperSuspendProvider;
    Provider provideGoogleMapsApiProvider;
    Provider provideGrummanApiProvider;
    Provider provideGrummanProvider;
    Provider provideGrummanRepositoryProvider;
    Provider provideGsonProvider;
    Provider provideIdTokenProvider;
    Provider provideKinesisRecorderProvider;
    Provider provideLeadEventStreamNameProvider;
    Provider provideLeadRetryConfigProvider;
    Provider provideListingsApiProvider;
    Provider provideLocalGitRepoProvider;
    /**
     * Only injectSurveyLocationFragment reads this provider.
     */
    Provider provideLocationUtilsProvider;
    Provider provideMapsRetrofitBuilderProvider;
    Provider provideMigrationManagerProvider;
    Provider provideNotificationManagerProvider;
    Provider provideNotificationPromptManagerProvider;
    Provider provideOkHttpClientProvider;
    Provider provideOkhttpClientProvider;
    Provider provideOkhttpProvider;
    Provider provideOkhttpProvider2;
    Provider provideOptimizelyProvider;
    Provider providePlacesClientProvider;
    Provider provideQuickPicksAnimationConfigProvider;
    Provider provideQuickPicksApiProvider;
    Provider provideRemoteConfigProvider;
    Provider provideRetrofitBuilderProvider;
    Provider provideRetrofitProvider;
    /**
     * This is separate from provideRetrofitProvider and providesRetrofitProvider. It is built in
     * initialize6 from the Grumman OkHttp client and only feeds the Grumman API. Keep the three
     * apart when wiring a new API.
     */
    Provider provideRetrofitProvider2;
    Provider provideSavedSearchApiProvider;
    Provider provideSearchApiEndpointsProvider;
    Provider provideSearchRepositoryProvider;
    Provider provideSharedPrefsProvider;
    Provider provideSystemClockProvider;
    Provider provideUserApiProvider;
    Provider provideUserVehicleInterceptorProvider;
    Provider provideUserVehicleRepositoryProvider;
    Provider provideValidationsRepositoryProvider;
    Provider provideVehicleRepositoryProvider;
    Provider provideVehiclesApiEndpointsProvider;
    /**
     * None of the provider fields below is final or assigned here, so each must be set before any
     * factory or inject method runs. A field that is still null makes its first get() throw
     * NullPointerException.
     */
    Provider providesCoroutineIODispatcher$appProvider;
    Provider providesGenerativeModelProvider;
    Provider providesIOCoroutineContextProvider;
    Provider providesLeadPostingApiProvider;
    Provider providesLeadTrackingApiProvider;
    Provider providesRetrofitProvider;
    Provider providesRetrofitProvider2;
    Provider providesRetrofitProvider3;
    Provider providesSnackbarUtilsProvider;
    Provider providesTrackerProvider;
    Provider providesUserVehiclesApiProvider;
    Provider refreshUserVehiclesUseCaseProvider;
    Provider savedSearchEventEmitterProvider;
    Provider savedSearchRepositoryProvider;
    Provider savedSearchesManagerProvider;
    Provider shortcutUtilsProvider;
    Provider snowplowLoggerProvider;
    Provider updateUserUseCaseProvider;
    Provider upsertUserSearchUseCaseProvider;
    Provider userContactDataProvider;
    // Delayed due to a potential circular dependency.
    /**
     * All eight providers must be assigned before any inject method runs. Calling get() on a null
     * field throws NullPointerException partway through, so the members set before that call stay
     * set and the fragment is left half-injected.
     */
    Provider userManagerProvider;
    Provider userRepositoryProvider;
    Provider userSignInUseCaseProvider;
    Provider userVehicleApiStubberProvider;
    Provider userVehicleMonitorProvider;
    Provider vehicleInfoRepositoryProvider;
    Provider vehicleValuationStatusManagerProvider;
    Provider vehiclesSearchRepositoryProvider;
    Provider versionCheckRepositoryProvider;
    Provider versionCheckUseCaseProvider;
    Provider warmupGenerativeModelUseCaseProvider;

    /**
     * This sets up the first group of providers, from the application object through storage,
     * networking and search to the Snowplow logger. Everything later depends on this group.
     */
    private void initialize(final AutoListDependencyModule autoListDependencyModule,
        final AutoListNetworkingModule autoListNetworkingModule, final CleanAppModule cleanAppModule,
        final LeadPostingModule leadPostingModule, final MyGarageModule myGarageModule, final GrummanModule grummanModule) {
      this.provideAutoListProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAutoListFactory.create(autoListDependencyModule));
      // Shared preferences are derived from the application provider, and local storage from
      // shared preferences. This chain must therefore stay in this order.
      this.provideSharedPrefsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideSharedPrefsFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(provideSharedPrefsProvider));
      // This is assigned without DoubleCheck.provider, unlike most neighbours. Keep that
      // distinction when moving or copying a binding, since it is the only per-binding difference
      // in how these providers are set up.
      this.provideFacebookEventLoggerProvider = AutoListDependencyModule_ProvideFacebookEventLoggerFactory.create(autoListDependencyModule, provideAutoListProvider);
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseCrashlyticsFactory.create(autoListDependencyModule));
      this.facebookLoggerProvider = FacebookLogger_Factory.create(provideFacebookEventLoggerProvider, provideFirebaseCrashlyticsProvider);
      this.provideFirebaseAnalyticsProvider = AutoListDependencyModule_ProvideFirebaseAnalyticsFactory.create(autoListDependencyModule, provideAutoListProvider);
      this.provideFirebaseLoggerProvider = AutoListDependencyModule_ProvideFirebaseLoggerFactory.create(autoListDependencyModule, provideFirebaseAnalyticsProvider);
      this.provideGsonProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideGsonFactory.create(autoListNetworkingModule));
      // The Retrofit builder takes local storage and Gson. Both must already be assigned above.
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideRetrofitBuilderFactory.create(autoListNetworkingModule, localStorageProvider, provideGsonProvider));
      this.provideOkhttpClientProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideOkhttpClientFactory.create(autoListNetworkingModule, localStorageProvider));
      // This needs both the builder and the client assigned just above. The search API endpoints
      // and listings API are created from it.
      this.provideRetrofitProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideRetrofitFactory.create(autoListNetworkingModule, provideRetrofitBuilderProvider, provideOkhttpClientProvider));
      this.provideSearchApiEndpointsProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideSearchApiEndpointsFactory.create(autoListNetworkingModule, provideRetrofitProvider));
      this.providesCoroutineIODispatcher$appProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesCoroutineIODispatcher$appFactory.create(autoListDependencyModule));
      this.provideSystemClockProvider = AutoListDependencyModule_ProvideSystemClockFactory.create(autoListDependencyModule);
      // This needs search endpoints, local storage, the IO dispatcher and the clock, all assigned
      // just above. It is then passed to the search repository binding.
      this.vehiclesSearchRepositoryProvider = VehiclesSearchRepository_Factory.create(provideSearchApiEndpointsProvider, localStorageProvider, providesCoroutineIODispatcher$appProvider, provideSystemClockProvider);
      this.provideSearchRepositoryProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideSearchRepositoryFactory.create(autoListDependencyModule, vehiclesSearchRepositoryProvider));
      this.getLastSearchResultUseCaseProvider = DoubleCheck.provider(GetLastSearchResultUseCase_Factory.create(provideSearchRepositoryProvider));
      this.provideLocationUtilsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideLocationUtilsFactory.create(autoListDependencyModule));
      this.provideContextProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideContextFactory.create(autoListDependencyModule, provideAutoListProvider));
      // Maps Retrofit reuses provideOkhttpClientProvider, the same client as the main Retrofit,
      // rather than the one with the auth interceptor.
      this.provideMapsRetrofitBuilderProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideMapsRetrofitBuilderFactory.create(autoListNetworkingModule, provideOkhttpClientProvider, provideGsonProvider));
      this.provideGoogleMapsApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideGoogleMapsApiFactory.create(autoListNetworkingModule, provideMapsRetrofitBuilderProvider));
      this.provideGeocodeHelperSuspendProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideGeocodeHelperSuspendFactory.create(autoListDependencyModule, provideContextProvider, provideGoogleMapsApiProvider));
      // The zip lookup combines stored data, location utilities and the geocode helper. All three
      // must precede it.
      this.getUserZipUseCaseProvider = GetUserZipUseCase_Factory.create(localStorageProvider, provideLocationUtilsProvider, provideGeocodeHelperSuspendProvider);
      // Snowplow needs the last search result and the user zip use case, so it comes last in this
      // group.
      this.snowplowLoggerProvider = DoubleCheck.provider(SnowplowLogger_Factory.create(localStorageProvider, getLastSearchResultUseCaseProvider, getUserZipUseCaseProvider));
    }

    /**
     * This continues the chain from initialize and depends on many of the fields it set. It must
     * run after initialize.
     */
    private void initialize2(final AutoListDependencyModule autoListDependencyModule,
        final AutoListNetworkingModule autoListNetworkingModule, final CleanAppModule cleanAppModule,
        final LeadPostingModule leadPostingModule, final MyGarageModule myGarageModule, final GrummanModule grummanModule) {
      this.provideAppsFlyerInstanceProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAppsFlyerInstanceFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.appsFlyerLibWrapperProvider = AppsFlyerLibWrapper_Factory.create(provideAppsFlyerInstanceProvider);
      // AppsFlyer logging takes the wrapper above, the application provider and Crashlytics from
      // initialize.
      this.appsFlyerLoggerProvider = AppsFlyerLogger_Factory.create(appsFlyerLibWrapperProvider, provideAutoListProvider, provideFirebaseCrashlyticsProvider);
      this.provideKinesisRecorderProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideKinesisRecorderFactory.create(autoListDependencyModule, provideAutoListProvider, provideFirebaseCrashlyticsProvider));
      this.provideFirebaseFirestoreProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseFirestoreFactory.create(autoListDependencyModule));
      this.firestoreDocumentFetcherProvider = DoubleCheck.provider(FirestoreDocumentFetcher_Factory.create(provideFirebaseFirestoreProvider));
      this.provideRemoteConfigProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideRemoteConfigFactory.create(autoListDependencyModule));
      this.provideOptimizelyProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideOptimizelyFactory.create(autoListDependencyModule, provideAutoListProvider));
      // This must precede provideEventsLoggerProvider and provideAlTrackerLoggerProvider, which
      // both take it.
      this.provideFeatureFlagsManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFeatureFlagsManagerFactory.create(autoListDependencyModule, firestoreDocumentFetcherProvider, localStorageProvider, provideFirebaseCrashlyticsProvider, provideRemoteConfigProvider, provideOptimizelyProvider));
      this.provideEventsLoggerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideEventsLoggerFactory.create(autoListDependencyModule, localStorageProvider, provideKinesisRecorderProvider, provideFeatureFlagsManagerProvider));
      this.providesTrackerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesTrackerFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.provideAlTrackerLoggerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAlTrackerLoggerFactory.create(autoListDependencyModule, providesTrackerProvider, localStorageProvider, provideFeatureFlagsManagerProvider));
      // Analytics takes seven logger providers, so all must already be assigned. Facebook,
      // Firebase and Snowplow come from initialize; AppsFlyer, events and the tracker logger come
      // from earlier in this method.
      this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(localStorageProvider, facebookLoggerProvider, provideFirebaseLoggerProvider, snowplowLoggerProvider, appsFlyerLoggerProvider, provideEventsLoggerProvider, provideAlTrackerLoggerProvider));
      this.provideIdTokenProvider = CleanAppModule_ProvideIdTokenProviderFactory.create(cleanAppModule);
      // The auth interceptor is built from the ID token provider, which comes from the clean-app
      // module.
      this.autoListAuthInterceptorProvider = AutoListAuthInterceptor_Factory.create(provideIdTokenProvider);
      // This client is the one built from the auth interceptor, and only providesRetrofitProvider
      // uses it. provideOkhttpClientProvider is a separate client built from local storage alone.
      this.provideOkhttpProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideOkhttpFactory.create(autoListNetworkingModule, autoListAuthInterceptorProvider, localStorageProvider));
      // This Retrofit combines the shared builder with the interceptor client above and the
      // application provider.
      this.providesRetrofitProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvidesRetrofitFactory.create(autoListNetworkingModule, provideRetrofitBuilderProvider, provideOkhttpProvider, provideAutoListProvider));
      this.provideFavoritesApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideFavoritesApiFactory.create(autoListNetworkingModule, providesRetrofitProvider));
      // Listings go through provideRetrofitProvider, not providesRetrofitProvider, so they use the
      // client without the auth interceptor. Favorites use the other client.
      this.provideListingsApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideListingsApiFactory.create(autoListNetworkingModule, provideRetrofitProvider));
      // This combines calls over both clients: the favorites API uses the auth interceptor client
      // and the listings API uses the plain one. Both share the IO dispatcher set in initialize.
      this.favoritesNetworkRepositoryProvider = FavoritesNetworkRepository_Factory.create(provideFavoritesApiProvider, provideListingsApiProvider, providesCoroutineIODispatcher$appProvider);
      // This must follow analyticsProvider, which it receives. favoritesManagerProvider below
      // needs both this and analyticsProvider.
      this.provideFavoritesEventEmitterProvider = DoubleCheck.provider(CleanAppModule_ProvideFavoritesEventEmitterFactory.create(cleanAppModule, analyticsProvider));
      this.provideApplicationScopeProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideApplicationScopeFactory.create(autoListDependencyModule, provideAutoListProvider));
      this.favoritesManagerProvider = DoubleCheck.provider(FavoritesManager_Factory.create(favoritesNetworkRepositoryProvider, localStorageProvider, analyticsProvider, provideFavoritesEventEmitterProvider, provideFirebaseCrashlyticsProvider, provideApplicationScopeProvider));
      this.provideGrummanProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideGrummanFactory.create(autoListDependencyModule));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideFirebaseAuthFactory.create(autoListDependencyModule));
    }


    private void initialize3(final AutoListDependencyModule autoListDependencyModuleParam,
        final AutoListNetworkingModule autoListNetworkingModuleParam,
        final CleanAppModule cleanAppModuleParam,
        final LeadPostingModule leadPostingModuleParam, final MyGarageModule myGarageModuleParam,
        final GrummanModule grummanModuleParam) {
      this.userManagerProvider = new DelegateFactory();
      this.provideAuthApiProvider = DoubleCheck.provider(
          AutoListNetworkingModule_ProvideAuthApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      // The token Retrofit is derived from the shared Retrofit provider plus the application
      // provider. The token API on the next line is built from it rather than from the shared
      // Retrofit.
      this.provideAuthTokenRetrofitProvider = DoubleCheck.provider(
          AutoListNetworkingModule_ProvideAuthTokenRetrofitFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider, provideAutoListProvider));
      this.provideAuthTokenApiProvider = DoubleCheck.provider(
          AutoListNetworkingModule_ProvideAuthTokenApiFactory.create(autoListNetworkingModuleParam, provideAuthTokenRetrofitProvider));
      // Arguments are read at the moment each factory is created. The dispatcher field, and every
      // other field this method reads but does not assign (provideRetrofitProvider,
      // analyticsProvider, localStorageProvider, provideFirebaseAuthProvider and the rest), must
      // already be assigned before this call.
      this.providesIOCoroutineContextProvider = AutoListDependencyModule_ProvidesIOCoroutineContextFactory.create(autoListDependencyModuleParam, providesCoroutineIODispatcher$appProvider);
      this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(provideAuthApiProvider, provideAuthTokenApiProvider, provideFirebaseAuthProvider, localStorageProvider, provideGrummanProvider, analyticsProvider, GoogleAuthProviderWrapper_Factory.create(), favoritesManagerProvider, providesIOCoroutineContextProvider));
      // The local copy is passed straight to the auth manager below. It is the same object that is
      // stored in getAuthTokenUseCaseProvider.
      GetAuthTokenUseCase_Factory getAuthTokenUseCaseFactory = GetAuthTokenUseCase_Factory.create(authRepositoryProvider, analyticsProvider, provideApplicationScopeProvider);
      this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseFactory;
      this.provideAuthManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAuthManagerFactory.create(autoListDependencyModuleParam, provideFirebaseAuthProvider, userManagerProvider, localStorageProvider, analyticsProvider, provideFirebaseCrashlyticsProvider, getAuthTokenUseCaseFactory));
      this.provideUserApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideUserApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideUserApiProvider, provideFirebaseAuthProvider, providesIOCoroutineContextProvider));
      this.provideApiEventEmitterProvider = DoubleCheck.provider(CleanAppModule_ProvideApiEventEmitterFactory.create(cleanAppModuleParam, analyticsProvider));
      this.createAnonymousUserUseCaseProvider = CreateAnonymousUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider, provideFirebaseCrashlyticsProvider, analyticsProvider);
      this.userSignInUseCaseProvider = UserSignInUseCase_Factory.create(authRepositoryProvider, provideApiEventEmitterProvider, provideFirebaseCrashlyticsProvider, analyticsProvider);
      this.updateUserUseCaseProvider = UpdateUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.fetchUserUseCaseProvider = FetchUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.deleteUserUseCaseProvider = DeleteUserUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      UpsertUserSearchUseCase_Factory upsertUserSearchUseCaseFactory = UpsertUserSearchUseCase_Factory.create(userRepositoryProvider, provideApiEventEmitterProvider);
      this.upsertUserSearchUseCaseProvider = upsertUserSearchUseCaseFactory;
      // getUserZipUseCaseProvider is read here but never assigned in this method, so it must be
      // set before initialize3 runs. Otherwise null is captured.
      Provider userManager = DoubleCheck.provider(UserManager_Factory.create(localStorageProvider, analyticsProvider, favoritesManagerProvider, provideGrummanProvider, provideAuthManagerProvider, provideFirebaseCrashlyticsProvider, getUserZipUseCaseProvider, createAnonymousUserUseCaseProvider, userSignInUseCaseProvider, updateUserUseCaseProvider, fetchUserUseCaseProvider, deleteUserUseCaseProvider, upsertUserSearchUseCaseFactory, providesIOCoroutineContextProvider, provideApplicationScopeProvider));
      // The delegate may only be set once; a second assignment is rejected.
      // If a delegate is already present, setDelegate throws, none of the assignments in the block
      // below run, and the fields they set are left as they were.
      DelegateFactory.setDelegate(this.userManagerProvider, userManager);
      {
        // These bindings sit inside the first-assignment branch. initialize4 reads
        // provideApiEndpointsProvider, vehicleInfoRepositoryProvider and
        // googlePlayServicesHelperProvider from here, so initialize3 has to run before it.
        this.provideMigrationManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideMigrationManagerFactory.create(autoListDependencyModuleParam, provideFirebaseCrashlyticsProvider));
        this.providePlacesClientProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidePlacesClientFactory.create(autoListDependencyModuleParam, provideAutoListProvider));
        this.provideNotificationManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideNotificationManagerFactory.create(autoListDependencyModuleParam));
        this.providesSnackbarUtilsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesSnackbarUtilsFactory.create(autoListDependencyModuleParam));
        this.googlePlayServicesHelperProvider = GooglePlayServicesHelper_Factory.create(provideAutoListProvider, provideFirebaseCrashlyticsProvider);
        // The vehicle-info repository on the next line and the version-check repository in
        // initialize4 both use these endpoints, so this has to be assigned before either.
        this.provideApiEndpointsProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideApiEndpointsFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
        this.vehicleInfoRepositoryProvider = DoubleCheck.provider(VehicleInfoRepository_Factory.create(provideApiEndpointsProvider, analyticsProvider, providesIOCoroutineContextProvider));
      }
    }

    /**
     * Continues the wiring started in initialize3. It reads userManagerProvider,
     * provideAuthManagerProvider, provideApiEventEmitterProvider and several other fields set
     * there, so calling it first would capture nulls.
     */
    private void initialize4(final AutoListDependencyModule autoListDependencyModuleParam,
        final AutoListNetworkingModule autoListNetworkingModuleParam,
        final CleanAppModule cleanAppModuleParam,
        final LeadPostingModule leadPostingModuleParam, final MyGarageModule myGarageModuleParam,
        final GrummanModule grummanModuleParam) {
      this.getMakesModelsUseCaseProvider = GetMakesModelsUseCase_Factory.create(vehicleInfoRepositoryProvider);
      // The same interceptor provider is given to both the stubber and the garage OkHttp client
      // below, so the two share a single binding.
      this.provideUserVehicleInterceptorProvider = DoubleCheck.provider(MyGarageModule_ProvideUserVehicleInterceptorFactory.create(myGarageModuleParam));
      this.userVehicleApiStubberProvider = DoubleCheck.provider(UserVehicleApiStubber_Factory.create(provideSharedPrefsProvider, provideUserVehicleInterceptorProvider));
      // The garage client is built separately from provideOkhttpClientProvider. It carries the
      // auth interceptor, the user-vehicle interceptor and the stubber.
      this.provideOkhttpProvider2 = DoubleCheck.provider(MyGarageModule_ProvideOkhttpFactory.create(myGarageModuleParam, autoListAuthInterceptorProvider, localStorageProvider, provideUserVehicleInterceptorProvider, userVehicleApiStubberProvider));
      // This Retrofit uses the garage client from the line above, not the shared
      // provideRetrofitProvider. User-vehicle calls therefore go through the interceptors added
      // there.
      this.providesRetrofitProvider2 = DoubleCheck.provider(MyGarageModule_ProvidesRetrofitFactory.create(myGarageModuleParam, provideRetrofitBuilderProvider, provideOkhttpProvider2, provideAutoListProvider));
      // Unlike its neighbours, this factory is stored without DoubleCheck.provider.
      this.providesUserVehiclesApiProvider = MyGarageModule_ProvidesUserVehiclesApiFactory.create(myGarageModuleParam, providesRetrofitProvider2);
      this.provideUserVehicleRepositoryProvider = DoubleCheck.provider(MyGarageModule_ProvideUserVehicleRepositoryFactory.create(myGarageModuleParam, providesUserVehiclesApiProvider, providesCoroutineIODispatcher$appProvider));
      this.refreshUserVehiclesUseCaseProvider = RefreshUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider, analyticsProvider);
      this.clearUserVehiclesUseCaseProvider = ClearUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider);
      this.providesGenerativeModelProvider = DoubleCheck.provider(AutoListDependencyModule_ProvidesGenerativeModelFactory.create(autoListDependencyModuleParam));
      this.aiVerdictFlowInterceptorImplProvider = DoubleCheck.provider(AiVerdictFlowInterceptorImpl_Factory.create());
      // The module binding wraps the implementation provider from the line above. The repository
      // below depends on the module binding, not on the implementation directly.
      this.provideAiVerdictFlowInterceptorProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory.create(autoListDependencyModuleParam, aiVerdictFlowInterceptorImplProvider));
      this.generativeModelRepositoryProvider = DoubleCheck.provider(GenerativeModelRepository_Factory.create(providesGenerativeModelProvider, provideAiVerdictFlowInterceptorProvider, providesIOCoroutineContextProvider));
      this.provideAiCoreAppEventEmitterProvider = DoubleCheck.provider(CleanAppModule_ProvideAiCoreAppEventEmitterFactory.create(cleanAppModuleParam, analyticsProvider));
      this.checkGenerativeModelStatusUseCaseProvider = CheckGenerativeModelStatusUseCase_Factory.create(generativeModelRepositoryProvider, provideAiCoreAppEventEmitterProvider);
      this.warmupGenerativeModelUseCaseProvider = WarmupGenerativeModelUseCase_Factory.create(generativeModelRepositoryProvider, provideAiCoreAppEventEmitterProvider);
      this.versionCheckRepositoryProvider = VersionCheckRepository_Factory.create(provideApiEndpointsProvider, providesIOCoroutineContextProvider);
      VersionCheckUseCase_Factory versionCheckUseCaseFactory = VersionCheckUseCase_Factory.create(versionCheckRepositoryProvider, provideApiEventEmitterProvider);
      this.versionCheckUseCaseProvider = versionCheckUseCaseFactory;
      // This takes the delegating userManagerProvider rather than the user manager itself. It only
      // resolves once initialize3 has set the delegate.
      this.appLaunchViewModelFactoryProvider = DoubleCheck.provider(AppLaunchViewModelFactory_Factory.create(localStorageProvider, userManagerProvider, analyticsProvider, googlePlayServicesHelperProvider, provideFirebaseCrashlyticsProvider, provideAuthManagerProvider, getMakesModelsUseCaseProvider, refreshUserVehiclesUseCaseProvider, clearUserVehiclesUseCaseProvider, checkGenerativeModelStatusUseCaseProvider, warmupGenerativeModelUseCaseProvider, versionCheckUseCaseFactory, InstanceFactory.create(Dispatchers.getMain())));
      this.vehicleValuationStatusManagerProvider = DoubleCheck.provider(VehicleValuationStatusManager_Factory.create(localStorageProvider));
      this.leadTrackingBuilderProvider = DoubleCheck.provider(LeadTrackingBuilder_Factory.create());
      // Vehicle endpoints come from the shared Retrofit provider. The vehicle repository on the
      // next line pairs them with the raw IO dispatcher rather than the coroutine context.
      this.provideVehiclesApiEndpointsProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideVehiclesApiEndpointsFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideVehicleRepositoryProvider = DoubleCheck.provider(CleanAppModule_ProvideVehicleRepositoryFactory.create(cleanAppModuleParam, provideVehiclesApiEndpointsProvider, providesCoroutineIODispatcher$appProvider));
      this.providesRetrofitProvider3 = DoubleCheck.provider(LeadPostingModule_ProvidesRetrofitFactory.create(leadPostingModuleParam, provideRetrofitBuilderProvider, provideOkhttpClientProvider, provideAutoListProvider));
      this.providesLeadTrackingApiProvider = DoubleCheck.provider(LeadPostingModule_ProvidesLeadTrackingApiFactory.create(leadPostingModuleParam, providesRetrofitProvider3));
    }

    // Wires saved-search, lead-posting and garage providers; relies on providers set up earlier.
    private void initialize5(AutoListDependencyModule autoListDependencyModuleParam,
        AutoListNetworkingModule autoListNetworkingModuleParam,
        CleanAppModule cleanAppModuleParam, LeadPostingModule leadPostingModuleParam,
        MyGarageModule myGarageModuleParam, GrummanModule grummanModuleParam) {
      // Several fields read here are not assigned in this method, such as userManagerProvider,
      // localStorageProvider, analyticsProvider and both Retrofit providers. They must already be
      // set when it runs, because a field that is still null here is handed to the factory as
      // null.
      this.userContactDataProvider = DoubleCheck.provider(UserContactDataProvider_Factory.create(userManagerProvider, localStorageProvider));
      // The FAQ and feedback APIs use provideRetrofitProvider. The saved-search, lead-posting and
      // quick-picks APIs use providesRetrofitProvider. Swapping them changes which Retrofit
      // instance the API is created from.
      this.provideFaqApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideFaqApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideNotificationPromptManagerProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideNotificationPromptManagerFactory.create(autoListDependencyModuleParam, localStorageProvider, provideFeatureFlagsManagerProvider));
      this.provideAnimationUtilsProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideAnimationUtilsFactory.create(autoListDependencyModuleParam));
      this.adhesionAdStateManagerProvider = DoubleCheck.provider(AdhesionAdStateManager_Factory.create());
      this.provideSavedSearchApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideSavedSearchApiFactory.create(autoListNetworkingModuleParam, providesRetrofitProvider));
      // Unlike most fields in this method, this one is passed to the factory without
      // DoubleCheck.provider, so keep that difference when moving lines. It must stay above
      // savedSearchesManagerProvider, which captures it.
      this.savedSearchRepositoryProvider = SavedSearchRepository_Factory.create(provideSavedSearchApiProvider, provideLocationUtilsProvider, providesCoroutineIODispatcher$appProvider, provideGeocodeHelperSuspendProvider);
      this.savedSearchEventEmitterProvider = SavedSearchEventEmitter_Factory.create(analyticsProvider);
      // This is assigned before shortcutUtilsProvider, which takes it as an argument.
      this.savedSearchesManagerProvider = DoubleCheck.provider(SavedSearchesManager_Factory.create(savedSearchRepositoryProvider, localStorageProvider, analyticsProvider, userManagerProvider, provideNotificationManagerProvider, savedSearchEventEmitterProvider, provideFirebaseCrashlyticsProvider));
      this.comparisonPromptProvider = DoubleCheck.provider(ComparisonPromptProvider_Factory.create(providesIOCoroutineContextProvider));
      // This must precede monthlyPaymentCalculatorProvider, which depends on it.
      this.interestRateRepositoryProvider = DoubleCheck.provider(InterestRateRepository_Factory.create(firestoreDocumentFetcherProvider, analyticsProvider, localStorageProvider));
      this.googleSignInManagerProvider = DoubleCheck.provider(GoogleSignInManager_Factory.create());
      this.shortcutUtilsProvider = DoubleCheck.provider(ShortcutUtils_Factory.create(provideAutoListProvider, savedSearchesManagerProvider, provideFirebaseCrashlyticsProvider));
      this.postLeadAnimationConfigProvider = DoubleCheck.provider(PostLeadAnimationConfig_Factory.create());
      // The lead chain is ordered by dependency: retry config and the posting API come first, then
      // the repository, stream name, event emitter and use case, and finally LeadPosterFactory.
      // Moving any of these below its consumer hands that consumer a null provider.
      this.provideLeadRetryConfigProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideLeadRetryConfigFactory.create(autoListDependencyModuleParam));
      this.providesLeadPostingApiProvider = DoubleCheck.provider(LeadPostingModule_ProvidesLeadPostingApiFactory.create(leadPostingModuleParam, providesRetrofitProvider));
      this.leadPostRepositoryProvider = LeadPostRepository_Factory.create(providesLeadPostingApiProvider, providesCoroutineIODispatcher$appProvider);
      // The stream name comes from provideAutoListProvider, so that field must be set before this
      // method runs.
      this.provideLeadEventStreamNameProvider = AutoListDependencyModule_ProvideLeadEventStreamNameFactory.create(autoListDependencyModuleParam, provideAutoListProvider);
      this.leadPostingEventEmitterProvider = LeadPostingEventEmitter_Factory.create(analyticsProvider, provideAlTrackerLoggerProvider, provideLeadEventStreamNameProvider);
      this.leadPostUseCaseProvider = LeadPostUseCase_Factory.create(provideGeocodeHelperSuspendProvider, localStorageProvider, leadPostRepositoryProvider, leadPostingEventEmitterProvider, leadTrackingBuilderProvider, provideFeatureFlagsManagerProvider);
      this.leadPosterFactoryProvider = DoubleCheck.provider(LeadPosterFactory_Factory.create(localStorageProvider, provideLeadRetryConfigProvider, leadPostUseCaseProvider, leadPostingEventEmitterProvider, provideFirebaseCrashlyticsProvider));
      this.provideQuickPicksApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideQuickPicksApiFactory.create(autoListNetworkingModuleParam, providesRetrofitProvider));
      // This must come before userVehicleMonitorProvider, which takes it together with
      // refreshUserVehiclesUseCaseProvider from earlier setup.
      this.getUserVehiclesUseCaseProvider = GetUserVehiclesUseCase_Factory.create(provideUserVehicleRepositoryProvider, analyticsProvider);
      this.userVehicleMonitorProvider = DoubleCheck.provider(UserVehicleMonitor_Factory.create(getUserVehiclesUseCaseProvider, refreshUserVehiclesUseCaseProvider, providesIOCoroutineContextProvider));
      this.monthlyPaymentCalculatorProvider = DoubleCheck.provider(MonthlyPaymentCalculator_Factory.create(interestRateRepositoryProvider, localStorageProvider));
    }

    /**
     * This method depends on leadPosterFactoryProvider from initialize5, so initialize5 has to run
     * first.
     */
    private void initialize6(AutoListDependencyModule autoListDependencyModuleParam,
        AutoListNetworkingModule autoListNetworkingModuleParam,
        CleanAppModule cleanAppModuleParam, LeadPostingModule leadPostingModuleParam,
        MyGarageModule myGarageModuleParam, GrummanModule grummanModuleParam) {
      // Both this and badgeManagerProvider must be assigned before
      // leadFormSubmissionServiceProvider captures them.
      this.firebaseSignInUseCaseProvider = FirebaseSignInUseCase_Factory.create(provideAuthManagerProvider, userManagerProvider, provideFirebaseCrashlyticsProvider, providesCoroutineIODispatcher$appProvider);
      this.badgeManagerProvider = BadgeManager_Factory.create(localStorageProvider);
      this.leadFormSubmissionServiceProvider = DoubleCheck.provider(LeadFormSubmissionService_Factory.create(leadPosterFactoryProvider, localStorageProvider, firebaseSignInUseCaseProvider, badgeManagerProvider));
      this.provideFeedbackApiProvider = DoubleCheck.provider(AutoListNetworkingModule_ProvideFeedbackApiFactory.create(autoListNetworkingModuleParam, provideRetrofitProvider));
      this.provideQuickPicksAnimationConfigProvider = DoubleCheck.provider(CleanAppModule_ProvideQuickPicksAnimationConfigFactory.create(cleanAppModuleParam));
      this.ctaTrayEventEmitterProvider = DoubleCheck.provider(CtaTrayEventEmitter_Factory.create(analyticsProvider));
      // Grumman networking is built in order: its own OkHttp client, then a Retrofit from that
      // client and the shared Retrofit builder, then the API, then the repository. Each step takes
      // the field set by the one before it.
      this.provideOkHttpClientProvider = DoubleCheck.provider(GrummanModule_ProvideOkHttpClientFactory.create(grummanModuleParam, localStorageProvider));
      this.provideRetrofitProvider2 = DoubleCheck.provider(GrummanModule_ProvideRetrofitFactory.create(grummanModuleParam, provideRetrofitBuilderProvider, provideOkHttpClientProvider, provideAutoListProvider));
      this.provideGrummanApiProvider = GrummanModule_ProvideGrummanApiFactory.create(grummanModuleParam, provideRetrofitProvider2);
      this.provideGrummanRepositoryProvider = DoubleCheck.provider(GrummanModule_ProvideGrummanRepositoryFactory.create(grummanModuleParam, provideGrummanApiProvider, providesCoroutineIODispatcher$appProvider, provideAutoListProvider));
      this.provideLocalGitRepoProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideLocalGitRepoFactory.create(autoListDependencyModuleParam));
      this.provideValidationsRepositoryProvider = DoubleCheck.provider(AutoListDependencyModule_ProvideValidationsRepositoryFactory.create(autoListDependencyModuleParam));
    }

    /**
     * This fills the fields of an already-created instance and returns that same instance so the
     * call can be chained.
     */
    private AddUserVehicles injectAddUserVehicles(AddUserVehicles instance) {
      AddUserVehicles_MembersInjector.injectAddUserVehiclesViewModelFactory(instance, addUserVehiclesViewModelFactory());
      // The cast fails with ClassCastException at injection time if analyticsProvider is wired to
      // a provider of another type. The same holds for every cast in these injectors.
      AddUserVehicles_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private AiVerdictCardView injectAiVerdictCardView(AiVerdictCardView instance) {
      AiVerdictCardView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    /**
     * Base-activity members are injected first, then AuthModalActivity's own view-model factory.
     * AlertsActivity below gets the same base set with nothing extra. A field added to the base
     * injector needs a matching line in every activity injector.
     */
    private AuthModalActivity injectAuthModalActivity(AuthModalActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      // userEngagementManager() and quickPicksFragmentFactory() are method calls rather than
      // provider lookups, so they run again on each injection.
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AuthModalActivity_MembersInjector.injectViewModelFactory(instance, authModalViewModelFactory());
      return instance;
    }

    private AlertsActivity injectAlertsActivity(AlertsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseActivity_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      BaseActivity_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      BaseActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseActivity_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseActivity_MembersInjector.injectAppLaunchViewModelFactory(instance, (AppLaunchViewModelFactory) appLaunchViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectQuickPicksFragmentFactory(instance, quickPicksFragmentFactory());
      BaseActivity_MembersInjector.injectVehicleValuationStatusManager(instance, (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * Base-fragment members come first, then the fragment's own. FeatureFlagsManager is injected
     * twice, once through the base injector and once through AccountSettingsFragment's, both from
     * provideFeatureFlagsManagerProvider.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      AccountSettingsFragment_MembersInjector.injectApiEventEmitter(instance, (ApiEventEmitter) provideApiEventEmitterProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    /**
     * This injects the same base-fragment set as above, followed by the alerts-specific managers.
     * AlertsFragment also receives FeatureFlagsManager from both injectors.
     */
    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AlertsFragment_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
      AlertsFragment_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      AlertsFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      AlertsFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
      return instance;
    }

    /**
     * The BaseFragment block matches injectBaseFragment line for line and must be kept in step
     * with it. The fragment-specific members are set only after the shared ones.
     */
    private AuthModalFragment injectAuthModalFragment(AuthModalFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
     * consumer only where those Provider values return the same instance.
     */
    private AutoList injectAutoList(AutoList instance) {
      AutoList_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      AutoList_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      AutoList_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      AutoList_MembersInjector.injectMigrationManager(instance, (MigrationManager) provideMigrationManagerProvider.get());
      AutoList_MembersInjector.injectGrumman(instance, (Grumman) provideGrummanProvider.get());
      AutoList_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      AutoList_MembersInjector.injectEventsLogger(instance, (EventsLogger) provideEventsLoggerProvider.get());
      // The get() result is cast to PlacesClient as it stands.
      AutoList_MembersInjector.injectPlacesClient(instance, (PlacesClient) providePlacesClientProvider.get());
      // The get() result is cast to FirebaseCrashlytics, the same type handed to the activities, fragments and
      // ads.
      AutoList_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      AutoList_MembersInjector.injectShortcutUtils(instance, (ShortcutUtils) shortcutUtilsProvider.get());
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
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      // Each of these three helper methods is called once per injection rather than read from a
      // field. Two fragments share a result only if the helper returns the same object each time.
      BaseSrpFragment_MembersInjector.injectVehiclesSearchViewModelFactory(instance, vehiclesSearchViewModelFactory());
      BaseSrpFragment_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      BaseSrpFragment_MembersInjector.injectSrpEventEmitter(instance, srpEventEmitter());
      // This is a second get() on analyticsProvider. Whether it yields the same object as the
      // earlier one depends on the Provider held in the field, not on this method.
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
      AutolistAd_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      // A new BannerAdFactory is built for every ad injected.
      AutolistAd_MembersInjector.injectBannerAdFactory(instance, new BannerAdFactory());
      AutolistAd_MembersInjector.injectLocalStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    private EmailFormInputValidator injectEmailFormInputValidator(
        EmailFormInputValidator instance) {
      // Both members come from shared fields, so every validator sees whatever the two Provider values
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
      ConnectionErrorView_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      return instance;
    }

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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
    private Client injectClient(Client instance) {
      Client_MembersInjector.injectApi(instance, (Api) provideApiEndpointsProvider.get());
      Client_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      Client_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      Client_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      Client_MembersInjector.injectAuth(instance, (FirebaseAuth) provideFirebaseAuthProvider.get());
      return instance;
    }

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
      FirebaseMessagingService_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      GrummanDeviceInfoUpdateService_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      BaseFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      BaseFragment_MembersInjector.injectBaseFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      GeneralInfoFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      return instance;
    }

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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      ImageGalleryAdapter_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      LocationUtils_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      LocationUtils_MembersInjector.injectPlacesClient(instance, (PlacesClient) providePlacesClientProvider.get());
      LocationUtils_MembersInjector.injectGeocodeHelper(instance, (GeocodeHelper) provideGeocodeHelperSuspendProvider.get());
      return instance;
    }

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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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

        /**
         * get() results are cast at the point of use. A provider that yields the wrong type
         * therefore fails here with ClassCastException when the fragment is injected, not when the
         * component is built.
         */
        private PlacesAutocompleteContainerFragment injectPlacesAutocompleteContainerFragment(
                PlacesAutocompleteContainerFragment instance) {
            PlacesAutocompleteContainerFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
            PlacesAutocompleteContainerFragment_MembersInjector.injectPlacesClient(instance, (PlacesClient) providePlacesClientProvider.get());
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
            PushNotificationManager_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
            return instance;
        }

        private QuickPicksCardView injectQuickPicksCardView(QuickPicksCardView instance) {
            QuickPicksCardView_MembersInjector.injectQuickPicksAnimationConfig(instance, (QuickPicksAnimationConfig) provideQuickPicksAnimationConfigProvider.get());
            return instance;
        }

        /**
         * The older quick picks screen: its presenter factory is built here, the quick picks
         * coming through the clean layer's HTTP client from the backend that the settings name.
         */
        private QuickPicksActivity injectQuickPicksActivity(QuickPicksActivity instance) {
            injectBaseActivity(instance);
            EventsLogger eventsLogger = (EventsLogger) provideEventsLoggerProvider.get();
            Okhttp3HttpClient httpClient = new Okhttp3HttpClient((OkHttpClient) provideOkhttpClientProvider.get(), new CoreHttpConfig((LocalStorage) localStorageProvider.get()), CleanAppModule_ProvideIdTokenProviderFactory.provideIdTokenProvider(cleanAppModule));
            instance.presenterFactory = new com.valrilor.autolist.clean.adapter.presentation.QuickPicksPresenter.Factory(
                new FetchQuickPicks(new HttpQuickPicksRepository(httpClient), locationTextGenerator(), favoritesRepository(), recentSearchRepository()),
                new QuickPicksSubmitLead(new ManagedLeadsRepository((LeadPosterFactory) leadPosterFactoryProvider.get()), regionalCalculator(), (LeadEventEmitter) new LeadEventEmitter_Factory(provideEventsLoggerProvider).get()),
                new com.valrilor.autolist.clean.domain.events.QuickPicksEventEmitter(eventsLogger),
                new ImpressionEventEmitter(eventsLogger),
                createFavorite());
            return instance;
        }

        private com.valrilor.autolist.clean.adapter.ui.quickpicks.QuickPicksCardView injectQuickPicksCardView(com.valrilor.autolist.clean.adapter.ui.quickpicks.QuickPicksCardView instance) {
            instance.animationUtils = (AnimationUtils) provideAnimationUtilsProvider.get();
            instance.quickPicksAnimationConfig = (QuickPicksAnimationConfig) provideQuickPicksAnimationConfigProvider.get();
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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

    @SuppressWarnings("unchecked")
    private SurveyTransmissionFragment injectSurveyTransmissionFragment(
        SurveyTransmissionFragment instance) {
      // The BaseFragment members are set first, in the same seven-call order used by every
      // fragment in this class. A new BaseFragment member has to be added to each of these blocks.
      BaseFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BaseFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      BaseFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      BaseFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
      BaseFragment_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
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
            BaseActivity_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get());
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
            return new AuthModalViewModel.Factory(emailLoginUseCase(), emailSignUpUseCase(), googleLoginUseCase(), (GoogleSignInManager) this.googleSignInManagerProvider.get(), (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get(), namedCoroutineContext());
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
            return new EmailLoginUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
        }

        public EmailSignUpUseCase emailSignUpUseCase() {
            return new EmailSignUpUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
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
            return new GoogleLoginUseCase((AuthRepository) this.authRepositoryProvider.get(), (ApiEventEmitter) this.provideApiEventEmitterProvider.get(), (FirebaseCrashlytics) this.provideFirebaseCrashlyticsProvider.get(), (Analytics) this.analyticsProvider.get());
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
            return new MakesModelsViewModelFactory(getMakesModelsUseCase(), Dispatchers.getMain());
        }

        public MonthlyPaymentViewModelFactory monthlyPaymentViewModelFactory() {
            return new MonthlyPaymentViewModelFactory((UserManager) this.userManagerProvider.get(), Dispatchers.getMain(), (LocalStorage) this.localStorageProvider.get(), (UserVehicleMonitor) this.userVehicleMonitorProvider.get(), (MonthlyPaymentCalculator) this.monthlyPaymentCalculatorProvider.get());
        }

        public MyGarageFragmentFactory myGarageFragmentFactory() {
            return new MyGarageFragmentFactory(myGarageViewModelFactory(), userVehicleViewModelFactory(), (Analytics) this.analyticsProvider.get());
        }

        public MyGarageViewModelFactory myGarageViewModelFactory() {
            return new MyGarageViewModelFactory(getUserVehiclesUseCase(), deleteUserVehicleUseCase(), refreshUserVehiclesUseCase(), (UserManager) this.userManagerProvider.get(), Dispatchers.getMain(), (LocalStorage) this.localStorageProvider.get());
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

    /**
     * Every call builds a new Factory. The emitter, favorite, badge and fetch use case come from
     * this class's own methods on each call. Sharing is possible only for values reached through
     * get(), depending on what each provider returns.
     */
    public QuickPicksPresenter.Factory quickPicksPresenterFactory() {
      // Each get() result is cast to the constructor parameter's type. A provider that yields some
      // other type fails here with ClassCastException at run time, not at compile time.
      return new QuickPicksPresenter.Factory(((LeadPosterFactory) (leadPosterFactoryProvider.get())), quickPicksEventEmitter(), createFavorite(), badgeManager(), ((FirebaseCrashlytics) (provideFirebaseCrashlyticsProvider.get())), ((LocalStorage) (localStorageProvider.get())), fetchQuickPicksUseCase());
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
      return new UserVehicleSimilarListingsViewModelFactory(getSearchResultV2UseCase(), ((LocationUtils) (provideLocationUtilsProvider.get())), Dispatchers.getMain());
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
      return new VehiclesSearchViewModelFactory(vehiclesSearchUseCase(), getUserVehiclesUseCase(), guestSignInUseCase(), ((AdhesionAdStateManager) (adhesionAdStateManagerProvider.get())), ((SavedSearchesManager) (savedSearchesManagerProvider.get())), ((LocalStorage) (localStorageProvider.get())), ((FeatureFlagsManager) (provideFeatureFlagsManagerProvider.get())), ((SnowplowLogger) (snowplowLoggerProvider.get())), srpEventEmitter(), Dispatchers.getMain());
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
    public void inject(com.valrilor.autolist.vdp.refresh.VdpRefreshActivity instance) {
      injectBaseActivity(instance);
      com.valrilor.autolist.vdp.refresh.VdpRefreshActivity_MembersInjector.injectViewModelFactory(instance, vdpRefreshViewModelFactory());
      com.valrilor.autolist.vdp.refresh.VdpRefreshActivity_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.VdpRefreshFragment instance) {
      injectBaseFragment(instance);
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectViewModelFactory(instance, vdpRefreshViewModelFactory());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectImageLoader(instance, new GlideImageLoader());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectLeadTrackingBuilder(instance, (LeadTrackingBuilder) leadTrackingBuilderProvider.get());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectLeadFormSubmissionService(instance, (LeadFormSubmissionService) leadFormSubmissionServiceProvider.get());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectUserEngagementManager(instance, userEngagementManager());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectAdUtils(instance, new AdUtils());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectSnowplowLogger(instance, (SnowplowLogger) snowplowLoggerProvider.get());
      com.valrilor.autolist.vdp.refresh.VdpRefreshFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.ImageCarouselRefreshFragment instance) {
      injectBaseFragment(instance);
      com.valrilor.autolist.vdp.refresh.ImageCarouselRefreshFragment_MembersInjector.injectAdUtils(instance, new AdUtils());
      com.valrilor.autolist.vdp.refresh.ImageCarouselRefreshFragment_MembersInjector.injectViewModelFactory(instance, vdpRefreshViewModelFactory());
      com.valrilor.autolist.vdp.refresh.ImageCarouselRefreshFragment_MembersInjector.injectNotificationPromptManager(instance, (NotificationPromptManager) provideNotificationPromptManagerProvider.get());
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.SnapshotFragment instance) {
      injectBaseFragment(instance);
      com.valrilor.autolist.vdp.refresh.SnapshotFragment_MembersInjector.injectViewModelFactory(instance, vdpRefreshViewModelFactory());
      com.valrilor.autolist.vdp.refresh.SnapshotFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.ImvEducationFragment instance) {
      com.valrilor.autolist.vdp.refresh.ImvEducationFragment_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      com.valrilor.autolist.vdp.refresh.ImvEducationFragment_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter instance) {
      com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter_MembersInjector.injectFavoritesManager(instance, (FavoritesManager) favoritesManagerProvider.get());
      com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }

    /**
     * The refresh key-features sheet has no generated injector: its two fields are set directly.
     */
    @Override
    public void inject(com.valrilor.autolist.vdp.refresh.views.KeyFeaturesBottomSheet instance) {
      instance.viewModelFactory = vdpRefreshViewModelFactory();
      instance.analytics = (Analytics) analyticsProvider.get();
    }

    /**
     * The older full-screen carousel gets the same image fragment factory as VehicleImageActivity.
     */
    @Override
    public void inject(com.valrilor.autolist.activities.FullscreenImageCarouselActivity instance) {
      injectBaseActivity(instance);
      instance.fragmentFactory = new ImageCarouselFragmentFactory(new AdUtils(), new GlideImageLoader(), new ImageGalleryEventEmitter((Analytics) analyticsProvider.get()), new VehicleImageViewModelFactory(vehicleDisplayUtils(), getLeadContactDataUseCase()), new OneTapLeadFragmentFactory(), oneTapLeadEventEmitter(), quickPicksFragmentFactory(), (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get(), trackPhoneLeadUseCase());
    }

    /**
     * The older details screen's view model factory, with its own similar-listings use case.
     */
    public com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.Factory vdpRefreshViewModelFactory() {
      return new com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.Factory(fetchVehicleUseCase(), new com.valrilor.autolist.vdp.refresh.FetchSimilarVehiclesUseCase((VehicleRepository) provideVehicleRepositoryProvider.get(), (Analytics) analyticsProvider.get(), (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get()), trackPhoneLeadUseCase(), trackDealerLeadUseCase(), fetchFaqItemsUseCase(), sendFaqItemFeedbackUseCase(), (LocalStorage) localStorageProvider.get());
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

    /**
     * Java picks the overload from the argument's declared type at compile time, not from its
     * runtime class. A caller must therefore hold the exact type whose members it wants filled.
     * For example, a variable typed as a supertype that has its own overload reaches that
     * overload, even when the object is a listed subclass.
     */
    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyBodyStylesFragment surveyBodyStylesFragment) {
      injectSurveyBodyStylesFragment(surveyBodyStylesFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment
            surveyPurchaseTimelineFragment) {
      injectSurveyPurchaseTimelineFragment(surveyPurchaseTimelineFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment
            surveyKnownMakeModelFragment) {
      injectSurveyKnownMakeModelFragment(surveyKnownMakeModelFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyFinancingFragment surveyFinancingFragment) {
      injectSurveyFinancingFragment(surveyFinancingFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment surveyTransmissionFragment) {
      injectSurveyTransmissionFragment(surveyTransmissionFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment
            guidedSearchWelcomeFragment) {
      injectGuidedSearchWelcomeFragment(guidedSearchWelcomeFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment surveyDrivetrainFragment) {
      injectSurveyDrivetrainFragment(surveyDrivetrainFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment
            guidedSearchLocationFragment) {
      injectGuidedSearchLocationFragment(guidedSearchLocationFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.SurveySortResultsFragment surveySortResultsFragment) {
      injectSurveySortResultsFragment(surveySortResultsFragment);
    }

    /**
     * The search-results save prompt and its guest login fragment are separate overloads. Each
     * class has to pass itself under its own type.
     */
    @Override
    public void inject(
        com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog
            searchResultsSavePromptDialog) {
      injectSearchResultsSavePromptDialog(searchResultsSavePromptDialog);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.DrivetrainInfoFragment drivetrainInfoFragment) {
      injectDrivetrainInfoFragment(drivetrainInfoFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment
            guidedSearchMileageFragment) {
      injectGuidedSearchMileageFragment(guidedSearchMileageFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment surveyFuelTypeFragment) {
      injectSurveyFuelTypeFragment(surveyFuelTypeFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment
            searchResultsSaveGuestLoginFragment) {
      injectSearchResultsSaveGuestLoginFragment(searchResultsSaveGuestLoginFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyMakeModelFragment surveyMakeModelFragment) {
      injectSurveyMakeModelFragment(surveyMakeModelFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment surveyKnownBudgetFragment) {
      injectSurveyKnownBudgetFragment(surveyKnownBudgetFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyBudgetCalculatorFragment
            surveyBudgetCalculatorFragment) {
      injectSurveyBudgetCalculatorFragment(surveyBudgetCalculatorFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyBudgetCalculatorLearnMoreFragment
            surveyBudgetCalculatorLearnMoreFragment) {
      injectSurveyBudgetCalculatorLearnMoreFragment(surveyBudgetCalculatorLearnMoreFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment
            budgetEstimateBottomSheetFragment) {
      injectBudgetEstimateBottomSheetFragment(budgetEstimateBottomSheetFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.BudgetCalculatorFragment budgetCalculatorFragment) {
      injectBudgetCalculatorFragment(budgetCalculatorFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.SurveyBudgetEstimateFragment
            surveyBudgetEstimateFragment) {
      injectSurveyBudgetEstimateFragment(surveyBudgetEstimateFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.utils.filters.FilterPillFragment filterPillFragment) {
      injectFilterPillFragment(filterPillFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.SearchCategoryFragment searchCategoryFragment) {
      injectSearchCategoryFragment(searchCategoryFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.ExploreFiltersFragment exploreFiltersFragment) {
      injectExploreFiltersFragment(exploreFiltersFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.MultiMakeModelFragment multiMakeModelFragment) {
      injectMultiMakeModelFragment(multiMakeModelFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentVOCFragment
            monthlyPaymentVOCFragment) {
      injectMonthlyPaymentVOCFragment(monthlyPaymentVOCFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.VdpFragment vdpFragment) {
      injectVdpFragment(vdpFragment);
    }

    /**
     * VehicleOverviewBottomSheet and VehicleOverviewDialog are distinct overloads, as are
     * KeyFeaturesBottomSheet and KeyFeaturesDialog. A sheet and a dialog sharing a name stem do
     * not share an entry point.
     */
    @Override
    public void inject(
        com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet vehicleOverviewBottomSheet) {
      injectVehicleOverviewBottomSheet(vehicleOverviewBottomSheet);
    }

    @Override
    public void inject(
        com.valrilor.autolist.comparison.VehicleComparisonBottomSheet
            vehicleComparisonBottomSheet) {
      injectVehicleComparisonBottomSheet(vehicleComparisonBottomSheet);
    }

    @Override
    public void inject(
        com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView
            vehicleComparisonHeaderView) {
      injectVehicleComparisonHeaderView(vehicleComparisonHeaderView);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.VehicleOverviewDialog vehicleOverviewDialog) {
      injectVehicleOverviewDialog(vehicleOverviewDialog);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.VehicleHistoryFragment vehicleHistoryFragment) {
      injectVehicleHistoryFragment(vehicleHistoryFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet keyFeaturesBottomSheet) {
      injectKeyFeaturesBottomSheet(keyFeaturesBottomSheet);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.KeyFeaturesDialog keyFeaturesDialog) {
      injectKeyFeaturesDialog(keyFeaturesDialog);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment similarListingsFragment) {
      injectSimilarListingsFragment(similarListingsFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.VdpWebViewDialog vdpWebViewDialog) {
      injectVdpWebViewDialog(vdpWebViewDialog);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.PriceAnalysisFragment priceAnalysisFragment) {
      injectPriceAnalysisFragment(priceAnalysisFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.SnapshotFragment snapshotFragment) {
      injectSnapshotFragment(snapshotFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.ImageCarouselFragment imageCarouselFragment) {
      injectImageCarouselFragment(imageCarouselFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.SellerInfoFragment sellerInfoFragment) {
      injectSellerInfoFragment(sellerInfoFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.settings.FeedbackModalFragment feedbackModalFragment) {
      injectFeedbackModalFragment(feedbackModalFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.auth.AuthModalFragment authModalFragment) {
      injectAuthModalFragment(authModalFragment);
    }

    @Override
    public void inject(com.valrilor.autolist.leadform.LeadFormBottomSheet leadFormBottomSheet) {
      injectLeadFormBottomSheet(leadFormBottomSheet);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.imv.ImvEducationFragment imvEducationFragment) {
      injectImvEducationFragment(imvEducationFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment
            onboardingBottomSheetFragment) {
      injectOnboardingBottomSheetFragment(onboardingBottomSheetFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.standalone.OnboardingSrpHomeFragment
            onboardingSrpHomeFragment) {
      injectOnboardingSrpHomeFragment(onboardingSrpHomeFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment
            onboardingSrpLocationFragment) {
      injectOnboardingSrpLocationFragment(onboardingSrpLocationFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment
            onboardingListingsLocationFragment) {
      injectOnboardingListingsLocationFragment(onboardingListingsLocationFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment surveySummaryFragment) {
      injectSurveySummaryFragment(surveySummaryFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.comparison.CompareTrayFragment compareTrayFragment) {
      injectCompareTrayFragment(compareTrayFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.auth.PasswordResetFragment passwordResetFragment) {
      injectPasswordResetFragment(passwordResetFragment);
    }

    @Override
    public void inject(
        com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
            placesAutocompleteContainerFragment) {
      injectPlacesAutocompleteContainerFragment(placesAutocompleteContainerFragment);
    }

    /**
     * BaseVehicleAdapter has its own overload next to FavoritesAdapter and SrpAdapter. A reference
     * declared as BaseVehicleAdapter always resolves to this method, whatever the object's runtime
     * class. So only the members handled by injectBaseVehicleAdapter get filled in that case.
     */
    @Override
    public void inject(
        com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter baseVehicleAdapter) {
      injectBaseVehicleAdapter(baseVehicleAdapter);
    }

    /**
     * Separate entry point from the BaseVehicleAdapter overload. Calling it needs an argument
     * whose static type is FavoritesAdapter.
     */
    @Override
    public void inject(
        com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter favoritesAdapter) {
      injectFavoritesAdapter(favoritesAdapter);
    }

    /**
     * Separate entry point from the BaseVehicleAdapter overload. Calling it needs an argument
     * whose static type is SrpAdapter.
     */
    @Override
    public void inject(com.valrilor.autolist.adapters.vehiclelist.SrpAdapter srpAdapter) {
      injectSrpAdapter(srpAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter imageGalleryAdapter) {
      injectImageGalleryAdapter(imageGalleryAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.mygarage.adapters.ManageGarageAdapter manageGarageAdapter) {
      injectManageGarageAdapter(manageGarageAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.mygarage.viewuservehicle.MyGarageHeaderAdapter
            myGarageHeaderAdapter) {
      injectMyGarageHeaderAdapter(myGarageHeaderAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter
            claimedVehiclesAdapter) {
      injectClaimedVehiclesAdapter(claimedVehiclesAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.mygarage.adapters.VinDecodingErrorAdapter vinDecodingErrorAdapter) {
      injectVinDecodingErrorAdapter(vinDecodingErrorAdapter);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vdp.similarlistings.SimilarListingsAdapter
            similarListingsAdapter) {
      injectSimilarListingsAdapter(similarListingsAdapter);
    }

    /**
     * From here the targets are view classes rather than fragments or adapters. They go through
     * the same forwarding pattern, with one overload per concrete view type.
     */
    @Override
    public void inject(com.valrilor.autolist.views.LocationEntryView locationEntryView) {
      injectLocationEntryView(locationEntryView);
    }

    @Override
    public void inject(com.valrilor.autolist.views.FavoriteIcon favoriteIcon) {
      injectFavoriteIcon(favoriteIcon);
    }

    @Override
    public void inject(com.valrilor.autolist.views.VdpBadgeContainer vdpBadgeContainer) {
      injectVdpBadgeContainer(vdpBadgeContainer);
    }

    @Override
    public void inject(
        com.valrilor.autolist.views.ListingViewBadgeContainer listingViewBadgeContainer) {
      injectListingViewBadgeContainer(listingViewBadgeContainer);
    }

    @Override
    public void inject(com.valrilor.autolist.ads.AutolistAd autolistAd) {
      injectAutolistAd(autolistAd);
    }

    @Override
    public void inject(com.valrilor.autolist.views.ConnectionErrorView connectionErrorView) {
      injectConnectionErrorView(connectionErrorView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView vinLicensePlateFormView) {
      injectVinLicensePlateFormView(vinLicensePlateFormView);
    }

    @Override
    public void inject(com.valrilor.autolist.vehiclevaluation.VehicleValuation vehicleValuation) {
      injectVehicleValuation(vehicleValuation);
    }

    @Override
    public void inject(com.valrilor.autolist.quickpicks.QuickPicksCardView quickPicksCardView) {
      injectQuickPicksCardView(quickPicksCardView);
    }

    @Override
    public void inject(QuickPicksActivity quickPicksActivity) {
      injectQuickPicksActivity(quickPicksActivity);
    }

    @Override
    public void inject(com.valrilor.autolist.clean.adapter.ui.quickpicks.QuickPicksCardView quickPicksCardView) {
      injectQuickPicksCardView(quickPicksCardView);
    }

    @Override
    public void inject(com.valrilor.autolist.views.LeadCtaView leadCtaView) {
      injectLeadCtaView(leadCtaView);
    }

    @Override
    public void inject(com.valrilor.autolist.onetapcontact.OneTapLeadCtaView oneTapLeadCtaView) {
      injectOneTapLeadCtaView(oneTapLeadCtaView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vehiclevaluation.ValuationListimateView valuationListimateView) {
      injectValuationListimateView(valuationListimateView);
    }

    @Override
    public void inject(com.valrilor.autolist.mygarage.MyGarageEmptyView myGarageEmptyView) {
      injectMyGarageEmptyView(myGarageEmptyView);
    }

    @Override
    public void inject(com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView userVehicleView) {
      injectUserVehicleView(userVehicleView);
    }

    @Override
    public void inject(com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles addUserVehicles) {
      injectAddUserVehicles(addUserVehicles);
    }

    @Override
    public void inject(
        com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePriceHistoryView
            userVehiclePriceHistoryView) {
      injectUserVehiclePriceHistoryView(userVehiclePriceHistoryView);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.BasicInfoView basicInfoView) {
      injectBasicInfoView(basicInfoView);
    }

    @Override
    public void inject(com.valrilor.autolist.filters.FilterSectionView filterSectionView) {
      injectFilterSectionView(filterSectionView);
    }

    @Override
    public void inject(com.valrilor.autolist.searchalerts.SearchAlertView searchAlertView) {
      injectSearchAlertView(searchAlertView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.vehiclevaluation.MakeModelFormView makeModelFormView) {
      injectMakeModelFormView(makeModelFormView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.MultiSelectCheckboxFilterView multiSelectCheckboxFilterView) {
      injectMultiSelectCheckboxFilterView(multiSelectCheckboxFilterView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.MultiSelectGridFilterView multiSelectGridFilterView) {
      injectMultiSelectGridFilterView(multiSelectGridFilterView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.MakeModelFilterView makeModelFilterView) {
      injectMakeModelFilterView(makeModelFilterView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.filters.SingleSelectionFilterView singleSelectionFilterView) {
      injectSingleSelectionFilterView(singleSelectionFilterView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView
            budgetSummaryHeaderView) {
      injectBudgetSummaryHeaderView(budgetSummaryHeaderView);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.PriceHistoryView priceHistoryView) {
      injectPriceHistoryView(priceHistoryView);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.views.VdpInfoHeaderView vdpInfoHeaderView) {
      injectVdpInfoHeaderView(vdpInfoHeaderView);
    }

    @Override
    public void inject(com.valrilor.autolist.views.VehicleListingView vehicleListingView) {
      injectVehicleListingView(vehicleListingView);
    }

    @Override
    public void inject(
        com.valrilor.autolist.favorites.FavoriteListingView favoriteListingView) {
      injectFavoriteListingView(favoriteListingView);
    }

    @Override
    public void inject(com.valrilor.autolist.views.FeedbackBannerViewV2 feedbackBannerViewV2) {
      injectFeedbackBannerViewV2(feedbackBannerViewV2);
    }

    @Override
    public void inject(com.valrilor.autolist.leadform.NewLeadForm newLeadForm) {
      injectNewLeadForm(newLeadForm);
    }

    @Override
    public void inject(com.valrilor.autolist.vdp.imv.ImvView imvView) {
      injectImvView(imvView);
    }

    @Override
    public void inject(com.valrilor.autolist.views.OnboardingLocationView onboardingLocationView) {
      injectOnboardingLocationView(onboardingLocationView);
    }

    @Override
    public void inject(com.valrilor.autolist.comparison.views.AiVerdictCardView aiVerdictCardView) {
      injectAiVerdictCardView(aiVerdictCardView);
    }

    /**
     * From here the overloads take non-view types: manager, utility, migration, service and
     * validator classes. The same member-injection entry point is used outside the UI layer.
     */
    @Override
    public void inject(com.valrilor.autolist.notifications.PushNotificationManager pushNotificationManager) {
      injectPushNotificationManager(pushNotificationManager);
    }

    @Override
    public void inject(com.valrilor.autolist.utils.location.LocationUtils locationUtils) {
      injectLocationUtils(locationUtils);
    }

    @Override
    public void inject(
        com.valrilor.autolist.utils.BottomBarLifecycleCallbacks bottomBarLifecycleCallbacks) {
      injectBottomBarLifecycleCallbacks(bottomBarLifecycleCallbacks);
    }

    /**
     * Grumman and GrummanDeviceInfoUpdateService are two separate overloads. Injecting one does
     * not inject the other.
     */
    @Override
    public void inject(Client client) {
      injectClient(client);
    }

    public void inject(com.valrilor.autolist.utils.Grumman grumman) {
      injectGrumman(grumman);
    }

    /**
     * LocalGitRepo has its own overload, separate from NewGitRepoLocationMigration further down.
     */
    @Override
    public void inject(com.valrilor.autolist.utils.LocalGitRepo localGitRepo) {
      injectLocalGitRepo(localGitRepo);
    }

    /**
     * Each migration class has its own overload, so a new migration type needs its own method.
     * Passing it as a shared supertype would not select any of these.
     */
    @Override
    public void inject(
        com.valrilor.autolist.migrations.UserNotificationFieldsMigration
            userNotificationFieldsMigration) {
      injectUserNotificationFieldsMigration(userNotificationFieldsMigration);
    }

    @Override
    public void inject(
        com.valrilor.autolist.migrations.NewGitRepoLocationMigration newGitRepoLocationMigration) {
      injectNewGitRepoLocationMigration(newGitRepoLocationMigration);
    }

    @Override
    public void inject(
        com.valrilor.autolist.migrations.BodyStyleFilterMigration bodyStyleFilterMigration) {
      injectBodyStyleFilterMigration(bodyStyleFilterMigration);
    }

    /**
     * The parameter is the nested type Migration.Tracker, not Migration itself. The helper name
     * injectTracker carries no Migration prefix, so it can be told apart from the other migration
     * helpers only by this signature.
     */
    @Override
    public void inject(com.valrilor.autolist.migrations.Migration.Tracker tracker) {
      injectTracker(tracker);
    }

    @Override
    public void inject(
        com.valrilor.autolist.migrations.CcpaPreferenceMigration ccpaPreferenceMigration) {
      injectCcpaPreferenceMigration(ccpaPreferenceMigration);
    }

    @Override
    public void inject(
        com.valrilor.autolist.migrations.DeleteImcosMigration deleteImcosMigration) {
      injectDeleteImcosMigration(deleteImcosMigration);
    }

    @Override
    public void inject(
        com.valrilor.autolist.migrations.ClearPostPurchaseJobsMigration
            clearPostPurchaseJobsMigration) {
      injectClearPostPurchaseJobsMigration(clearPostPurchaseJobsMigration);
    }

    /**
     * Service classes are covered by the same forwarding pattern as the UI targets above.
     */
    @Override
    public void inject(
        com.valrilor.autolist.services.FirebaseMessagingService
            firebaseMessagingService) {
      injectFirebaseMessagingService(firebaseMessagingService);
    }

    @Override
    public void inject(
        com.valrilor.autolist.services.GrummanDeviceInfoUpdateService
            grummanDeviceInfoUpdateService) {
      injectGrummanDeviceInfoUpdateService(grummanDeviceInfoUpdateService);
    }

    /**
     * The three validation types, EmailFormInputValidator, PhoneFormInputValidator and
     * ValidationsRepository, each have their own overload. Injecting a validator does not inject
     * the repository.
     */
    @Override
    public void inject(com.valrilor.autolist.utils.validations.EmailFormInputValidator
        emailFormInputValidator) {
      injectEmailFormInputValidator(emailFormInputValidator);
    }

    @Override
    public void inject(com.valrilor.autolist.utils.validations.PhoneFormInputValidator
        phoneFormInputValidator) {
      injectPhoneFormInputValidator(phoneFormInputValidator);
    }

    @Override
    public void inject(com.valrilor.autolist.utils.validations.ValidationsRepository
        validationsRepository) {
      injectValidationsRepository(validationsRepository);
    }
    Provider provideImcoInterceptorProvider;
    Provider imcoApiStubberProvider;
    Provider provideImcoOkhttpProvider;
    Provider providesImcoRetrofitProvider;
    Provider providesImcoApiProvider;
    Provider imcoRepositoryProvider;
    Provider providesInactiveVehicleInterceptorProvider;
    Provider inactiveVehicleSearchApiStubberProvider;
    Provider providesPostPurchaseHttpClientProvider;
    Provider providesPostPurchaseRetrofitProvider;
    Provider providesInactiveVehicleApiProvider;
    Provider postPurchaseRepositoryProvider;

    /**
     * The imco and post-purchase modules hold no state, so the component makes its own. Each
     * has its own client and retrofit on the shared builder, with its stubber's interceptor.
     */
    private void initialize7(ImcoModule imcoModule, PostPurchaseModule postPurchaseModule) {
      this.provideImcoInterceptorProvider = ImcoModule_ProvideImcoInterceptorFactory.create(imcoModule);
      this.imcoApiStubberProvider = ImcoApiStubber_Factory.create(provideSharedPrefsProvider, provideImcoInterceptorProvider);
      this.provideImcoOkhttpProvider = ImcoModule_ProvideOkhttpFactory.create(imcoModule, autoListAuthInterceptorProvider, localStorageProvider, imcoApiStubberProvider);
      this.providesImcoRetrofitProvider = ImcoModule_ProvidesRetrofitFactory.create(imcoModule, provideRetrofitBuilderProvider, provideImcoOkhttpProvider, provideAutoListProvider);
      this.providesImcoApiProvider = ImcoModule_ProvidesImcoApiFactory.create(imcoModule, providesImcoRetrofitProvider);
      this.imcoRepositoryProvider = ImcoRepository_Factory.create(providesImcoApiProvider, providesIOCoroutineContextProvider);
      this.providesInactiveVehicleInterceptorProvider = PostPurchaseModule_ProvidesInactiveVehicleInterceptorFactory.create(postPurchaseModule);
      this.inactiveVehicleSearchApiStubberProvider = InactiveVehicleSearchApiStubber_Factory.create(providesInactiveVehicleInterceptorProvider, provideSharedPrefsProvider);
      this.providesPostPurchaseHttpClientProvider = PostPurchaseModule_ProvidesHttpClientFactory.create(postPurchaseModule, AutolistOkHttpClientFactory_Factory.create(localStorageProvider), inactiveVehicleSearchApiStubberProvider);
      this.providesPostPurchaseRetrofitProvider = PostPurchaseModule_ProvidesRetrofitFactory.create(postPurchaseModule, provideRetrofitBuilderProvider, providesPostPurchaseHttpClientProvider, provideAutoListProvider);
      this.providesInactiveVehicleApiProvider = PostPurchaseModule_ProvidesInactiveVehicleApiFactory.create(postPurchaseModule, providesPostPurchaseRetrofitProvider);
      this.postPurchaseRepositoryProvider = PostPurchaseRepository_Factory.create(providesInactiveVehicleApiProvider, providesCoroutineIODispatcher$appProvider);
    }

    public ImcoViewModelFactory imcoViewModelFactory() {
      ImcoRepository repository = (ImcoRepository) imcoRepositoryProvider.get();
      ApiEventEmitter apiEventEmitter = (ApiEventEmitter) provideApiEventEmitterProvider.get();
      return new ImcoViewModelFactory(new GetImcoTrimsUseCase(repository, apiEventEmitter), new GetImcoQuestionsUseCase(repository, apiEventEmitter), new GetImcoEvaluationUseCase(repository, apiEventEmitter), (LocalStorage) localStorageProvider.get(), (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
    }

    public PostPurchaseDialogViewModel.Factory postPurchaseDialogViewModelFactory() {
      LocalStorage storage = (LocalStorage) localStorageProvider.get();
      return new PostPurchaseDialogViewModel.Factory(new GetPotentialPurchaseVehicleUseCase(storage), new ClearExpiredPotentialPurchaseVehiclesUseCase(storage), addUserVehiclesUseCase(), new GetInactiveVehiclesUseCase((PostPurchaseRepository) postPurchaseRepositoryProvider.get(), (ApiEventEmitter) provideApiEventEmitterProvider.get()));
    }

    @Override
    public void inject(ImcoActivity imcoActivity) {
      injectBaseActivity(imcoActivity);
      ImcoActivity_MembersInjector.injectImcoViewModelFactory(imcoActivity, imcoViewModelFactory());
      ImcoActivity_MembersInjector.injectImcoFragmentFactory(imcoActivity, new ImcoFragmentFactory(new GlideImageLoader(), (Analytics) analyticsProvider.get()));
    }

    @Override
    public void inject(ImcoExitDialogFragment imcoExitDialogFragment) {
      injectBaseDialogFragment(imcoExitDialogFragment);
      ImcoExitDialogFragment_MembersInjector.injectAnalytics(imcoExitDialogFragment, (Analytics) analyticsProvider.get());
    }

    @Override
    public void inject(ImcoSurveyFragment imcoSurveyFragment) {
      injectBaseFragment(imcoSurveyFragment);
      ImcoSurveyFragment_MembersInjector.injectImageLoader(imcoSurveyFragment, new GlideImageLoader());
      ImcoSurveyFragment_MembersInjector.injectImcoViewModelFactory(imcoSurveyFragment, imcoViewModelFactory());
    }

    @Override
    public void inject(ImcoOfferSuccessView imcoOfferSuccessView) {
      ImcoOfferSuccessView_MembersInjector.injectGlideImageLoader(imcoOfferSuccessView, new GlideImageLoader());
    }

    @Override
    public void inject(ImcoSectionView imcoSectionView) {
      ImcoSectionView_MembersInjector.injectAnalytics(imcoSectionView, (Analytics) analyticsProvider.get());
    }

    @Override
    public void inject(DeleteVehicleConfirmationFragment deleteVehicleConfirmationFragment) {
      injectBaseDialogFragment(deleteVehicleConfirmationFragment);
      DeleteVehicleConfirmationFragment_MembersInjector.injectViewModelFactory(deleteVehicleConfirmationFragment, myGarageViewModelFactory());
      DeleteVehicleConfirmationFragment_MembersInjector.injectAnalytics(deleteVehicleConfirmationFragment, (Analytics) analyticsProvider.get());
    }

    @Override
    public void inject(SurveyConditionFragment surveyConditionFragment) {
      injectBaseFragment(surveyConditionFragment);
      SurveyConditionFragment_MembersInjector.injectViewModelFactory(surveyConditionFragment, surveyViewModelFactory());
      SurveyConditionFragment_MembersInjector.injectSurveyEventEmitter(surveyConditionFragment, surveyEventEmitter());
    }

    @Override
    public void inject(SurveyCoordinatorActivity surveyCoordinatorActivity) {
      injectBaseActivity(surveyCoordinatorActivity);
      SurveyCoordinatorActivity_MembersInjector.injectLocationUtils(surveyCoordinatorActivity, (LocationUtils) provideLocationUtilsProvider.get());
      SurveyCoordinatorActivity_MembersInjector.injectFeatureFlagsManager(surveyCoordinatorActivity, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
    }

    @Override
    public void inject(SurveyOtherMakesModelsFragment surveyOtherMakesModelsFragment) {
      injectBaseFragment(surveyOtherMakesModelsFragment);
      SurveyOtherMakesModelsFragment_MembersInjector.injectSurveyEventEmitter(surveyOtherMakesModelsFragment, surveyEventEmitter());
      SurveyOtherMakesModelsFragment_MembersInjector.injectSurveyViewModelFactory(surveyOtherMakesModelsFragment, surveyViewModelFactory());
    }

    @Override
    public void inject(FeedbackFormFragment feedbackFormFragment) {
      injectBaseFragment(feedbackFormFragment);
      FeedbackFormFragment_MembersInjector.injectVehicleDisplayUtils(feedbackFormFragment, vehicleDisplayUtils());
      FeedbackFormFragment_MembersInjector.injectGlideImageLoader(feedbackFormFragment, new GlideImageLoader());
    }

    @Override
    public void inject(InactiveVehiclesFragment inactiveVehiclesFragment) {
      injectBaseFragment(inactiveVehiclesFragment);
      InactiveVehiclesFragment_MembersInjector.injectViewModelFactory(inactiveVehiclesFragment, postPurchaseDialogViewModelFactory());
      InactiveVehiclesFragment_MembersInjector.injectVehicleDisplayUtils(inactiveVehiclesFragment, vehicleDisplayUtils());
      InactiveVehiclesFragment_MembersInjector.injectGlideImageLoader(inactiveVehiclesFragment, new GlideImageLoader());
    }

    /**
     * The worker manager injects itself when built, so each dialog gets a fresh, filled one.
     */
    @Override
    public void inject(PostPurchaseDialog postPurchaseDialog) {
      PostPurchaseDialog_MembersInjector.injectAnalytics(postPurchaseDialog, (Analytics) analyticsProvider.get());
      PostPurchaseDialog_MembersInjector.injectWorkerManager(postPurchaseDialog, new WorkerManager());
      PostPurchaseDialog_MembersInjector.injectViewModelFactory(postPurchaseDialog, postPurchaseDialogViewModelFactory());
      PostPurchaseDialog_MembersInjector.injectAnimationUtils(postPurchaseDialog, (AnimationUtils) provideAnimationUtilsProvider.get());
    }

    @Override
    public void inject(VehicleSelectConfirmationDialog vehicleSelectConfirmationDialog) {
      injectBaseDialogFragment(vehicleSelectConfirmationDialog);
      VehicleSelectConfirmationDialog_MembersInjector.injectVehicleDisplayUtils(vehicleSelectConfirmationDialog, vehicleDisplayUtils());
      VehicleSelectConfirmationDialog_MembersInjector.injectGlideImageLoader(vehicleSelectConfirmationDialog, new GlideImageLoader());
    }

    @Override
    public void inject(WorkerManager workerManager) {
      WorkerManager_MembersInjector.injectAnalytics(workerManager, (Analytics) analyticsProvider.get());
      WorkerManager_MembersInjector.injectWorkerDispatcher(workerManager, new WorkerDispatcher());
      WorkerManager_MembersInjector.injectStorage(workerManager, (LocalStorage) localStorageProvider.get());
      WorkerManager_MembersInjector.injectVehicleDisplayUtils(workerManager, vehicleDisplayUtils());
    }

    @Override
    public void inject(PostPurchaseVocWorker postPurchaseVocWorker) {
      PostPurchaseVocWorker_MembersInjector.injectPushNotificationManager(postPurchaseVocWorker, (PushNotificationManager) provideNotificationManagerProvider.get());
      PostPurchaseVocWorker_MembersInjector.injectStorage(postPurchaseVocWorker, (LocalStorage) localStorageProvider.get());
    }

    private TextFieldLayout injectTextFieldLayout(TextFieldLayout instance) {
      TextFieldLayout_MembersInjector.injectNonEmptyTextValidator(instance, new NonEmptyTextValidator());
      return instance;
    }

    private NameFieldLayout injectNameFieldLayout(NameFieldLayout instance) {
      NameFieldLayout_MembersInjector.injectNonEmptyTextValidator(instance, new NonEmptyTextValidator());
      return instance;
    }

    private PhoneFieldLayout injectPhoneFieldLayout(PhoneFieldLayout instance) {
      PhoneFieldLayout_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
      return instance;
    }

    private ZipFieldLayout injectZipFieldLayout(ZipFieldLayout instance) {
      ZipFieldLayout_MembersInjector.injectZipValidator(instance, new ZipValidator());
      return instance;
    }

    private CurrencyFieldLayout injectCurrencyFieldLayout(CurrencyFieldLayout instance) {
      CurrencyFieldLayout_MembersInjector.injectCurrencyValidator(instance, new NonEmptyCurrencyValidator());
      return instance;
    }

    private BadgesView injectBadgesView(BadgesView instance) {
      BadgesView_MembersInjector.injectBadgeManager(instance, (BadgeManager) badgeManagerProvider.get());
      return instance;
    }

    private BadgesViewRefreshed injectBadgesViewRefreshed(BadgesViewRefreshed instance) {
      BadgesViewRefreshed_MembersInjector.injectBadgeManager(instance, (BadgeManager) badgeManagerProvider.get());
      return instance;
    }

    private BodyStylesLayout injectBodyStylesLayout(BodyStylesLayout instance) {
      BodyStylesLayout_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      BodyStylesLayout_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    private HotCarBannerView injectHotCarBannerView(HotCarBannerView instance) {
      HotCarBannerView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    private PopularMakesLayout injectPopularMakesLayout(PopularMakesLayout instance) {
      PopularMakesLayout_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      PopularMakesLayout_MembersInjector.injectCrashlytics(instance, (FirebaseCrashlytics) provideFirebaseCrashlyticsProvider.get());
      return instance;
    }

    private RecentSearchView injectRecentSearchView(RecentSearchView instance) {
      RecentSearchView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private SavedSearchView injectSavedSearchView(SavedSearchView instance) {
      SavedSearchView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      SavedSearchView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SavedSearchView_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      SavedSearchView_MembersInjector.injectShortcutUtils(instance, (ShortcutUtils) shortcutUtilsProvider.get());
      return instance;
    }

    private SmartAlertView injectSmartAlertView(SmartAlertView instance) {
      SavedSearchView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      SavedSearchView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SavedSearchView_MembersInjector.injectPushNotificationManager(instance, (PushNotificationManager) provideNotificationManagerProvider.get());
      SavedSearchView_MembersInjector.injectShortcutUtils(instance, (ShortcutUtils) shortcutUtilsProvider.get());
      SmartAlertView_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      SmartAlertView_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      return instance;
    }

    private VdpFinancingSectionView injectVdpFinancingSectionView(VdpFinancingSectionView instance) {
      VdpFinancingSectionView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    private VehicleContactView injectVehicleContactView(VehicleContactView instance) {
      VehicleContactView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    private VehicleDetailsRow injectVehicleDetailsRow(VehicleDetailsRow instance) {
      VehicleDetailsRow_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    private BaseSurveyContentView injectBaseSurveyContentView(BaseSurveyContentView instance) {
      BaseSurveyContentView_MembersInjector.injectClient(instance, new Client());
      BaseSurveyContentView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      return instance;
    }

    private SurveyYesNoView injectSurveyYesNoView(SurveyYesNoView instance) {
      SurveyYesNoView_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    private SurveyEmailEstimateContentView injectSurveyEmailEstimateContentView(SurveyEmailEstimateContentView instance) {
      BaseSurveyContentView_MembersInjector.injectClient(instance, new Client());
      BaseSurveyContentView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyEmailEstimateContentView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      SurveyEmailEstimateContentView_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
      SurveyEmailEstimateContentView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      return instance;
    }

    private SurveyEstimateContentView injectSurveyEstimateContentView(SurveyEstimateContentView instance) {
      BaseSurveyContentView_MembersInjector.injectClient(instance, new Client());
      BaseSurveyContentView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyEstimateContentView_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    private SurveyListimateContentView injectSurveyListimateContentView(SurveyListimateContentView instance) {
      BaseSurveyContentView_MembersInjector.injectClient(instance, new Client());
      BaseSurveyContentView_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      SurveyListimateContentView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      SurveyListimateContentView_MembersInjector.injectLocalStorage(instance, (LocalStorage) localStorageProvider.get());
      SurveyListimateContentView_MembersInjector.injectConfettiUtil(instance, new ConfettiUtil());
      SurveyListimateContentView_MembersInjector.injectVehicleValuationViewModelFactory(instance, vehicleValuationViewModelFactory());
      SurveyListimateContentView_MembersInjector.injectGlideImageLoader(instance, new GlideImageLoader());
      return instance;
    }

    private LeadForm injectLeadForm(LeadForm instance) {
      LeadForm_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      LeadForm_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      LeadForm_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      LeadForm_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      LeadForm_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      LeadForm_MembersInjector.injectBadgeManager(instance, (BadgeManager) badgeManagerProvider.get());
      LeadForm_MembersInjector.injectLeadPosterFactory(instance, (LeadPosterFactory) leadPosterFactoryProvider.get());
      return instance;
    }

    private PhoneValidator injectPhoneValidator(PhoneValidator instance) {
      PhoneValidator_MembersInjector.injectValidationsRepository(instance, (ValidationsRepository) provideValidationsRepositoryProvider.get());
      return instance;
    }

    private EmailValidator injectEmailValidator(EmailValidator instance) {
      EmailValidator_MembersInjector.injectValidationsRepository(instance, (ValidationsRepository) provideValidationsRepositoryProvider.get());
      return instance;
    }

    private LeadFormActivity injectLeadFormActivity(LeadFormActivity instance) {
      injectBaseActivity(instance);
      LeadFormActivity_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    private LeadFormFragment injectLeadFormFragment(LeadFormFragment instance) {
      injectBaseFragment(instance);
      LeadFormFragment_MembersInjector.injectFirebaseSignInUseCase(instance, (FirebaseSignInUseCase) firebaseSignInUseCaseProvider.get());
      return instance;
    }

    private FormEditView injectFormEditView(FormEditView instance) {
      FormEditView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private DealerSiteActivity injectDealerSiteActivity(DealerSiteActivity instance) {
      injectBaseActivity(instance);
      DealerSiteActivity_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    private VdpDetailsView injectVdpDetailsView(VdpDetailsView instance) {
      VdpDetailsView_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      VdpDetailsView_MembersInjector.injectVehicleDisplayUtils(instance, vehicleDisplayUtils());
      return instance;
    }

    private VehicleImageActivity injectVehicleImageActivity(VehicleImageActivity instance) {
      injectBaseActivity(instance);
      VehicleImageActivity_MembersInjector.injectFragmentFactory(instance, new ImageCarouselFragmentFactory(new AdUtils(), new GlideImageLoader(), new ImageGalleryEventEmitter((Analytics) analyticsProvider.get()), new VehicleImageViewModelFactory(vehicleDisplayUtils(), getLeadContactDataUseCase()), new OneTapLeadFragmentFactory(), oneTapLeadEventEmitter(), quickPicksFragmentFactory(), (VehicleValuationStatusManager) vehicleValuationStatusManagerProvider.get(), trackPhoneLeadUseCase()));
      VehicleImageActivity_MembersInjector.injectViewModelFactory(instance, new VehicleImageViewModelFactory(vehicleDisplayUtils(), getLeadContactDataUseCase()));
      return instance;
    }

    private ImageGalleryFragment injectImageGalleryFragment(ImageGalleryFragment instance) {
      injectBaseFragment(instance);
      ImageGalleryFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    private FilterDialogFragmentV2 injectFilterDialogFragmentV2(FilterDialogFragmentV2 instance) {
      injectBaseDialogFragment(instance);
      FilterDialogFragmentV2_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      FilterDialogFragmentV2_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      FilterDialogFragmentV2_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      return instance;
    }

    private SearchFiltersFragmentV2 injectSearchFiltersFragmentV2(SearchFiltersFragmentV2 instance) {
      injectBaseFragment(instance);
      SearchFiltersFragmentV2_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      SearchFiltersFragmentV2_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      SearchFiltersFragmentV2_MembersInjector.injectSearchFiltersViewModelFactory(instance, searchFiltersViewModelFactory());
      SearchFiltersFragmentV2_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      return instance;
    }

    private VoiceSearchActivity injectVoiceSearchActivity(VoiceSearchActivity instance) {
      VoiceSearchActivity_MembersInjector.injectClient(instance, new Client());
      VoiceSearchActivity_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      return instance;
    }

    private AuthFormDialogFragment injectAuthFormDialogFragment(AuthFormDialogFragment instance) {
      injectBaseDialogFragment(instance);
      AuthFormDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      AuthFormDialogFragment_MembersInjector.injectAuthManager(instance, (AuthManager) provideAuthManagerProvider.get());
      AuthFormDialogFragment_MembersInjector.injectStorage(instance, (LocalStorage) localStorageProvider.get());
      AuthFormDialogFragment_MembersInjector.injectSnackbarUtils(instance, (SnackbarUtils) providesSnackbarUtilsProvider.get());
      AuthFormDialogFragment_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      return instance;
    }

    private AuthLoginFragment injectAuthLoginFragment(AuthLoginFragment instance) {
      injectAuthFormDialogFragment(instance);
      AuthLoginFragment_MembersInjector.injectAnimationUtils(instance, (AnimationUtils) provideAnimationUtilsProvider.get());
      return instance;
    }

    private FirebaseInstanceIdService injectFirebaseInstanceIdService(FirebaseInstanceIdService instance) {
      FirebaseInstanceIdService_MembersInjector.injectGrumman(instance, (Grumman) provideGrummanProvider.get());
      FirebaseInstanceIdService_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
      return instance;
    }

    private LocationServicesDialogFragment injectLocationServicesDialogFragment(LocationServicesDialogFragment instance) {
      injectBaseDialogFragment(instance);
      LocationServicesDialogFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      return instance;
    }

    private MakeModelDialogFragment injectMakeModelDialogFragment(MakeModelDialogFragment instance) {
      injectBaseDialogFragment(instance);
      MakeModelDialogFragment_MembersInjector.injectMakesModelsViewModelFactory(instance, makesModelsViewModelFactory());
      return instance;
    }

    private SearchFiltersActivity injectSearchFiltersActivity(SearchFiltersActivity instance) {
      injectBaseActivity(instance);
      SearchFiltersActivity_MembersInjector.injectSearchFiltersFragmentFactory(instance, new SearchFiltersFragmentFactory(new ModelOptionsManager(), new SearchResultCountViewModelFactory(searchResultCountUseCase()), new SearchFiltersEventEmitter((Analytics) analyticsProvider.get())));
      return instance;
    }

    private com.valrilor.autolist.fragments.SearchFiltersFragment injectSearchFiltersFragment(com.valrilor.autolist.fragments.SearchFiltersFragment instance) {
      injectBaseFragment(instance);
      BaseFiltersFragment_MembersInjector.injectLocationUtils(instance, (LocationUtils) provideLocationUtilsProvider.get());
      BaseFiltersFragment_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
      com.valrilor.autolist.fragments.SearchFiltersFragment_MembersInjector.injectFeatureFlagsManager(instance, (FeatureFlagsManager) provideFeatureFlagsManagerProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      injectBaseFragment(instance);
      BaseSearchFragment_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
      SearchFragment_MembersInjector.injectModelOptionsManager(instance, new ModelOptionsManager());
      return instance;
    }

    private BaseSearchFragment.LocationServicesDialogFragment injectLocationServicesDialogFragment(BaseSearchFragment.LocationServicesDialogFragment instance) {
      injectBaseDialogFragment(instance);
      BaseSearchFragment_LocationServicesDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analyticsProvider.get());
      return instance;
    }

    private SsrpActivity injectSsrpActivity(SsrpActivity instance) {
      injectSplitVdpActivity(instance);
      SsrpActivity_MembersInjector.injectFeedback(instance, userEngagementManager());
      SsrpActivity_MembersInjector.injectSavedSearchesManager(instance, (SavedSearchesManager) savedSearchesManagerProvider.get());
      return instance;
    }

    private SingleProviderSrpActivity injectSingleProviderSrpActivity(SingleProviderSrpActivity instance) {
      injectSplitVdpActivity(instance);
      SingleProviderSrpActivity_MembersInjector.injectFeedback(instance, userEngagementManager());
      return instance;
    }

    private GuidedSearchFuelTypeFragment injectGuidedSearchFuelTypeFragment(GuidedSearchFuelTypeFragment instance) {
      injectBaseFragment(instance);
      GuidedSearchFuelTypeFragment_MembersInjector.injectSurveyEventEmitter(instance, surveyEventEmitter());
      GuidedSearchFuelTypeFragment_MembersInjector.injectSurveyViewModelFactory(instance, surveyViewModelFactory());
      return instance;
    }

    private ModelOptionsManager injectModelOptionsManager(ModelOptionsManager instance) {
      ModelOptionsManager_MembersInjector.injectClient(instance, new Client());
      return instance;
    }

    @Override
    public void inject(TextFieldLayout textFieldLayout) {
      injectTextFieldLayout(textFieldLayout);
    }

    @Override
    public void inject(NameFieldLayout nameFieldLayout) {
      injectNameFieldLayout(nameFieldLayout);
    }

    @Override
    public void inject(PhoneFieldLayout phoneFieldLayout) {
      injectPhoneFieldLayout(phoneFieldLayout);
    }

    @Override
    public void inject(ZipFieldLayout zipFieldLayout) {
      injectZipFieldLayout(zipFieldLayout);
    }

    @Override
    public void inject(CurrencyFieldLayout currencyFieldLayout) {
      injectCurrencyFieldLayout(currencyFieldLayout);
    }

    @Override
    public void inject(BadgesView badgesView) {
      injectBadgesView(badgesView);
    }

    @Override
    public void inject(BadgesViewRefreshed badgesViewRefreshed) {
      injectBadgesViewRefreshed(badgesViewRefreshed);
    }

    @Override
    public void inject(BodyStylesLayout bodyStylesLayout) {
      injectBodyStylesLayout(bodyStylesLayout);
    }

    @Override
    public void inject(HotCarBannerView hotCarBannerView) {
      injectHotCarBannerView(hotCarBannerView);
    }

    @Override
    public void inject(PopularMakesLayout popularMakesLayout) {
      injectPopularMakesLayout(popularMakesLayout);
    }

    @Override
    public void inject(RecentSearchView recentSearchView) {
      injectRecentSearchView(recentSearchView);
    }

    @Override
    public void inject(SavedSearchView savedSearchView) {
      injectSavedSearchView(savedSearchView);
    }

    @Override
    public void inject(SmartAlertView smartAlertView) {
      injectSmartAlertView(smartAlertView);
    }

    @Override
    public void inject(VdpFinancingSectionView vdpFinancingSectionView) {
      injectVdpFinancingSectionView(vdpFinancingSectionView);
    }

    @Override
    public void inject(VehicleContactView vehicleContactView) {
      injectVehicleContactView(vehicleContactView);
    }

    @Override
    public void inject(VehicleDetailsRow vehicleDetailsRow) {
      injectVehicleDetailsRow(vehicleDetailsRow);
    }

    @Override
    public void inject(BaseSurveyContentView baseSurveyContentView) {
      injectBaseSurveyContentView(baseSurveyContentView);
    }

    @Override
    public void inject(SurveyYesNoView surveyYesNoView) {
      injectSurveyYesNoView(surveyYesNoView);
    }

    @Override
    public void inject(SurveyEmailEstimateContentView surveyEmailEstimateContentView) {
      injectSurveyEmailEstimateContentView(surveyEmailEstimateContentView);
    }

    @Override
    public void inject(SurveyEstimateContentView surveyEstimateContentView) {
      injectSurveyEstimateContentView(surveyEstimateContentView);
    }

    @Override
    public void inject(SurveyListimateContentView surveyListimateContentView) {
      injectSurveyListimateContentView(surveyListimateContentView);
    }

    @Override
    public void inject(LeadForm leadForm) {
      injectLeadForm(leadForm);
    }

    @Override
    public void inject(PhoneValidator phoneValidator) {
      injectPhoneValidator(phoneValidator);
    }

    @Override
    public void inject(EmailValidator emailValidator) {
      injectEmailValidator(emailValidator);
    }

    @Override
    public void inject(LeadFormActivity leadFormActivity) {
      injectLeadFormActivity(leadFormActivity);
    }

    @Override
    public void inject(LeadFormFragment leadFormFragment) {
      injectLeadFormFragment(leadFormFragment);
    }

    @Override
    public void inject(FormEditView formEditView) {
      injectFormEditView(formEditView);
    }

    @Override
    public void inject(DealerSiteActivity dealerSiteActivity) {
      injectDealerSiteActivity(dealerSiteActivity);
    }

    @Override
    public void inject(VdpDetailsView vdpDetailsView) {
      injectVdpDetailsView(vdpDetailsView);
    }

    @Override
    public void inject(VehicleImageActivity vehicleImageActivity) {
      injectVehicleImageActivity(vehicleImageActivity);
    }

    @Override
    public void inject(ImageGalleryFragment imageGalleryFragment) {
      injectImageGalleryFragment(imageGalleryFragment);
    }

    @Override
    public void inject(FilterDialogFragmentV2 filterDialogFragmentV2) {
      injectFilterDialogFragmentV2(filterDialogFragmentV2);
    }

    @Override
    public void inject(SearchFiltersFragmentV2 searchFiltersFragmentV2) {
      injectSearchFiltersFragmentV2(searchFiltersFragmentV2);
    }

    @Override
    public void inject(VoiceSearchActivity voiceSearchActivity) {
      injectVoiceSearchActivity(voiceSearchActivity);
    }

    @Override
    public void inject(AuthFormDialogFragment authFormDialogFragment) {
      injectAuthFormDialogFragment(authFormDialogFragment);
    }

    @Override
    public void inject(AuthLoginFragment authLoginFragment) {
      injectAuthLoginFragment(authLoginFragment);
    }

    @Override
    public void inject(FirebaseInstanceIdService firebaseInstanceIdService) {
      injectFirebaseInstanceIdService(firebaseInstanceIdService);
    }

    @Override
    public void inject(LocationServicesDialogFragment locationServicesDialogFragment) {
      injectLocationServicesDialogFragment(locationServicesDialogFragment);
    }

    @Override
    public void inject(MakeModelDialogFragment makeModelDialogFragment) {
      injectMakeModelDialogFragment(makeModelDialogFragment);
    }

    @Override
    public void inject(SearchFiltersActivity searchFiltersActivity) {
      injectSearchFiltersActivity(searchFiltersActivity);
    }

    @Override
    public void inject(com.valrilor.autolist.fragments.SearchFiltersFragment searchFiltersFragment) {
      injectSearchFiltersFragment(searchFiltersFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(BaseSearchFragment.LocationServicesDialogFragment locationServicesDialogFragment) {
      injectLocationServicesDialogFragment(locationServicesDialogFragment);
    }

    @Override
    public void inject(SsrpActivity ssrpActivity) {
      injectSsrpActivity(ssrpActivity);
    }

    @Override
    public void inject(SingleProviderSrpActivity singleProviderSrpActivity) {
      injectSingleProviderSrpActivity(singleProviderSrpActivity);
    }

    @Override
    public void inject(GuidedSearchFuelTypeFragment guidedSearchFuelTypeFragment) {
      injectGuidedSearchFuelTypeFragment(guidedSearchFuelTypeFragment);
    }

    @Override
    public void inject(ModelOptionsManager modelOptionsManager) {
      injectModelOptionsManager(modelOptionsManager);
    }
  }
}
