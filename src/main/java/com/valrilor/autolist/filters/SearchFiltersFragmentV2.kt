/*
 * Shows the full search-filter screen: a stack of filter sections built from a fixed config, a
 * search button whose label and enabled state follow the live result count, and a save-search
 * button. Filter views report edits through a listener into the activity-scoped
 * SearchFiltersViewModel, and its LiveData states for result fetch, saved search, per-slot trims
 * and radius flow back into the views through the on…Updated handlers. Location autocomplete,
 * single-param dialogs, clear and exit confirmations report back through activity results or
 * fragment result keys. Leaving either returns the query as the activity result URI or finishes
 * without a result.
 */
package com.valrilor.autolist.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentSearchFiltersV2Binding
import com.valrilor.autolist.databinding.GuidedSearchBannerBinding
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState
import com.valrilor.autolist.filters.SearchFiltersViewModel.SearchResultFetchState
import com.valrilor.autolist.filters.SearchFiltersViewModel.TrimsViewState
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity
import com.valrilor.autolist.searchresults.ToolbarFiltersV2
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam
import javax.inject.Inject
import kotlin.Pair

@Suppress("UNCHECKED_CAST")
open class SearchFiltersFragmentV2 : BaseFragment() {
    companion object {
        /**
         * List order is on-screen section order; each entry pairs a title string with one param or
         * a list of params shown together in that section. Only the first five sections, from
         * location through max mileage, draw a divider.
         */
        private val filterPageConfig =
            listOf(
                FilterSectionConfig(
                    R.string.location_and_distance_title,
                    listOf(SearchParams.LOCATION, SearchParams.RADIUS),
                    showDivider = true,
                ),
                FilterSectionConfig(
                    R.string.make_model_trim_label,
                    listOf(SearchParams.MAKE, SearchParams.TRIM),
                    showDivider = true,
                ),
                FilterSectionConfig(R.string.price_range_title, SearchParams.PRICE, showDivider = true),
                FilterSectionConfig(R.string.year_range_title, SearchParams.YEAR, showDivider = true),
                FilterSectionConfig(R.string.max_mileage_title, SearchParams.MAX_MILEAGE, showDivider = true),
                FilterSectionConfig(
                    R.string.body_styles,
                    listOf(SearchParams.DOORS, SearchParams.BODY_STYLE),
                ),
                FilterSectionConfig(R.string.vehicle_category_label, SearchParams.CATEGORY),
                FilterSectionConfig(R.string.transmission_label, SearchParams.TRANSMISSION),
                FilterSectionConfig(R.string.driveline_label, SearchParams.DRIVELINE),
                FilterSectionConfig(
                    R.string.engine_and_fuel_title,
                    listOf(SearchParams.GAS_MILEAGE, SearchParams.FUEL_TYPE, SearchParams.CYLINDERS),
                ),
                FilterSectionConfig(R.string.features_options_label, SearchParams.FEATURES),
                FilterSectionConfig(R.string.condition_label, SearchParams.CONDITION),
                FilterSectionConfig(
                    R.string.colors_label,
                    listOf(SearchParams.EXTERIOR_COLOR, SearchParams.INTERIOR_COLOR),
                ),
                FilterSectionConfig(
                    R.string.truck_options_label,
                    listOf(SearchParams.BED, SearchParams.CABIN, SearchParams.REAR_WHEEL),
                ),
                FilterSectionConfig(R.string.sort_menu_title, SearchParams.SORT),
            )
    }

    /**
     * Used as both page and source name in every analytics event and view model call here, so a
     * subclass that overrides it retags all of them.
     */
    open val sourcePage: String = "search_filters"

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory

    @Inject
    lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    @Inject
    lateinit var locationUtils: LocationUtils

    /**
     * Assigned in bindViews; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingSpinner: ProgressBar
    /**
     * Built once per view in bindViews; radiusView and trimsView search it again on every access.
     */
    private lateinit var sectionViews: List<FilterSectionView>
    /**
     * Read only by showDialogForParam; while it is null, tapping the trim row opens nothing.
     */
    private var loadedTrimParam: TrimParam? = null

