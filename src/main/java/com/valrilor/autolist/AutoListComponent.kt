/*
 * Declares the Dagger component that builds the app's object graph from AutoListNetworkingModule
 * and AutoListDependencyModule, and exposes one members-injection method for each class that
 * receives its dependencies after it already exists. Dagger implements each inject overload by
 * assigning the passed instance's @Inject-annotated fields and methods from the graph. Those
 * members stay unassigned until inject runs, so a caller gets a component from Initializer.init()
 * and then calls inject(this) on the overload matching its own type. Kotlin picks the overload
 * from the argument's static type, so each class that needs injection must be listed here under
 * its own type. Because the component is @Singleton, singleton-scoped bindings are shared by every
 * object injected through the same component instance.
 */
package com.valrilor.autolist

import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter
import com.valrilor.autolist.ads.AutolistAd
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.auth.AuthModalFragment
import com.valrilor.autolist.auth.PasswordResetFragment
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.baseactivities.SplitVdpActivity
import com.valrilor.autolist.comparison.CompareTrayFragment
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet
import com.valrilor.autolist.comparison.views.AiVerdictCardView
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView
import com.valrilor.autolist.favorites.FavoriteListingView
import com.valrilor.autolist.favorites.FavoritesActivity
import com.valrilor.autolist.filters.BudgetCalculatorFragment
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment
import com.valrilor.autolist.filters.ExploreFiltersFragment
import com.valrilor.autolist.filters.FilterDialogFragment
import com.valrilor.autolist.filters.FilterSectionView
import com.valrilor.autolist.filters.MakeModelFilterView
import com.valrilor.autolist.filters.MultiMakeModelFragment
import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView
import com.valrilor.autolist.filters.MultiSelectGridFilterView
import com.valrilor.autolist.filters.SearchCategoryFragment
import com.valrilor.autolist.filters.SearchFiltersFragment
import com.valrilor.autolist.filters.SingleSelectionFilterView
import com.valrilor.autolist.fragments.AccountSettingsFragment
import com.valrilor.autolist.fragments.AlertsFragment
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.BaseSrpFragment
import com.valrilor.autolist.fragments.CcpaOptOutFragment
import com.valrilor.autolist.fragments.FavoritesFragment
import com.valrilor.autolist.fragments.GeneralInfoFragment
import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.fragments.PostLeadDismissalFragment
import com.valrilor.autolist.fragments.SrpFragment
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.fragments.dialogs.searchResults.SearchResultsDialogFragment
import com.valrilor.autolist.guidedsearch.DrivetrainInfoFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment
import com.valrilor.autolist.guidedsearch.SurveyFuelTypeFragment
import com.valrilor.autolist.guidedsearch.SurveySortResultsFragment
import com.valrilor.autolist.guidedsearch.SurveyTransmissionFragment
import com.valrilor.autolist.homescreen.HomeFragment
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.leadform.NewLeadForm
import com.valrilor.autolist.migrations.BodyStyleFilterMigration
import com.valrilor.autolist.migrations.CcpaPreferenceMigration
import com.valrilor.autolist.migrations.ClearPostPurchaseJobsMigration
import com.valrilor.autolist.migrations.DeleteImcosMigration
import com.valrilor.autolist.migrations.Migration
import com.valrilor.autolist.migrations.NewGitRepoLocationMigration
import com.valrilor.autolist.migrations.UserNotificationFieldsMigration
import com.valrilor.autolist.mygarage.ClaimPVOCVehicleFragment
import com.valrilor.autolist.mygarage.ManageGarageFragment
import com.valrilor.autolist.mygarage.MyGarageActivity
import com.valrilor.autolist.mygarage.MyGarageEmptyView
import com.valrilor.autolist.mygarage.MyGarageFragment
import com.valrilor.autolist.mygarage.MyGarageVocFragment
import com.valrilor.autolist.mygarage.adapters.ManageGarageAdapter
import com.valrilor.autolist.mygarage.adapters.VinDecodingErrorAdapter
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles
import com.valrilor.autolist.mygarage.viewuservehicle.MyGarageHeaderAdapter
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePriceHistoryView
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView
import com.valrilor.autolist.notifications.NotificationsPermissionsPromptFragment
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.onboarding.SurveyBodyStylesFragment
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorFragment
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorLearnMoreFragment
import com.valrilor.autolist.onboarding.SurveyBudgetEstimateFragment
import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment
import com.valrilor.autolist.onboarding.SurveyExperienceFragment
import com.valrilor.autolist.onboarding.SurveyFinancingFragment
import com.valrilor.autolist.onboarding.SurveyHaveTradeInFragment
import com.valrilor.autolist.onboarding.SurveyKnownBudgetFragment
import com.valrilor.autolist.onboarding.SurveyKnownMakeModelFragment
import com.valrilor.autolist.onboarding.SurveyListimateFragment
import com.valrilor.autolist.onboarding.SurveyLocationFragment
import com.valrilor.autolist.onboarding.SurveyMakeModelFragment
import com.valrilor.autolist.onboarding.SurveyPriceFragment
import com.valrilor.autolist.onboarding.SurveyPurchaseTimelineFragment
import com.valrilor.autolist.onboarding.SurveyTradeInInfoFragment
import com.valrilor.autolist.onboarding.SurveyVOCFragment
import com.valrilor.autolist.onboarding.SurveyYearFragment
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpHomeFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment
import com.valrilor.autolist.onboarding.standalone.SurveySummaryFragment
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView
import com.valrilor.autolist.onetapcontact.OneTapLeadCtaView
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment
import com.valrilor.autolist.quickpicks.QuickPicksCardView
import com.valrilor.autolist.quickpicks.QuickPicksFragment
import com.valrilor.autolist.searchalerts.AlertsActivity
import com.valrilor.autolist.searchalerts.SearchAlertView
import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment
import com.valrilor.autolist.searchresults.SearchResultsSavePromptDialog
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog
import com.valrilor.autolist.services.FirebaseMessagingService
import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService
import com.valrilor.autolist.settings.FeedbackModalFragment
import com.valrilor.autolist.settings.monthlypayment.ClaimedVehiclesAdapter
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentClaimedVehiclesFragment
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentLearnMoreFragment
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentVOCFragment
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks
import com.valrilor.autolist.utils.Grumman
import com.valrilor.autolist.utils.LocalGitRepo
import com.valrilor.autolist.utils.filters.FilterPillFragment
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator
import com.valrilor.autolist.utils.validations.ValidationsRepository
import com.valrilor.autolist.vdp.BasicInfoView
import com.valrilor.autolist.vdp.ImageCarouselFragment
import com.valrilor.autolist.vdp.PriceAnalysisFragment
import com.valrilor.autolist.vdp.SellerInfoFragment
import com.valrilor.autolist.vdp.SnapshotFragment
import com.valrilor.autolist.vdp.VdpActivity
import com.valrilor.autolist.vdp.VdpFragment
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter
import com.valrilor.autolist.vdp.imv.ImvEducationFragment
import com.valrilor.autolist.vdp.imv.ImvView
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsAdapter
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment
import com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog
import com.valrilor.autolist.vdp.views.PriceHistoryView
import com.valrilor.autolist.vdp.views.VdpInfoHeaderView
import com.valrilor.autolist.vdp.views.VdpWebViewDialog
import com.valrilor.autolist.vdp.views.VehicleHistoryFragment
import com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView
import com.valrilor.autolist.vehiclevaluation.ValuationMakeModelDialogFragment
import com.valrilor.autolist.vehiclevaluation.VehicleValuation
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView
import com.valrilor.autolist.views.ConnectionErrorView
import com.valrilor.autolist.views.FavoriteIcon
import com.valrilor.autolist.views.FeedbackBannerViewV2
import com.valrilor.autolist.views.LeadCtaView
import com.valrilor.autolist.views.ListingViewBadgeContainer
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.OnboardingLocationView
import com.valrilor.autolist.views.VdpBadgeContainer
import com.valrilor.autolist.views.VehicleListingView
import com.valrilor.autolist.activities.VoiceSearchActivity
import com.valrilor.autolist.filters.FilterDialogFragmentV2
import com.valrilor.autolist.filters.SearchFiltersFragmentV2
import com.valrilor.autolist.fragments.dialogs.AuthFormDialogFragment
import com.valrilor.autolist.fragments.dialogs.LocationServicesDialogFragment
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchFuelTypeFragment
import com.valrilor.autolist.leadform.LeadForm
import com.valrilor.autolist.leadform.LeadFormActivity
import com.valrilor.autolist.leadform.LeadFormFragment
import com.valrilor.autolist.searchresults.SearchFiltersActivity
import com.valrilor.autolist.activities.SsrpActivity
import com.valrilor.autolist.fragments.BaseSearchFragment
import com.valrilor.autolist.fragments.SearchFragment
import com.valrilor.autolist.searchresults.SingleProviderSrpActivity
import com.valrilor.autolist.utils.ModelOptionsManager
import com.valrilor.autolist.utils.validations.EmailValidator
import com.valrilor.autolist.utils.validations.PhoneValidator
import com.valrilor.autolist.vdp.DealerSiteActivity
import com.valrilor.autolist.vdp.VdpDetailsView
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryFragment
import com.valrilor.autolist.vdp.imagegallery.VehicleImageActivity
import com.valrilor.autolist.views.BadgesView
import com.valrilor.autolist.views.BadgesViewRefreshed
import com.valrilor.autolist.views.BodyStylesLayout
import com.valrilor.autolist.views.CurrencyFieldLayout
import com.valrilor.autolist.views.FormEditView
import com.valrilor.autolist.views.HotCarBannerView
import com.valrilor.autolist.views.NameFieldLayout
import com.valrilor.autolist.views.PhoneFieldLayout
import com.valrilor.autolist.views.PopularMakesLayout
import com.valrilor.autolist.views.RecentSearchView
import com.valrilor.autolist.views.SavedSearchView
import com.valrilor.autolist.views.SmartAlertView
import com.valrilor.autolist.views.TextFieldLayout
import com.valrilor.autolist.views.VdpFinancingSectionView
import com.valrilor.autolist.views.VehicleContactView
import com.valrilor.autolist.views.VehicleDetailsRow
import com.valrilor.autolist.views.ZipFieldLayout
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.SurveyYesNoView
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEmailEstimateContentView
import com.valrilor.autolist.views.surveyviews.welcome.SurveyEstimateContentView
import com.valrilor.autolist.views.surveyviews.welcome.SurveyListimateContentView
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AutoListNetworkingModule::class, AutoListDependencyModule::class))
public interface AutoListComponent {
  public fun inject(app: AutoList)

