package com.valrilor.autolist;

/**
 * Holder only: this class has no members of its own, and being abstract it is never instantiated.
 * It exists to enclose the component implementation below.
 */
public abstract class DaggerAutoListComponent {

  public static final class AutoListComponentImpl implements AutoListComponent {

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
  }
}
