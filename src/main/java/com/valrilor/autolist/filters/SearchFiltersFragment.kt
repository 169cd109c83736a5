/*
 * Runs the vehicle search filter screen. It builds the filter sections from a config list and
 * sends each filter change to a view model scoped to the host activity. It redraws the sections
 * and the search button from that view model's LiveData. It hands the final query back to the
 * calling activity as the activity result. onCreate injects dependencies and seeds the view model
 * from the fragment arguments, and this must happen before any view model access. onViewCreated
 * then binds the views before it registers observers, because the observers touch the views that
 * bindViews creates. The view model's query is the shared state, and this class only reads it and
 * never holds a copy.
 */
package com.valrilor.autolist.filters

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentSearchFiltersBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam
import com.valrilor.autolist.views.ALButton
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * An open class. Subclasses can change sourcePage, resultCountDeterminesCtaState,
 * getFilterSectionConfig and updatePrimaryCtaOnResultCountSuccess. onSavedSearchStateUpdated
 * checks for the SavedSearchFiltersFragment subclass and changes its behaviour for it.
 */
open class SearchFiltersFragment :
    BaseFragment(),
    MultiMakeModelTrimFilterInterface {
        
    /**
     * Assigned only in bindViews. getFilterViewForParam, radiusView and refreshFilterParamViews
     * read it, so calling any of them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sectionViews: List<FilterSectionView>
    /**
     * Read from the arguments in initializeViewModel. When true, the fragment uses the
     * four-section explore config, hides the toolbar, banner and save button, and skips the page
     * view event.
     */
    private var isExploreFilters = false

    /**
     * The default holds only until initializeViewModel overwrites it from the arguments. It is
     * passed as both page arguments to the view model calls and serves as the page name on every
     * analytics event.
     */
    open var sourcePage: String = "search_filters"

    /**
     * Assigned in bindViews. onSearchResultUpdated and updatePrimaryCtaOnResultCountSuccess use it
     * to show loading, set the label and set the enabled state.
     */
    private lateinit var searchResultsButton: ALButton

    /**
     * Scoped to the activity, so the instance survives view recreation and keeps the query across
     * configuration changes. The factory is read lazily, so the first access must come after
     * inject() in onCreate.
     */
    val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels {
        searchFiltersViewModelFactory
    }

    /**
     * Shares the activity scope in the same way. onCreate asks it for the makes and models list
     * once per fragment creation.
     */
    private val makeModelViewModel: MakesModelsViewModel
            by activityViewModels { makesModelsViewModelFactory }

    /**
     * These injected fields are null-less lateinit properties. They are filled by component.inject
     * in onCreate, and nothing may read them before that call.
     */
    @Inject
    lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    @Inject
    lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var locationUtils: LocationUtils

    @Inject
    lateinit var notificationPromptManager: NotificationPromptManager

    /**
     * Filled in bindViews with the sections whose first filter view is the makes param. With the
     * default config that means three sections, and with the explore config one.
     */
    override var makeModelTrimSectionViews: List<FilterSectionView> = emptyList()

    override val isCollapsable: Boolean = true
    /**
     * When true, a "no results" label disables the search button. When false, the button's enabled
     * state is left alone and only its text changes.
     */
    open val resultCountDeterminesCtaState: Boolean = true

    /**
     * Reads the view model on every access, so callers always see the current query rather than a
     * snapshot.
     */
    private val query: Query
        get() = searchFiltersViewModel.query

    /**
     * Null when no section holds the radius param. The explore config, for example, has no
     * location and distance section, so radius updates are ignored there.
     */
    private val radiusView: FilterView?
        get() = getFilterViewForParam(SearchParams.RADIUS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because the view model delegates used right after it depend on the
        // injected factories.
        AutoList.getApp().component.inject(this)

        // Argument parsing happens here, so sourcePage is already set when the listeners below
        // send it to the view model.
        initializeViewModel(savedInstanceState)
        initializeFragmentResultListeners()

        // A null address, for example from a dismissed location dialog, leaves the query
        // unchanged.
        registerPlaceAutocompleteResultListener { address ->
            address?.let {
                searchFiltersViewModel.updateQueryWithAddress(it, sourcePage, sourcePage)
            }
        }
        // Asks for the makes and models list on every creation, including recreation after a
        // configuration change.
        makeModelViewModel.fetchMakesModels(sourcePage, sourcePage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflates without attaching to the container. Later code calls
        // FragmentSearchFiltersBinding.bind on the returned view whenever it needs a binding.
        return FragmentSearchFiltersBinding.inflate(inflater, container, false).root
    }

    /**
     * On a fresh start the view model is seeded with the query from the arguments, or with an
     * empty Query when there is none. After recreation the activity-scoped view model still holds
     * the query, so only its derived state is restored. Both paths then ask for a result update.
     */
    private fun initializeViewModel(savedInstanceState: Bundle?) {
        val query = requireArguments().getParcelable<Query>("query")
        this.sourcePage = requireArguments().getString("source_page", "search_filters")
        this.isExploreFilters = requireArguments().getBoolean("is_explore_filter_page", false)
        if (savedInstanceState == null) {
            searchFiltersViewModel.initializeWithQuery(query ?: Query(), sourcePage, sourcePage)
        } else {
            searchFiltersViewModel.restoreDerivedState(sourcePage, sourcePage)
        }
        searchFiltersViewModel.updateSearchResult(sourcePage, sourcePage)
    }

    private fun initializeFragmentResultListeners() {
        // Any result under this key refreshes the result count and the saved search state, and the
        // bundle content is ignored.
        parentFragmentManager.setFragmentResultListener(
            "filter_dialog_request",
            this
        ) { _, _ ->
            searchFiltersViewModel.updateResultCountAndSavedSearchViewState(sourcePage, sourcePage)
        }
        // The key matches the one given to BudgetEstimateBottomSheetFragment in bindViews. A
        // missing price, or a price view that is not a GroupPriceFilterView, is skipped without
        // effect.
        parentFragmentManager.setFragmentResultListener(
            "budget_price_result_search_filters",
            this
        ) { _, bundle ->
            bundle.getString("price")?.let { price ->
                (getFilterViewForParam(SearchParams.PRICE) as? GroupPriceFilterView)
                    ?.applyBudgetEstimate(price)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Explore filters send no page view event here.
        if (!this.isExploreFilters) {
            analytics.trackEvent(PageViewEvent(sourcePage, "page_view"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to onFiltersExit instead of leaving the screen directly. The callback is
        // tied to viewLifecycleOwner, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onFiltersExit()
        }
        // Must precede the observers below, because LiveData delivers its current value as soon as
        // the view is started, and the handlers need sectionViews and searchResultsButton.
        this.bindViews(view)

        searchFiltersViewModel.searchResultFetchState.observe(
            viewLifecycleOwner,
            ::onSearchResultUpdated
        )
        searchFiltersViewModel.savedSearchState.observe(
            viewLifecycleOwner,
            ::onSavedSearchStateUpdated
        )
        searchFiltersViewModel.radiusEnabledState.observe(
            viewLifecycleOwner,
            ::onRadiusEnabledStateUpdated
        )
        this.setupMakeModelTrimsToUpdateViews(searchFiltersViewModel, viewLifecycleOwner)
    }

    private fun bindViews(view: View) {
        // Sections follow the config order. They are built from the current query, and every
        // section shares one listener that routes back into this fragment.
        this.sectionViews = SearchFiltersFragmentViewFactory
            .buildFilterSectionViews(
                requireContext(),
                query,
                this.getFilterSectionConfig(),
                createFilterViewListener(),
                this.sourcePage
            )
        this.makeModelTrimSectionViews = this.sectionViews
            .filter { this.isMakeModelTrimSectionView(it) }
        (this.getFilterViewForParam(SearchParams.PRICE) as? GroupPriceFilterView)?.setBudgetEstimateListener {
            this.sendEngagementEvent("buying_power_calc", "budget_calc_tap")
            BudgetEstimateBottomSheetFragment.newInstance(
                "buying_power_calc",
                "budget_price_result_search_filters",
            ).show(parentFragmentManager, "budget_estimate_bottom_sheet")
        }

        val binding = FragmentSearchFiltersBinding.bind(view)
        searchResultsButton = binding.searchButton

        // Explore mode removes the header, shadow, guided search banner and save button. It also
        // swaps in the plain search title and a white background.
        if (isExploreFilters) {
            binding.filtersToolbar.visibility = View.GONE
            binding.dropShadowToolbar.visibility = View.GONE
            binding.guidedSearchBanner.root.visibility = View.GONE
            binding.searchCreateAlertButton.visibility = View.GONE
            searchResultsButton.text = getString(R.string.title_activity_search)
            binding.filterItemViewList
                .background = requireContext().getDrawable(R.color.white)
            binding.filterScrollView.isVerticalScrollBarEnabled = false
            binding.filterScrollView.background = requireContext().getDrawable(R.color.white)
        } else {
            // The run block returns whichever banner button stays visible and hides the other.
            // With showSearchEnhancements on, guideMeCta is used and guidedSearchCta is hidden.
            val guidedSearchButton = binding.guidedSearchBanner.run {
                if (featureFlagsManager.showSearchEnhancements) {
                    guidedSearchCta.visibility = View.GONE
                    guideMeCta
                } else {
                    guideMeCta.visibility = View.GONE
                    guidedSearchCta
                }
            }
            guidedSearchButton.setOnClickListener(::onGuidedSearchClicked)
            binding.searchCreateAlertButton.setOnClickListener(::onSaveSearchClicked)
            binding.filtersToolbar.listener = createToolbarListener()
        }
        // Sections are added after the branch above, so both modes get the same list of views.
        sectionViews.forEach {
            binding.filterItemViewList.addView(it)
        }
        binding.searchButton.setOnClickListener(::onSearchCtaClicked)

        binding.filterScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.filterItemViewList.requestFocus()
        }
    }

    /**
     * Sends the tap event even when the fragment is detached. The activity launch is skipped when
     * activity is null.
     */
    private fun onGuidedSearchClicked(view: View) {
        this.analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                "guided_search_survey",
                "help_me_search_tap",
            ),
        )
        // The originating page goes along as an extra so the guided search activity knows this
        // screen's sourcePage.
        activity?.let {
            val intent = Intent(requireContext(), GuidedSearchActivity::class.java).apply {
                putExtra("originatingPage", sourcePage)
            }
            it.startActivity(intent)
        }
    }

    /**
     * The event includes the current result count. That count is -1 while no completed result
     * exists, so a tap during loading records -1.
     */
    private fun onSaveSearchClicked(view: View) {
        this.sendEngagementEvent(
            "filters_footer",
            "save_search_tap",
            mapOf("search_result_count" to this.getCurrentSearchResultCount()),
        )
        searchFiltersViewModel.saveSearch(sourcePage, true)
    }

    /**
     * Logs which params changed, then returns the query to the caller and closes the activity.
     */
    private fun onSearchCtaClicked(view: View) {
        this.sendEngagementEvent(
            "filters_footer",
            "search_cta_tap",
            searchFiltersViewModel.getChangedParamsMap(),
        )
        sendIntentToSrp()
    }

    /**
     * Dialog requests and value changes from every filter view come through here. Values go
     * straight to the view model rather than being applied to the local views.
     */
    private fun createFilterViewListener() = object : FilterView.FilterViewListener {
        override fun showParamDialog(param: Param) = this@SearchFiltersFragment.showDialogForParam(param)
        override fun sendParamValues(values: Map<Param, Collection<String>>) {
            searchFiltersViewModel.updateQuery(values, sourcePage, sourcePage)
        }
    }

    /**
     * Close follows the same path as the back button. Clear always sends its tap event, even
     * before the user confirms.
     */
    private fun createToolbarListener() = object : ToolbarFilters.ClickListener {
        override fun onCloseClicked() = onFiltersExit()
        override fun onClearClicked() {
            this@SearchFiltersFragment.showClearConfirmation()
            this@SearchFiltersFragment.sendEngagementEvent("filters_header", "clear_tap")
        }
    }

    /**
     * Compares params by name rather than identity, and returns the first match in section order.
     * MAKES appears in three sections in the default config, so a lookup for it returns the first
     * one.
     */
    private fun getFilterViewForParam(param: Param): FilterView? {
        return this.sectionViews.firstNotNullOfOrNull { sv ->
            sv.filterViews.firstOrNull {
                it.param?.name == param.name
            }
        }
    }

    /**
     * Only the first filter view counts. A section with makes in second position would not
     * qualify.
     */
    private fun isMakeModelTrimSectionView(sectionView: FilterSectionView): Boolean {
        return sectionView.filterViews.firstOrNull()?.param?.name == SearchParams.MAKES.name
    }

    /**
     * The cancel event is always sent. With no changed params, whether the list is null or empty,
     * the activity finishes with no result set. Otherwise the user must choose whether to apply or
     * discard.
     */
    private fun onFiltersExit() {
        this.sendEngagementEvent("filters_header", "cancel_tap")
        if (this.searchFiltersViewModel.getChangedParamsList().isNullOrEmpty()) {
            requireActivity().finish()
        } else {
            this.showExitConfirmation()
        }
    }

    /**
     * Enables or disables only the radius view, and does nothing when radiusView is null.
     */
    internal fun onRadiusEnabledStateUpdated(radiusEnabledState: Boolean) {
        this.radiusView?.apply { isEnabled = radiusEnabledState }
    }

    /**
     * A fresh binding is made from requireView, so the handler depends on the view existing, which
     * viewLifecycleOwner observation guarantees.
     */
    internal fun onSavedSearchStateUpdated(savedSearchState: SearchFiltersViewModel.SavedSearchState) {
        val binding = FragmentSearchFiltersBinding.bind(requireView())
        when (savedSearchState) {
            is SearchFiltersViewModel.SavedSearchState.SaveSuccessful -> {
                this.setSearchSavedUI(binding)
                // The saved-search subclass gets the saved look but no notification prompt banner.
                if (this !is SavedSearchFiltersFragment) {
                    notificationPromptManager.showNotificationBanner(
                        sourcePage,
                        parentFragmentManager,
                        NotificationPromptManager.NotificationPromptTrigger.SAVED_SEARCH,
                    )
                }
            }

            is SearchFiltersViewModel.SavedSearchState.SearchExists -> {
                this.setSearchSavedUI(binding)
            }

            is SearchFiltersViewModel.SavedSearchState.SearchDoesNotExist -> {
                // Restores the enabled, hollow-heart "save search" look. This undoes the disabled,
                // red-heart state that setSearchSavedUI applies.
                with(binding.searchCreateAlertButton) {
                    isEnabled = true
                    this.text = this.context.getString(R.string.save_search)
                    val materialButton = findViewById<MaterialButton>(R.id.button)
                    materialButton.icon = requireContext().getDrawable(R.drawable.heart_hollow)
                    materialButton.iconTint = ColorStateList.valueOf(
                        requireContext().getColor(R.color.black)
                    )
                    materialButton.setTextColor(requireContext().getColor(R.color.black))
                }
            }

            // A pending or failed save leaves the button as it was until a final state arrives.
            else -> { }
        }
    }

    internal fun onSearchResultUpdated(
        searchResultFetchState: SearchFiltersViewModel.SearchResultFetchState
    ) {
        // Loading shows the spinner and redraws the non make/model/trim sections from the current
        // query. Complete hands the label resource and its argument to the CTA update.
        when (searchResultFetchState) {
            is SearchFiltersViewModel.SearchResultFetchState.Loading -> {
                searchResultsButton.setLoading(true)
                this.refreshFilterParamViews()
            }

            is SearchFiltersViewModel.SearchResultFetchState.Complete -> {
                this.updatePrimaryCtaOnResultCountSuccess(
                    searchResultFetchState.labelParams
                )
            }
        }
    }

    /**
     * Make, model and trim sections are skipped here. On the clear path,
     * collapseUnusedMakeModelTrimSections handles them separately.
     */
    private fun refreshFilterParamViews() {
        this.sectionViews
            .filter {
                !this.isMakeModelTrimSectionView(it)
            }
            .forEach { section ->
                section.updateWithQuery(this.query)
            }
    }

    /**
     * Every engagement event from this screen carries sourcePage as its page, plus an optional
     * context map that is empty by default.
     */
    private fun sendEngagementEvent(
        feature: String,
        engagementType: String,
        eventContext: Map<String, Any> = emptyMap()
    ) {
        this.analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                feature,
                engagementType,
                eventContext,
            )
        )
    }

    /**
     * Builds a Query from the view model's query with location and radius, sorts its makes and
     * models, and puts it into the intent data as a URI. It then sets RESULT_OK and finishes, so
     * the caller receives the query.
     */
    private fun sendIntentToSrp() {
        val intent = Intent().apply {
            this.data = Query(searchFiltersViewModel.getQueryWithLocationAndRadius())
                .apply { sortMakeModels() }
                .toUri()
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Disabled so the same search cannot be saved twice. It uses a red heart with grey text.
     */
    private fun setSearchSavedUI(binding: FragmentSearchFiltersBinding) {
        with(binding.searchCreateAlertButton) {
            isEnabled = false
            this.text = this.context.getString(R.string.search_saved)
            val materialButton = findViewById<MaterialButton>(R.id.button)
            materialButton.icon = requireContext().getDrawable(R.drawable.heart_red)
            materialButton.iconTint = ColorStateList.valueOf(
                requireContext().getColor(R.color.ALRED1)
            )
            materialButton.setTextColor(requireContext().getColor(R.color.grey2))
        }
    }

    /**
     * The listener is registered before the dialog is shown, under the same "confirm_clear" key
     * the dialog uses. Registering again on a later tap replaces the earlier listener for that
     * key. A positive choice clears the query, redraws the sections and collapses unused
     * make/model/trim sections. Any other choice only logs a cancel.
     */
    private fun showClearConfirmation() {
        parentFragmentManager.setFragmentResultListener("confirm_clear", viewLifecycleOwner) { _, bundle ->
            if (AutolistAlertDialog
                    .getSelectedButton(bundle) == SelectedAlertButton.Positive) {
                this.searchFiltersViewModel.clearQuery(sourcePage, sourcePage)
                this.refreshFilterParamViews()
                this.collapseUnusedMakeModelTrimSections()
                this.sendEngagementEvent("clear_filters_confirmation", "clear_tap")
            } else {
                this.sendEngagementEvent("clear_filters_confirmation", "cancel_tap")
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
     * Routes by param. LOCATION opens place autocomplete, whose address comes back through the
     * listener set in onCreate. MAKES, or any TrimParam, opens the shared make/model/trim dialog.
     * Every other param gets a FilterDialogFragment built from the current query.
     */
    private fun showDialogForParam(param: Param) {
        if (param == SearchParams.LOCATION) {
            PlacesAutocompleteContainerFragment().show(parentFragmentManager, "location_dialog")
        } else if (param == SearchParams.MAKES || param is TrimParam) {
            showMakeModelTrimDialog(
                param,
                parentFragmentManager,
                searchFiltersViewModel,
                sourcePage
            )
        } else {
            FilterDialogFragment
                .newInstance(param, query, sourcePage)
                .show(parentFragmentManager, "dialog")
        }
    }

    /**
     * A positive choice returns the query and then logs the changed params. A negative choice
     * finishes without a result. Any other button value does nothing, so the screen stays open.
     */
    private fun showExitConfirmation() {
        parentFragmentManager
            .setFragmentResultListener("confirm_apply_changes", viewLifecycleOwner) { _, bundle ->
                if (AutolistAlertDialog.getSelectedButton(bundle) == SelectedAlertButton.Positive) {
                    sendIntentToSrp()
                    this.sendEngagementEvent(
                        "exit_confirmation",
                        "apply_changes_tap",
                        searchFiltersViewModel.getChangedParamsMap(),
                    )
                } else if (AutolistAlertDialog.getSelectedButton(bundle) == SelectedAlertButton.Negative) {
                    requireActivity().finish()
                    this.sendEngagementEvent(
                        "exit_confirmation",
                        "discard_changes_tap",
                    )
                }
            }

        AutolistAlertDialog.Builder()
            .setTitle(R.string.search_apply_changes_text)
            .setBody(R.string.exit_warning_body)
            .setPositiveButtonText(R.string.search_button_default_text)
            .setNegativeButtonText(R.string.discard)
            .setRequestKey("confirm_apply_changes")
            .build()
            .show(parentFragmentManager, "exit_confirmation")
    }

    /**
     * buttonParams holds a string resource id and an optional format argument. If the id equals
     * search_button_text_no_results and the flag is set, the button is disabled; any other id
     * enables it. The loading state is always cleared at the end.
     */
    open fun updatePrimaryCtaOnResultCountSuccess(buttonParams: Pair<Int, String?>) {
        if (this.resultCountDeterminesCtaState) {
            val canSubmitSearch = buttonParams.first != R.string.search_button_text_no_results
            searchResultsButton.isEnabled = canSubmitSearch
        }
        this.searchResultsButton.text = getString(buttonParams.first, buttonParams.second)
        this.searchResultsButton.setLoading(false)
    }

    /**
     * Retrying trims for one make/model/trim row asks the view model again for that row index
     * only.
     */
    override fun handleTrimsError(index: Int) {
        this.searchFiltersViewModel.getTrims(this.sourcePage, this.sourcePage, index)
    }

    /**
     * Clearing goes through the view model, which owns the query, and not through the section
     * view.
     */
    override fun clearMakeModelTrimAtIndex(index: Int) {
        this.searchFiltersViewModel.clearMakeModelAtIndex(index, sourcePage, sourcePage)
    }

    // Digits of the result label as a number; -1 while no completed result is available.
    fun getCurrentSearchResultCount(): Int {
        // Reads the latest fetch state without observing it. Only a Complete state yields a count.
        val currentFetchState = this.searchFiltersViewModel.searchResultFetchState.value
        return if (currentFetchState is SearchFiltersViewModel.SearchResultFetchState.Complete) {
            // Keeps only decimal digits from the label argument, so "1,234" becomes "1234" and
            // then 1234. A null or digit-free label gives 0, and so does a digit run too long to
            // fit in an Int.
            currentFetchState
                .labelParams.second.orEmpty()
                .filter { c -> Character.digit(c, 10).takeIf { it >= 0 } != null }
                .toIntOrNull() ?: 0
        } else {
            -1
        }
    }

    /**
     * Subclasses can override this to supply a different section list. By default it picks the
     * normal or the explore list.
     */
    open fun getFilterSectionConfig(): List<FilterSectionConfig> = getFilterSectionConfig(this.isExploreFilters)

    companion object {
        // A null sourcePage is stored as null, and Bundle.getString with a default then returns
        // "search_filters" for it in initializeViewModel.
        fun newInstance(query: Query, isExploreFilters: Boolean, sourcePage: String?) =
            SearchFiltersFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("query", query)
                    putBoolean("is_explore_filter_page", isExploreFilters)
                    putString("source_page", sourcePage)
                }
            }

        // The default list has 18 sections in display order. In explore mode the return inside the
        // inline apply block exits the whole function, dropping the built list and returning four
        // sections with no location or radius.
        fun getFilterSectionConfig(isExploreFilters: Boolean): List<FilterSectionConfig> =
            mutableListOf<FilterSectionConfig>().apply {
                add(
                    FilterSectionConfig(
                        headerRes = R.string.location_and_distance_title,
                        params = listOf(SearchParams.LOCATION, SearchParams.RADIUS),
                        isAlwaysOpen = true,
                    )
                )

                // Only the first make/model/trim section is always open. The second and third use
                // the constructor defaults.
                add(
                    FilterSectionConfig(
                        headerRes = R.string.multi_mm_filter_title_1,
                        params = listOf(SearchParams.MAKES, SearchParams.TRIM),
                        isAlwaysOpen = true,
                    )
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.multi_mm_filter_title_2,
                        params = listOf(SearchParams.MAKES, SearchParams.TRIM),
                    )
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.multi_mm_filter_title_3,
                        params = listOf(SearchParams.MAKES, SearchParams.TRIM),
                    )
                )

                // The only entry built with positional arguments, so the meaning of each value
                // follows the FilterSectionConfig parameter order.
                add(
                    FilterSectionConfig(
                        R.string.price_range_title,
                        SearchParams.PRICE,
                        true,
                        false,
                        true,
                    )
                )
                add(
                    FilterSectionConfig(headerRes = R.string.year_range_title, params = SearchParams.YEAR, isAlwaysOpen = true)
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.max_mileage_title,
                        params = SearchParams.MAX_MILEAGE,
                        isAlwaysOpen = true,
                    )
                )
                add(
                    FilterSectionConfig(headerRes = R.string.vehicle_history_header, params = SearchParams.CLEAN_TITLE)
                )

                add(
                    FilterSectionConfig(
                        headerRes = R.string.body_styles,
                        params = listOf(SearchParams.DOORS, SearchParams.BODY_STYLE),
                    )
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.engine_and_fuel_title,
                        params = listOf(
                            SearchParams.GAS_MILEAGE,
                            SearchParams.FUEL_TYPE_CGSP,
                            SearchParams.CYLINDERS,
                        ),
                    )
                )
                add(
                    FilterSectionConfig(headerRes = R.string.transmission_label, params = SearchParams.TRANSMISSION)
                )
                add(
                    FilterSectionConfig(headerRes = R.string.driveline_label, params = SearchParams.DRIVELINE)
                )

                add(
                    FilterSectionConfig(
                        headerRes = R.string.vehicle_category_label,
                        params = SearchParams.CATEGORY,
                    )
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.features_options_label,
                        params = SearchParams.FEATURES_CGSP,
                    )
                )
                add(
                    FilterSectionConfig(headerRes = R.string.condition_label, params = SearchParams.CONDITION)
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.colors_label,
                        params = listOf(SearchParams.EXTERIOR_COLOR, SearchParams.INTERIOR_COLOR),
                    )
                )
                add(
                    FilterSectionConfig(
                        headerRes = R.string.truck_options_label,
                        params = listOf(SearchParams.BED_CGSP, SearchParams.CABIN, SearchParams.REAR_WHEEL),
                    )
                )
                add(
                    FilterSectionConfig(headerRes = R.string.sort_menu_title, params = SearchParams.SORT)
                )
                // Checked after all adds, so the full list is built even when it is thrown away.
                if (isExploreFilters) {
                    return listOf(
                        FilterSectionConfig(
                            headerRes = R.string.make_model_trim_label,
                            params = listOf(SearchParams.MAKES, SearchParams.TRIM),
                            isAlwaysOpen = true,
                            exploreFilterOpenState = true,
                        ),
                        FilterSectionConfig(
                            headerRes = R.string.price_range_title,
                            params = SearchParams.PRICE,
                            isAlwaysOpen = true,
                            exploreFilterOpenState = true,
                        ),
                        FilterSectionConfig(
                            headerRes = R.string.year_range_title,
                            params = SearchParams.YEAR,
                            isAlwaysOpen = true,
                            exploreFilterOpenState = true,
                        ),
                        FilterSectionConfig(
                            headerRes = R.string.max_mileage_title,
                            params = SearchParams.MAX_MILEAGE,
                            isAlwaysOpen = true,
                            exploreFilterOpenState = true,
                        ),
                    )
                }
            }
    }
}