  public fun inject(adapter: BaseVehicleAdapter)

  public fun inject(adapter: FavoritesAdapter)

  public fun inject(adapter: SrpAdapter)

  public fun inject(view: AutolistAd)

  public fun inject(activity: AuthModalActivity)

  public fun inject(fragment: AuthModalFragment)

  public fun inject(fragment: PasswordResetFragment)

  public fun inject(activity: BaseActivity)

  public fun inject(activity: SplitVdpActivity)

  public fun inject(fragment: CompareTrayFragment)

  public fun inject(fragment: VehicleComparisonBottomSheet)

  public fun inject(view: AiVerdictCardView)

  public fun inject(view: VehicleComparisonHeaderView)

  public fun inject(view: FavoriteListingView)

  public fun inject(activity: FavoritesActivity)

  public fun inject(fragment: BudgetCalculatorFragment)

  public fun inject(fragment: BudgetEstimateBottomSheetFragment)

  public fun inject(fragment: ExploreFiltersFragment)

  public fun inject(fragment: FilterDialogFragment)

  public fun inject(view: FilterSectionView)

  public fun inject(view: MakeModelFilterView)

  public fun inject(fragment: MultiMakeModelFragment)

  public fun inject(view: MultiSelectCheckboxFilterView)

  public fun inject(view: MultiSelectGridFilterView)

