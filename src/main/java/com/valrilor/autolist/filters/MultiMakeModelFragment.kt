/*
 * A bottom sheet lets the user choose makes, models and trims in three filter sections and returns
 * the resulting query to the parent fragment manager. It shares the activity-scoped search filters
 * view model with other screens. onCreate reads the new-search flag, snapshots the current query
 * and requests makes and models. onViewCreated builds the section views, links them to view model
 * updates and initializes make/model state under REQUEST_KEY. Applying logs an event and posts a
 * sorted query as a fragment result, while cancelling writes the snapshot back into the view
 * model.
 */
package com.valrilor.autolist.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentMultiMakeModelBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class MultiMakeModelFragment : BottomSheetDialogFragment(), MultiMakeModelTrimFilterInterface {
    /**
     * Read from arguments in onCreate. When true, the sections start from an empty Query, and the
     * title and search button get new-search wording.
     */
    private var isNewSearch = false
    override var makeModelTrimSectionViews: List<FilterSectionView> = emptyList()

    /**
     * Scoped to the activity, so edits made here change the query other screens see, which is why
     * onCancel has to restore it.
     */
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels {
        searchFiltersViewModelFactory
    }

    @Inject
    lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    private val makeModelViewModel: MakesModelsViewModel by activityViewModels {
        makesModelsViewModelFactory
    }

    @Inject
    lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var analytics: Analytics

    override val isCollapsable = false

    /**
     * Taken in onCreate before any edits and used only by onCancel to roll the view model back.
     */
    private lateinit var initialQuery: Query

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view models are first touched, because their activityViewModels
        // delegates read the injected factories.
        AutoList.getApp().component.inject(this)
        isNewSearch = arguments?.getBoolean(IS_NEW_SEARCH_KEY) ?: false
        initialQuery = Query(searchFiltersViewModel.query)
        makeModelViewModel.fetchMakesModels(REQUEST_KEY, PARENT_REQUEST_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The show listener sizes the sheet through onDialogShow once the dialog appears.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable {
                onDialogShow(it)
            }
        )

        // Inflated without attaching to the container; bindViews later binds the same root again.
        return FragmentMultiMakeModelBinding.inflate(inflater, container, false).root
    }

    private fun bindViews(view: View) {
        // Stored in the interface property so the update wiring in onViewCreated and the
        // index-based callbacks below work on these same views.
        makeModelTrimSectionViews = createMakeModelSectionViews()
        val binding = FragmentMultiMakeModelBinding.bind(view)
        if (isNewSearch) {
            binding.multiMakeModelTitle.text = getString(R.string.start_a_search)
            binding.searchButton.text = getString(R.string.title_activity_search)
        }
        binding.apply {
            closeButton.setOnClickListener { onCloseClick(it) }
            makeModelTrimSectionViews.forEach { multiMakeModelFilterItemViewList.addView(it) }
            searchButton.setOnClickListener { onApplyClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.cancel()
    }

    private fun onApplyClick(view: View) {
        analytics.trackEvent(
            EngagementEvent(
                "srp",
                "filter_dialog",
                "apply_tap",
                searchFiltersViewModel.getChangedParamsMap()
            )
        )
        // The result is posted before dismiss. Dismissing does not call onCancel, so the edited
        // view model state is kept.
        setQueryInResult()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Runs after bindViews so the section views exist before the view model is initialized and
        // asked to refresh results.
        setupMakeModelTrimsToUpdateViews(searchFiltersViewModel, viewLifecycleOwner)
        searchFiltersViewModel.initializeMakeModel(REQUEST_KEY, PARENT_REQUEST_KEY, isNewSearch)
        searchFiltersViewModel.updateSearchResult(REQUEST_KEY, PARENT_REQUEST_KEY)
    }

    // Fixed width in landscape, otherwise full width and a share of the container height
    private fun calculateDimensionsForTablet(dialogView: View?): Pair<Int, Int> {
        // Without a parent ViewGroup the available height falls back to 0.
        val bottomSheetContainer = dialogView?.parent as? ViewGroup
        val availableHeight = bottomSheetContainer?.height ?: 0
        // Example: in landscape the width is 500 dp converted to pixels and the height is the
        // whole container. In portrait with a 1000 px container, the width is MATCH_PARENT and the
        // height is 700 px.
        return if (ViewUtils.isRotatedLandscape()) {
            Pair(ViewUtils.dipsToPixels(DEFAULT_LANDSCAPE_TABLET_WIDTH), availableHeight)
        } else {
            Pair(ViewGroup.LayoutParams.MATCH_PARENT, (availableHeight * DEFAULT_TABLET_HEIGHT_PERCENTAGE).toInt())
        }
    }

    private fun createFilterViewListener(): FilterView.FilterViewListener {
        return object : FilterView.FilterViewListener {
            /**
             * Intentionally empty. Values change only through the make/model/trim dialog opened by
             * showParamDialog.
             */
            override fun sendParamValues(values: Map<Param, Collection<String>>) {}

            override fun showParamDialog(param: Param) {
                showMakeModelTrimDialog(
                    param,
                    parentFragmentManager,
                    searchFiltersViewModel,
                    REQUEST_KEY,
                    true
                )
            }
        }
    }

    private fun createMakeModelSectionViews(): List<FilterSectionView> {
        // Three sections with the same config (makes and trim params, children always shown) that
        // differ only in their title string.
        val sections = listOf(
            R.string.multi_mm_filter_title_1, R.string.multi_mm_filter_title_2,
            R.string.multi_mm_filter_title_3
        ).map {
            FilterSectionConfig(
                it,
                listOf(SearchParams.MAKES, SearchParams.TRIM),
                filterChildrenWithDefaultLogic = true,
                forceShowChildren = true
            )
        }
        // A new search ignores the current filters so the sections start blank.
        val query = if (isNewSearch) Query() else searchFiltersViewModel.query
        return SearchFiltersFragmentViewFactory.buildFilterSectionViews(
            requireContext(),
            query,
            sections,
            createFilterViewListener(),
            REQUEST_KEY
        )
    }

    private fun onDialogShow(di: DialogInterface) {
        // The cast holds because a BottomSheetDialogFragment shows a BottomSheetDialog. Phones get
        // full width and full height.
        val bottomSheetView = BottomSheetDialogUtil.getBottomSheetViewFrom(di as BottomSheetDialog)
        val (width, height) = if (ViewUtils.isTablet()) {
            calculateDimensionsForTablet(bottomSheetView)
        } else {
            Pair(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Sizing is skipped when no bottom sheet view is found.
        bottomSheetView?.let {
            it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width
                this.height = height
            }
        }
    }

    private fun setQueryInResult() {
        val bundle = Bundle()
        // The result includes location and radius, and the make/model entries are sorted before
        // the query is parceled.
        val query = Query(searchFiltersViewModel.getQueryWithLocationAndRadius())
        query.sortMakeModels()
        bundle.putParcelable(MULTI_MAKE_MODEL_QUERY_KEY, query)
        parentFragmentManager.setFragmentResult(MULTI_MAKE_MODEL_FILTER_RESULT_KEY, bundle)
    }

    override fun onCancel(dialog: DialogInterface) {
        super<BottomSheetDialogFragment>.onCancel(dialog)
        // Restores the query captured in onCreate under the same request keys, discarding the
        // user's unapplied edits.
        searchFiltersViewModel.initializeWithQuery(
            initialQuery,
            REQUEST_KEY,
            PARENT_REQUEST_KEY,
            true
        )
    }

    /**
     * Re-requests trims only for the section whose trim load failed.
     */
    override fun handleTrimsError(sectionIndex: Int) {
        searchFiltersViewModel.getTrims(REQUEST_KEY, PARENT_REQUEST_KEY, sectionIndex)
    }

    override fun clearMakeModelTrimAtIndex(index: Int) {
        searchFiltersViewModel.clearMakeModelAtIndex(index, REQUEST_KEY, REQUEST_KEY, true)
    }

    companion object {
        const val MULTI_MAKE_MODEL_QUERY_KEY = "multi_make_model_query_key"

        // Fragment result API constants for Fragment activity result
        const val MULTI_MAKE_MODEL_FILTER_RESULT_KEY = "multi_make_model_fragment_key"
        /**
         * Portrait tablets use 70% of the container height.
         */
        private const val DEFAULT_TABLET_HEIGHT_PERCENTAGE = 0.7f
        /**
         * Landscape tablet width in dp, converted with dipsToPixels.
         */
        private const val DEFAULT_LANDSCAPE_TABLET_WIDTH = 500f
        const val IS_NEW_SEARCH_KEY = "is_new_search_key"
        const val REQUEST_KEY = "multi_make_model"
        /**
         * Holds the same string as REQUEST_KEY.
         */
        private const val PARENT_REQUEST_KEY = "multi_make_model"

        /**
         * The flag goes into the arguments bundle, so a recreated fragment reads it again in
         * onCreate.
         */
        fun newInstance(isNewSearch: Boolean): MultiMakeModelFragment {
            val fragment = MultiMakeModelFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_NEW_SEARCH_KEY, isNewSearch)
            fragment.arguments = bundle
            return fragment
        }
    }
}