    private lateinit var buttonText: TextView
    private lateinit var searchResultsButton: View

    /**
     * The factories are lateinit and injected at the start of onCreate, and both lazy delegates
     * are first read after that call, so the factories exist when the view models are created.
     */
    val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels { searchFiltersViewModelFactory }
    private val makeModelViewModel: MakesModelsViewModel by activityViewModels { makesModelsViewModelFactory }

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment is created. Only a RESULT_OK result with non-null data is read, and if
     * no address can be taken from the places intent the query stays unchanged.
     */
    private val locationActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            activityResult.data?.takeIf { activityResult.resultCode == Activity.RESULT_OK }
                ?.let { result ->
                    val address = locationUtils.getAddressFromPlacesIntent(result)
                    if (address != null) {
                        searchFiltersViewModel.updateQueryWithAddress(address, sourcePage, sourcePage)
                    }
                }
        }

    /**
     * Reads the view model's query on every access, so sections and dialogs always get whatever
     * query the view model holds at that moment.
     */
    private val query get() = searchFiltersViewModel.query

    /**
     * When false, updatePrimaryCtaOnResultCountSuccess leaves the search button enabled even when
     * the count says there are no results.
     */
    open val resultCountDeterminesCtaState: Boolean = true

    /**
     * Runs once from onViewCreated and must precede the observers registered there, because their
     * handlers use sectionViews, buttonText, loadingSpinner and searchResultsButton.
     */
    private fun bindViews(view: View) {
        val ctx = requireContext()
        sectionViews = SearchFiltersFragmentViewFactory.buildFilterSectionViews(
            ctx,
            query,
            filterPageConfig,
            createFilterViewListener(),
            sourcePage,
        )

        // Binds to the already inflated root instead of inflating; onSavedSearchStateUpdated binds
        // the same root again rather than keeping this binding.
        val binding = FragmentSearchFiltersV2Binding.bind(view)
        buttonText = binding.searchButtonTextView
        loadingSpinner = binding.smallProgressBar
        searchResultsButton = binding.searchButton

        val bannerBinding = GuidedSearchBannerBinding.bind(binding.guidedSearchBanner.root)
        bannerBinding.guidedSearchCta.setOnClickListener {
            analytics.trackEvent(EngagementEvent(sourcePage, "guided_search_survey", "help_me_search_tap"))
            activity?.startActivity(Intent(requireContext(), GuidedSearchActivity::class.java))
        }

        // Sections are added in filterPageConfig order, which sets their order in the scroll list.
        for (sectionView in sectionViews) {
            binding.filterItemViewList.addView(sectionView)
        }

        binding.searchButton.setOnClickListener {
            // The changed-params map is read and logged before sendIntentToSrp finishes the
            // activity.
            sendEngagementEvent("filters_footer", "search_cta_tap", searchFiltersViewModel.getChangedParamsMap())
            sendIntentToSrp()
        }

        binding.searchCreateAlertButton.setOnClickListener {
            sendEngagementEvent("filters_footer", "save_search_tap")
            // The outcome reaches the UI through savedSearchState, whose SearchExists state
            // disables this button.
            searchFiltersViewModel.saveSearch(sourcePage, true)
        }

        binding.filtersToolbar.listener = createToolbarListener()

        binding.filterScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.filterItemViewList.requestFocus()
        }
    }

    /**
     * Filter views never change the query themselves; every edit goes through updateQuery, and the
     * views get the new values back when refreshFilterParamViews runs, here on a Loading result
     * state and after a confirmed clear.
     */
    private fun createFilterViewListener() =
        object : FilterView.FilterViewListener {
            override fun showParamDialog(param: Param) = showDialogForParam(param)

            override fun sendParamValues(paramAndValues: Map<Param, Collection<String>>) {
                searchFiltersViewModel.updateQuery(paramAndValues, sourcePage, sourcePage)
            }
        }

    /**
     * Clear shows its confirmation dialog before logging; close follows the same path as a back
     * press.
     */
    private fun createToolbarListener() =
        object : ToolbarFiltersV2.ClickListener {
            override fun onClearClicked() {
                showClearConfirmation()
                sendEngagementEvent("filters_header", "clear_tap")
            }

            override fun onCloseClicked() {
                onFiltersExit()
            }
        }

    /**
     * Null when no section holds the radius param, so every use goes through a safe call.
     */
    private val radiusView get() = sectionViews.flatMap { it.filterViews }.find { it.param == SearchParams.RADIUS }
    /**
     * Matched by name rather than by equality, so any Param named like SearchParams.TRIM is found,
     * including TrimParam instances built at runtime. Radius, by contrast, must be the same
     * instance as SearchParams.RADIUS.
     */
    private val trimsView get() = sectionViews.flatMap { it.filterViews }.find { it.param?.name == SearchParams.TRIM.name }

    /**
     * Positive removes the body style filter, Negative reopens the make dialog so the make or
     * model can be changed, and dismissing keeps both selections.
     */
    private fun handleMakeModelCollisionBodyStyleDialogSelection(resultBundle: Bundle) {
        when (AutolistAlertDialog.getSelectedButton(resultBundle)) {
            SelectedAlertButton.Positive -> {
                searchFiltersViewModel.clearParam(SearchParams.BODY_STYLE, sourcePage, sourcePage)
                analytics.trackEvent(EngagementEvent(sourcePage, "invalid_body_style", "clear_body_style_tap"))
            }
            SelectedAlertButton.Negative -> {
                showDialogForParam(SearchParams.MAKE)
                analytics.trackEvent(EngagementEvent(sourcePage, "invalid_body_style", "change_model_tap"))
            }
            SelectedAlertButton.Cancelled -> Unit
        }
    }

    /**
     * getChangedParamsList may return null; null and empty both count as no changes, so the
     * activity finishes without calling setResult and the caller gets RESULT_CANCELED.
     */
    private fun onFiltersExit() {
        sendEngagementEvent("filters_header", "cancel_tap")
        val changedParamsList = searchFiltersViewModel.getChangedParamsList()
        if (changedParamsList != null && changedParamsList.isNotEmpty()) {
            showExitConfirmation()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Does nothing for false. The body text is built from the current query, and the button choice
     * returns under the request key whose listener is registered in onCreate.
     */
    private fun onMakeModelCollisionStateUpdated(shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            AutolistAlertDialog.Builder()
                .setTitle(R.string.collision_dialog_title)
                .setBody(
                    FilterDialogFragmentViewFactory.createMakeModelBodyStyleCollisionDescription(
                        requireContext(),
                        query,
                    ),
                )
                .setPositiveButtonText(R.string.collision_dialog_clear_body_style_button)
                .setNegativeButtonText(R.string.collision_dialog_change_make_model_button)
                .setRequestKey("make_model_body_style_collision_dialog")
                .alignButtonsVertically()
                .build()
                .show(parentFragmentManager, "dialog")
        }
    }

    /**
     * Only toggles the view's enabled state; when no radius view exists this is a no-op.
     */
    private fun onRadiusEnabledStateUpdated(isEnabled: Boolean) {
        radiusView?.isEnabled = isEnabled
    }

    /**
     * Binds on each call through requireView; LiveData observed with viewLifecycleOwner only
     * delivers while the view exists. States other than the two handled leave the button as it is.
     */
    private fun onSavedSearchStateUpdated(savedSearchState: SavedSearchState) {
        val binding = FragmentSearchFiltersV2Binding.bind(requireView())
        when (savedSearchState) {
            is SavedSearchState.SearchExists -> {
                binding.searchCreateAlertButton.isEnabled = false
                binding.searchSavedRedHeart.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.heart_red),
                )
                binding.searchCreateAlertTextView.run {
                    setText(R.string.search_saved)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.autolist_gray_2))
                }
            }

            is SavedSearchState.SearchDoesNotExist -> {
                binding.searchCreateAlertButton.isEnabled = true
                binding.searchSavedRedHeart.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.heart_hollow),
                )
                binding.searchCreateAlertTextView.run {
                    setText(R.string.save_search)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            }

            else -> Unit
        }
    }

    /**
     * Loading blanks the button label, shows the spinner and redraws every section from the query.
     * Complete carries a string resource plus an optional format argument for the label. Any other
     * state changes nothing.
     */
    private fun onSearchResultUpdated(searchResultFetchState: SearchResultFetchState) {
        when (searchResultFetchState) {
            is SearchResultFetchState.Loading -> {
                showSearchButtonLoadingSpinner()
                refreshFilterParamViews()
            }

            is SearchResultFetchState.Complete -> {
                updatePrimaryCtaOnResultCountSuccess(searchResultFetchState.labelParams)
            }

            else -> Unit
        }
    }

    /**
     * Loading disables the trim row and shows its spinner; NoTrims disables it with the plain
     * arrow; TrimsError shows an error icon and turns the row into a retry.
     */
    private fun onTrimsUpdated(trimsViewState: TrimsViewState) {
        when (trimsViewState) {
            is TrimsViewState.Loading -> {
                trimsView?.isEnabled = false
                setTrimsDrawable(null)
            }
            is TrimsViewState.TrimsPresent -> {
                // The trim dialog opens with the state's trim param instead of SearchParams.TRIM.
                // It stays null until the first
                // TrimsPresent state arrives.
                loadedTrimParam = trimsViewState.trimParam
                trimsView?.isEnabled = true
                setTrimsDrawable(R.drawable.ic_grey_arrow_right_15dp)
                // The click passes SearchParams.TRIM, which showDialogForParam replaces with
                // loadedTrimParam before opening the dialog.
                trimsView?.findViewById<View>(R.id.background)?.setOnClickListener {
                    trimsView?.filterViewListener?.showParamDialog(SearchParams.TRIM)
                }
            }
            is TrimsViewState.NoTrims -> {
                trimsView?.isEnabled = false
                setTrimsDrawable(R.drawable.ic_grey_arrow_right_15dp)
            }
            is TrimsViewState.TrimsError -> {
                trimsView?.isEnabled = false
                setTrimsDrawable(R.drawable.ic_loading_error)
                // Removes any trim from the query while trims can't be loaded. Tapping the row
                // afterwards re-requests them, and the new state arrives through the observer in
                // onViewCreated.
                searchFiltersViewModel.clearParam(SearchParams.TRIM, sourcePage, sourcePage)
                trimsView?.findViewById<View>(R.id.background)?.setOnClickListener {
                    searchFiltersViewModel.getTrims(sourcePage, sourcePage)
                }
            }
        }
    }

    /**
     * Pushes the current query into every section so each view shows the values the view model
     * holds.
     */
    private fun refreshFilterParamViews() {
        for (sectionView in sectionViews) {
            sectionView.updateWithQuery(query)
        }
    }

    /**
     * Every event carries sourcePage as its page; params default to an empty map when a caller has
     * none.
     */
    private fun sendEngagementEvent(
        section: String,
        action: String,
        params: Map<String, Any?> = emptyMap(),
    ) {
        analytics.trackEvent(EngagementEvent(sourcePage, section, action, params))
    }

    /**
     * Returns the query, with location and radius added, to the launching activity as a URI in the
     * result intent's data. setResult must come before finish so the caller receives RESULT_OK
     * with this intent.
     */
    private fun sendIntentToSrp() {
        val resultIntent =
            Intent().apply {
                data = searchFiltersViewModel.getQueryWithLocationAndRadius().toUri()
            }
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * Null means loading: the text's right drawable is cleared and the row's spinner shown. A
     * resource id shows that icon on the right and hides the spinner; for example, TrimsError
     * passes ic_loading_error. Missing child views are skipped by safe calls.
     */
    private fun setTrimsDrawable(
        @DrawableRes rightDrawableResourceId: Int?,
    ) {
        val progressBar = trimsView?.findViewById<ProgressBar>(R.id.smallProgressBar)
        val textView = trimsView?.findViewById<TextView>(R.id.text)
        if (rightDrawableResourceId != null) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawableResourceId, 0)
            progressBar?.visibility = View.GONE
        } else {
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * The listener is registered before the dialog is shown so the answer has a receiver, and it
     * is tied to viewLifecycleOwner so it goes away with the view. Confirming clears the whole
     * query and redraws the sections at once.
     */
    private fun showClearConfirmation() {
        parentFragmentManager.setFragmentResultListener(
            "confirm_clear",
            viewLifecycleOwner,
        ) { _, result ->
            if (AutolistAlertDialog.getSelectedButton(result) == SelectedAlertButton.Positive) {
                searchFiltersViewModel.clearQuery(sourcePage, sourcePage)
                refreshFilterParamViews()
                sendEngagementEvent("clear_filters_confirmation", "clear_tap")
            } else {
                sendEngagementEvent("clear_filters_confirmation", "cancel_tap")
            }
        }
        AutolistAlertDialog.Builder()
            .setTitle(R.string.clear_filter_confirmation_title)
            .setPositiveButtonText(R.string.clear)
            .setNegativeButtonText(R.string.cancel)
            .setRequestKey("confirm_clear")
            .build()
            .show(parentFragmentManager, "clear_confirmation")
    }

    /**
     * LOCATION opens the places autocomplete activity instead of a dialog. TRIM opens the dialog
     * with the loaded trim param and does nothing until one is loaded. Every other param opens the
     * generic filter dialog.
     */
    private fun showDialogForParam(param: Param) {
        if (param == SearchParams.LOCATION) {
            val intent = locationUtils.getDefaultAutocompleteIntentBuilder().build(requireContext())
            locationActivityResultLauncher.launch(intent)
        } else if (param == SearchParams.TRIM) {
            loadedTrimParam?.let {
                FilterDialogFragmentV2.newInstance(param = it, query = query, sourcePage = sourcePage, fromSearchFilters = true)
                    .show(parentFragmentManager, "dialog")
            }
        } else {
            FilterDialogFragmentV2.newInstance(param = param, query = query, sourcePage = sourcePage, fromSearchFilters = true)
                .show(parentFragmentManager, "dialog")
        }
    }

    /**
     * Positive applies the query and finishes through sendIntentToSrp; Negative finishes without a
     * result; a cancelled dialog keeps the screen open. Logging after finish still runs, since
     * finish only schedules the activity's teardown.
     */
    private fun showExitConfirmation() {
        parentFragmentManager.setFragmentResultListener(
            "confirm_apply_changes",
            viewLifecycleOwner,
        ) { _, result ->
            if (AutolistAlertDialog.getSelectedButton(result) == SelectedAlertButton.Positive) {
                sendIntentToSrp()
                sendEngagementEvent(
                    "exit_confirmation",
                    "apply_changes_tap",
                    searchFiltersViewModel.getChangedParamsMap(),
                )
            } else if (AutolistAlertDialog.getSelectedButton(result) == SelectedAlertButton.Negative) {
                requireActivity().finish()
                sendEngagementEvent(
                    "exit_confirmation",
                    "discard_changes_tap",
                )
            }
        }
        AutolistAlertDialog.Builder()
            .setTitle(R.string.search_apply_changes_text)
            .setBody(R.string.filter_exit_warning_body)
            .setPositiveButtonText(R.string.search_button_default_text)
            .setNegativeButtonText(R.string.discard)
            .setRequestKey("confirm_apply_changes")
            .build()
            .show(parentFragmentManager, "exit_confirmation")
    }

    /**
     * Fades the label to empty text and the spinner in; updatePrimaryCtaOnResultCountSuccess
     * reverses both.
     */
    private fun showSearchButtonLoadingSpinner() {
        animationUtils.fadeOldTextIntoNewText(buttonText, "", true)
        animationUtils.fadeViewIn(loadingSpinner)
    }

    /**
     * Injection must come first, because the view model delegates read the injected factories on
     * first access just below. requireArguments throws when no arguments are set, but a missing
     * query parcel falls back to an empty Query.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        val receivedParams = requireArguments().getParcelable<Query>("query") ?: Query()
        searchFiltersViewModel.initializeWithQuery(
            receivedParams,
            sourcePage,
            sourcePage,
        )
        // Starts the first result count for the received query before any view exists; the result
        // is delivered once the observer is registered in onViewCreated.
        searchFiltersViewModel.updateSearchResult(sourcePage, sourcePage)
        // These listeners use the fragment as lifecycle owner rather than its view, so they stay
        // registered across view recreation. The filter_dialog_request key refreshes the result
        // count and saved-search state.
        parentFragmentManager.run {
            setFragmentResultListener("filter_dialog_request", this@SearchFiltersFragmentV2) { _, _ ->
                searchFiltersViewModel.updateResultCountAndSavedSearchViewState(sourcePage, sourcePage)
            }
            setFragmentResultListener(
                "make_model_body_style_collision_dialog",
                this@SearchFiltersFragmentV2,
            ) { _, resultBundle -> handleMakeModelCollisionBodyStyleDialogSelection(resultBundle) }
        }

        // Starts loading makes and models into the activity-scoped view model so they are held
        // there when the make dialog needs them.
        makeModelViewModel.fetchMakesModels(sourcePage, sourcePage)
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so returning to this screen from another activity logs a new
        // page view.
        analytics.trackEvent(PageViewEvent(sourcePage, "page_view"))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Registered after bindViews, since the handlers use views that bindViews assigns.
        searchFiltersViewModel.searchResultFetchState.observe(viewLifecycleOwner, ::onSearchResultUpdated)
        searchFiltersViewModel.savedSearchState.observe(viewLifecycleOwner, ::onSavedSearchStateUpdated)
        // The view model keeps trims per make/model slot; this screen shows the selected slot's.
        searchFiltersViewModel.trimsViewStateListLiveData.observe(viewLifecycleOwner) { states ->
            states.getOrNull(searchFiltersViewModel.selectedIndex)?.let(::onTrimsUpdated)
        }
        // Disables or enables the radius view as the view model's radius state changes.
        searchFiltersViewModel.radiusEnabledState.observe(viewLifecycleOwner, ::onRadiusEnabledStateUpdated)
        // Routes back presses into onFiltersExit, the same path as the toolbar close button, so
        // unapplied changes prompt the exit confirmation.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onFiltersExit()
                }
            },
        )
    }

    /**
     * The pair is a string resource and an optional format argument. Example: first equals
     * search_button_text_no_results, so hasResults is false and the button is disabled when
     * resultCountDeterminesCtaState holds; the label becomes getString(first, second) either way.
     */
    open fun updatePrimaryCtaOnResultCountSuccess(buttonParams: Pair<Int, String?>) {
        if (resultCountDeterminesCtaState) {
            val hasResults = buttonParams.first != R.string.search_button_text_no_results
            searchResultsButton.isEnabled = hasResults
        }
        animationUtils.fadeViewOut(loadingSpinner)
        animationUtils.fadeOldTextIntoNewText(
            buttonText,
            getString(buttonParams.first, buttonParams.second),
            true,
        )
    }

    /**
     * Only inflates the layout; all wiring happens in onViewCreated through bindViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        val binding = FragmentSearchFiltersV2Binding.inflate(inflater, container, false)
        return binding.root
    }
}