  public fun inject(fragment: SearchCategoryFragment)

  public fun inject(fragment: SearchFiltersFragment)

  public fun inject(view: SingleSelectionFilterView)

  public fun inject(fragment: AccountSettingsFragment)

  public fun inject(fragment: AlertsFragment)

  /**
   * The static-type rule holds for fragments too. inject(this) inside BaseFragment,
   * BaseSrpFragment or BaseDialogFragment fills only that class's members and its superclasses'
   * members, whatever the runtime object is.
   */
  public fun inject(fragment: BaseFragment)

  public fun inject(fragment: BaseSrpFragment)

  public fun inject(fragment: CcpaOptOutFragment)

  public fun inject(fragment: FavoritesFragment)

  public fun inject(fragment: GeneralInfoFragment)

  public fun inject(fragment: MoreFragment)

  public fun inject(fragment: NotificationSettingsFragment)

  public fun inject(fragment: PostLeadDismissalFragment)

  public fun inject(fragment: SrpFragment)

  public fun inject(fragment: BaseDialogFragment)

  public fun inject(fragment: SearchResultsDialogFragment)

  public fun inject(fragment: DrivetrainInfoFragment)

  public fun inject(activity: GuidedSearchActivity)

  public fun inject(fragment: GuidedSearchLocationFragment)

  public fun inject(fragment: GuidedSearchMileageFragment)

  public fun inject(fragment: GuidedSearchWelcomeFragment)

  public fun inject(fragment: SurveyDrivetrainFragment)

  public fun inject(fragment: SurveyFuelTypeFragment)

  public fun inject(fragment: SurveySortResultsFragment)

  public fun inject(fragment: SurveyTransmissionFragment)

  public fun inject(fragment: HomeFragment)

  public fun inject(fragment: LeadFormBottomSheet)

  public fun inject(view: NewLeadForm)

  /**
   * Migrations get their dependencies by members injection like everything else, one overload per
   * class. If a new migration type has no overload of its own, inject(it) either fails to compile
   * or quietly binds to a listed supertype's overload. In the second case only that supertype's
   * members are filled.
   */
  public fun inject(migration: BodyStyleFilterMigration)

  public fun inject(migration: CcpaPreferenceMigration)

  public fun inject(migration: ClearPostPurchaseJobsMigration)

  public fun inject(migration: DeleteImcosMigration)

  public fun inject(migrationTracker: Migration.Tracker)

  public fun inject(migration: NewGitRepoLocationMigration)

  public fun inject(migration: UserNotificationFieldsMigration)

  public fun inject(fragment: ClaimPVOCVehicleFragment)

  public fun inject(fragment: ManageGarageFragment)

  public fun inject(activity: MyGarageActivity)

  public fun inject(view: MyGarageEmptyView)

  public fun inject(fragment: MyGarageFragment)

  public fun inject(fragment: MyGarageVocFragment)

  public fun inject(manageGarageAdapter: ManageGarageAdapter)

  public fun inject(adapter: VinDecodingErrorAdapter)

  public fun inject(view: AddUserVehicles)

  public fun inject(myGarageHeaderAdapter: MyGarageHeaderAdapter)

  public fun inject(view: UserVehiclePriceHistoryView)

  public fun inject(view: UserVehicleView)

  public fun inject(fragment: NotificationsPermissionsPromptFragment)

  /**
   * The parameters are not all UI classes. PushNotificationManager, Client, Grumman, LocalGitRepo,
   * LocationUtils, the validators, ValidationsRepository and the worker types are injected the
   * same way. Each instance already exists when it is passed in, and Dagger only assigns its
   * members.
   */
  public fun inject(manager: PushNotificationManager)

  public fun inject(fragment: SurveyBodyStylesFragment)

  public fun inject(fragment: SurveyBudgetCalculatorFragment)

  public fun inject(fragment: SurveyBudgetCalculatorLearnMoreFragment)

  public fun inject(fragment: SurveyBudgetEstimateFragment)

  public fun inject(fragment: SurveyEmailCaptureFragment)

  public fun inject(fragment: SurveyExperienceFragment)

  public fun inject(fragment: SurveyFinancingFragment)

  public fun inject(fragment: SurveyHaveTradeInFragment)

  public fun inject(fragment: SurveyKnownBudgetFragment)

  public fun inject(fragment: SurveyKnownMakeModelFragment)

  public fun inject(fragment: SurveyListimateFragment)

  public fun inject(fragment: SurveyLocationFragment)

  public fun inject(fragment: SurveyMakeModelFragment)

  public fun inject(fragment: SurveyPriceFragment)

  public fun inject(fragment: SurveyPurchaseTimelineFragment)

  public fun inject(fragment: SurveyTradeInInfoFragment)

  public fun inject(fragment: SurveyVOCFragment)

  public fun inject(fragment: SurveyYearFragment)

  public fun inject(activity: WelcomeSurveyActivity)

  public fun inject(fragment: OnboardingBottomSheetFragment)

  public fun inject(fragment: OnboardingListingsLocationFragment)

  public fun inject(fragment: OnboardingSrpHomeFragment)

  public fun inject(fragment: OnboardingSrpLocationFragment)

  public fun inject(fragment: SurveySummaryFragment)

  public fun inject(view: BudgetSummaryHeaderView)

  public fun inject(view: OneTapLeadCtaView)

  public fun inject(fragment: OneTapLeadFragment)

  public fun inject(view: QuickPicksCardView)

  /**
   * Two classes share the simple name QuickPicksCardView: the imported one from the quickpicks
   * package and this one from another package. This parameter is therefore written fully
   * qualified. Because they are distinct types, both overloads are legal, and the caller's import
   * decides which one its argument matches.
   */
  public fun inject(view: com.valrilor.autolist.clean.adapter.ui.quickpicks.QuickPicksCardView)

  public fun inject(activity: com.valrilor.autolist.activities.QuickPicksActivity)

  public fun inject(fragment: QuickPicksFragment)

  public fun inject(activity: AlertsActivity)

  public fun inject(view: SearchAlertView)

  public fun inject(fragment: SearchResultsSaveGuestLoginFragment)

  public fun inject(fragment: SearchResultsSavePromptDialog)

  public fun inject(activity: SrpActivity)

  public fun inject(fragment: SrpVehicleCaptureDialog)

  /**
   * Services are filled only when this call runs. Any injected member read before the service
   * calls inject(this) is still unassigned.
   */
  public fun inject(firebaseMessagingService: FirebaseMessagingService)

  public fun inject(grummanDeviceInfoUpdateService: GrummanDeviceInfoUpdateService)

  public fun inject(fragment: FeedbackModalFragment)

  public fun inject(claimedVehiclesAdapter: ClaimedVehiclesAdapter)

  public fun inject(fragment: MonthlyPaymentClaimedVehiclesFragment)

  public fun inject(fragment: MonthlyPaymentFragment)

  public fun inject(fragment: MonthlyPaymentLearnMoreFragment)

  public fun inject(fragment: MonthlyPaymentVOCFragment)

  public fun inject(callbacks: BottomBarLifecycleCallbacks)

  public fun inject(client: Client)

  /**
   * From here several parameters use fully qualified names instead of imports. Where no imported
   * class shares the simple name, as with the imco types, the qualification only stands in for an
   * import and does not change which overload a caller reaches.
   */
  public fun inject(activity: com.valrilor.autolist.imco.ImcoActivity)

  public fun inject(fragment: com.valrilor.autolist.imco.ImcoExitDialogFragment)

  public fun inject(fragment: com.valrilor.autolist.imco.ImcoSurveyFragment)

  public fun inject(view: com.valrilor.autolist.imco.views.ImcoOfferSuccessView)

  public fun inject(view: com.valrilor.autolist.imco.views.ImcoSectionView)

  public fun inject(fragment: com.valrilor.autolist.mygarage.DeleteVehicleConfirmationFragment)

  public fun inject(fragment: com.valrilor.autolist.onboarding.SurveyConditionFragment)

  public fun inject(activity: com.valrilor.autolist.onboarding.SurveyCoordinatorActivity)

  public fun inject(fragment: com.valrilor.autolist.onboarding.SurveyOtherMakesModelsFragment)

  public fun inject(fragment: com.valrilor.autolist.vehiclevaluation.postpurchase.FeedbackFormFragment)

  public fun inject(fragment: com.valrilor.autolist.vehiclevaluation.postpurchase.InactiveVehiclesFragment)

  public fun inject(dialog: com.valrilor.autolist.vehiclevaluation.postpurchase.PostPurchaseDialog)

  public fun inject(dialog: com.valrilor.autolist.vehiclevaluation.postpurchase.VehicleSelectConfirmationDialog)

  public fun inject(workerManager: com.valrilor.autolist.services.workers.WorkerManager)

  public fun inject(worker: com.valrilor.autolist.services.workers.PostPurchaseVocWorker)

  public fun inject(grumman: Grumman)

  public fun inject(localGitRepo: LocalGitRepo)

  public fun inject(fragment: FilterPillFragment)

  public fun inject(locationUtils: LocationUtils)

  public fun inject(fragment: PlacesAutocompleteContainerFragment)

  /**
   * EmailFormInputValidator and EmailValidator are separate types with separate overloads.
   * Injecting one leaves the other's members untouched.
   */
  public fun inject(validator: EmailFormInputValidator)

  public fun inject(validator: PhoneFormInputValidator)

  public fun inject(repository: ValidationsRepository)

  public fun inject(view: BasicInfoView)

  public fun inject(fragment: ImageCarouselFragment)

  public fun inject(fragment: PriceAnalysisFragment)

  public fun inject(fragment: SellerInfoFragment)

  public fun inject(fragment: SnapshotFragment)

  public fun inject(activity: VdpActivity)

  public fun inject(fragment: VdpFragment)

  /**
   * The vdp.refresh package reuses simple names already imported from vdp and vdp.views:
   * SnapshotFragment, ImvEducationFragment, SimilarListingsAdapter and KeyFeaturesBottomSheet.
   * These parameters are fully qualified to keep the overloads distinct. A wildcard import of
   * vdp.refresh could make a short name ambiguous or switch which class it refers to.
   */
  public fun inject(activity: com.valrilor.autolist.vdp.refresh.VdpRefreshActivity)

  public fun inject(fragment: com.valrilor.autolist.vdp.refresh.VdpRefreshFragment)

  public fun inject(fragment: com.valrilor.autolist.vdp.refresh.ImageCarouselRefreshFragment)

  /**
   * This pairs with the vdp.SnapshotFragment overload. A caller whose SnapshotFragment resolves to
   * the refresh class reaches this method, while one importing vdp.SnapshotFragment reaches the
   * other. Each fills only its own class's members.
   */
  public fun inject(fragment: com.valrilor.autolist.vdp.refresh.SnapshotFragment)

  public fun inject(fragment: com.valrilor.autolist.vdp.refresh.ImvEducationFragment)

  public fun inject(adapter: com.valrilor.autolist.vdp.refresh.SimilarListingsAdapter)

  public fun inject(fragment: com.valrilor.autolist.vdp.refresh.views.KeyFeaturesBottomSheet)

  public fun inject(activity: com.valrilor.autolist.activities.FullscreenImageCarouselActivity)

  public fun inject(adapter: ImageGalleryAdapter)

  public fun inject(fragment: ImvEducationFragment)

  public fun inject(view: ImvView)

  public fun inject(adapter: SimilarListingsAdapter)

  public fun inject(fragment: SimilarListingsFragment)

  public fun inject(fragment: KeyFeaturesBottomSheet)

  public fun inject(fragment: KeyFeaturesDialog)

  public fun inject(view: PriceHistoryView)

  public fun inject(view: VdpInfoHeaderView)

  public fun inject(fragment: VdpWebViewDialog)

  public fun inject(fragment: VehicleHistoryFragment)

  public fun inject(fragment: VehicleOverviewBottomSheet)

  public fun inject(fragment: VehicleOverviewDialog)

  public fun inject(view: MakeModelFormView)

  public fun inject(view: ValuationListimateView)

  public fun inject(fragment: ValuationMakeModelDialogFragment)

  public fun inject(view: VehicleValuation)

  public fun inject(fragment: VinDecodingCollisionDialogFragment)

  public fun inject(view: VinLicensePlateFormView)

  public fun inject(view: ConnectionErrorView)

  public fun inject(view: FavoriteIcon)

  public fun inject(view: FeedbackBannerViewV2)

  public fun inject(view: LeadCtaView)

  public fun inject(view: ListingViewBadgeContainer)

  public fun inject(view: LocationEntryView)

  public fun inject(view: OnboardingLocationView)

  public fun inject(view: VdpBadgeContainer)

  public fun inject(view: VehicleListingView)

  /**
   * Views listed here get their members only when an instance is passed to its matching overload.
   * A layout subclass passed through a TextFieldLayout-typed reference gets only TextFieldLayout's
   * members filled.
   */
  public fun inject(view: TextFieldLayout)

  public fun inject(view: NameFieldLayout)

  public fun inject(view: PhoneFieldLayout)

  public fun inject(view: ZipFieldLayout)

  public fun inject(view: CurrencyFieldLayout)

  public fun inject(view: BadgesView)

  public fun inject(view: BadgesViewRefreshed)

  public fun inject(view: BodyStylesLayout)

  public fun inject(view: HotCarBannerView)

  public fun inject(view: PopularMakesLayout)

  public fun inject(view: RecentSearchView)

  public fun inject(view: SavedSearchView)

  public fun inject(view: SmartAlertView)

  public fun inject(view: VdpFinancingSectionView)

  public fun inject(view: VehicleContactView)

  /**
   * Only the parameter type VehicleDetailsRow matters for resolution and injection. The parameter
   * name, instance here, plays no part.
   */
  public fun inject(instance: VehicleDetailsRow)

  public fun inject(view: BaseSurveyContentView)

  public fun inject(view: SurveyYesNoView)

  public fun inject(view: SurveyEmailEstimateContentView)

  public fun inject(view: SurveyEstimateContentView)

  public fun inject(view: SurveyListimateContentView)

  public fun inject(view: LeadForm)

  /**
   * PhoneValidator and PhoneFormInputValidator each have their own overload, and each fills only
   * the members visible on its own type.
   */
  public fun inject(validator: PhoneValidator)

  public fun inject(validator: EmailValidator)

  public fun inject(activity: LeadFormActivity)

  public fun inject(fragment: LeadFormFragment)

  public fun inject(view: FormEditView)

  public fun inject(activity: DealerSiteActivity)

  public fun inject(view: VdpDetailsView)

  public fun inject(activity: VehicleImageActivity)

  public fun inject(fragment: ImageGalleryFragment)

  public fun inject(fragment: FilterDialogFragmentV2)

  public fun inject(fragment: SearchFiltersFragmentV2)

  public fun inject(activity: VoiceSearchActivity)

  public fun inject(fragment: AuthFormDialogFragment)

  public fun inject(fragment: com.valrilor.autolist.fragments.dialogs.AuthLoginFragment)

  public fun inject(service: com.valrilor.autolist.services.FirebaseInstanceIdService)

  public fun inject(fragment: LocationServicesDialogFragment)

  public fun inject(fragment: MakeModelDialogFragment)

  public fun inject(activity: SearchFiltersActivity)

  /**
   * The imported SearchFiltersFragment is the one from the filters package, and it already has an
   * overload. This parameter is the class of the same simple name in the fragments package, which
   * is why it is fully qualified. Inside either class, inject(this) reaches the right overload
   * because `this` has that class's static type.
   */
  public fun inject(fragment: com.valrilor.autolist.fragments.SearchFiltersFragment)

  public fun inject(fragment: SearchFragment)

  /**
   * This nested class shares its simple name with the imported
   * fragments.dialogs.LocationServicesDialogFragment. Naming it through BaseSearchFragment keeps
   * the two overloads separate. Code inside BaseSearchFragment that writes the bare name may refer
   * to the nested class rather than the import.
   */
  public fun inject(fragment: BaseSearchFragment.LocationServicesDialogFragment)

  public fun inject(activity: SsrpActivity)

  public fun inject(activity: SingleProviderSrpActivity)

  public fun inject(fragment: GuidedSearchFuelTypeFragment)

  public fun inject(instance: ModelOptionsManager)

  /**
   * Initializer is an object nested in the interface and is reached as
   * AutoListComponent.Initializer. It has no fields, so it holds no component of its own between
   * calls.
   */
  public object Initializer {
    // Each call builds a new component with new module instances. That means @Singleton bindings
    // belong to the returned object: two calls give two independent graphs. Objects injected
    // through different components do not share their singleton-scoped dependencies. Code that
    // needs shared singletons must create the component once and reuse it.
    public fun init(): AutoListComponent {
      // Module instances are passed explicitly to Dagger's builder for this component. Each setter
      // is named after its module class with a lowercase first letter, and build() returns the
      // finished component. The order of the two setter calls does not matter. If a module later
      // needs constructor arguments, they are supplied here when that module is constructed.
      return DaggerAutoListComponent.builder()
          .autoListDependencyModule(AutoListDependencyModule())
          .autoListNetworkingModule(AutoListNetworkingModule())
          .build()
    }
  }
}
