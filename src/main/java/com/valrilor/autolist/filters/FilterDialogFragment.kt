/*
 * Shows a dialog for editing one search filter, builds its body with
 * FilterDialogFragmentViewFactory, and writes the user's choices into an activity-scoped
 * SearchFiltersViewModel. onCreate must read the arguments written by newInstance before
 * onCreateDialog uses param and sourcePage. Values reach the view model in one of two ways: the
 * Apply and Clear buttons, or, for single-selection and make/model views, a FilterViewListener.
 * The updated query is then posted as a "filter_uri" fragment result unless ignoreFragmentResult
 * is set. Make and model dialogs lead into each other by dismissing the current dialog and showing
 * a new instance that carries make forward.
 */
package com.valrilor.autolist.filters

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FilterDialogBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.viewinterfaces.RangeInterface
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject

class FilterDialogFragment : BaseDialogFragment() {
    @Inject lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    @Inject lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory

    @Inject lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * Both view models are scoped to the host activity, so the query and the make/model data are
     * shared with every dialog instance this fragment creates and outlive each one.
     */
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels(factoryProducer = { searchFiltersViewModelFactory })
    private val makeModelViewModel: MakesModelsViewModel by activityViewModels(factoryProducer = { makesModelsViewModelFactory })

    private lateinit var param: Param
    private lateinit var sourcePage: String
    /**
     * Assigned only in onCreateDialog; onCancel and onClearClick read it for analytics.
     */
    private lateinit var filterTitle: String

    /**
     * Make chosen earlier; it picks the model dialog's brand logo, seeds MakeModelFilterView and
     * is forwarded to every chained dialog.
     */
    private var make: String? = null
    internal var fromSearchFilters: Boolean = false
    /**
     * When true, apply and clear still update the view model but post no fragment result.
     */
    internal var ignoreFragmentResult: Boolean = false

    override fun onCancel(dialogInterface: DialogInterface) {
        // For a group multi-select view, every param the view holds is reported; for any other
        // view, only this dialog's param is reported.
        val filterView = findFilterView(dialogInterface)
        val paramNamesMap = arrayListOf<String>()
        if (filterView is GroupMultiSelectFilterView) {
            paramNamesMap.addAll(filterView.getParamValues().keys.map { it.name })
        } else {
            paramNamesMap.add(param.name)
        }

        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "filter_dialog",
                engagementType = "cancel_tap",
                eventContext = mapOf("section_title" to filterTitle, "params" to paramNamesMap),
            ),
        )
        super.onCancel(dialogInterface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view model delegates are first read at the
        // initializeWithQuery call, because their factoryProducer lambdas return the injected
        // factories.
        AutoList.getApp().getComponent().inject(this)

        val args = requireArguments()
        val param = args.getParcelable<Param>("param")
        // Without a param, the dialog is dismissed at once and the remaining fields stay unset.
        if (param == null) {
            dismissAllowingStateLoss()
            return
        }
        this.param = param
        this.sourcePage = args.getString("source_page", "")

        // An absent query falls back to an empty Query before it seeds the shared view model.
        val filterInput = args.getParcelable<Query>("query") ?: Query()
        searchFiltersViewModel.initializeWithQuery(filterInput, sourcePage, "filter_dialog", true)
        fromSearchFilters = args.getBoolean("from_search_filters")
        ignoreFragmentResult = args.getBoolean("ignore_fragment_result")
        make = args.getString("make")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A page view is logged each time the dialog is created.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = sourcePage,
                viewType = "modal_view",
                feature = "filter_dialog",
                eventContext = mapOf("filter_name" to param.name),
            ),
        )

        // The factory picks the FilterView type from the param and the current query; its title
        // becomes both the header text and the analytics section title.
        val filterView =
            FilterDialogFragmentViewFactory.createFilterView(
                context = requireContext(),
                param = param,
                query = searchFiltersViewModel.query,
                fromSearchFilters = fromSearchFilters,
            )
        filterTitle = filterView.title

        if (filterView is GroupPriceFilterView) {
            setUpPriceFilterView(filterView)
        }

        // Inflated without a parent because the AlertDialog takes the root through setView.
        val binding =
            FilterDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.filterDialogTitle.text = filterTitle

        // The filter view must be the container's first child, because findFilterView reads
        // getChildAt(0).
        binding.filterViewContainer.addView(filterView)

        binding.closeButton.setOnClickListener {
            // This uses cancel rather than dismiss, so onCancel logs the cancel_tap event.
            dialog?.cancel()
        }

        val brandLogo = binding.brandLogo
        setHeaderIcon(brandLogo)

        // Single-selection and make/model views commit on selection, so they get no Apply or Clear
        // buttons and report through the listener instead.
        val noFooter = filterView is SingleSelectionFilterView || filterView is MakeModelFilterView
        if (noFooter) {
            val closeButton = binding.closeButton
            val queryChangeResponseListener = createFilterViewListener(closeButton, filterView)
            filterView.filterViewListener = queryChangeResponseListener
        }
        setPaddingForContainer(filterView, binding)

        // For makes or models, make/model data is observed with this fragment as owner and then
        // fetched; onMakeModelUpdated fills the view once it arrives. Both branches build the same
        // dialog.
        return if (param == SearchParams.MAKES || param == SearchParams.MODELS) {
            makeModelViewModel.makeModelMapViewStateLiveData.observe(this) { viewState ->
                onMakeModelUpdated(filterView, viewState)
            }
            makeModelViewModel.fetchMakesModels(sourcePage, "filter_dialog")
            createAndConfigureDialog(binding.root, noFooter)
        } else {
            createAndConfigureDialog(binding.root, noFooter)
        }
    }

    private fun createAndConfigureDialog(view: MaterialCardView, noFooter: Boolean): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.filter_alert_dialog)
        alertDialogBuilder.apply {
            this@apply.setView(view)
            // Leaving apply early skips the positive and negative buttons for footer-less views.
            if (noFooter) return@apply
            this@apply.setPositiveButton(R.string.search_button_default_text) { dialog, _ -> onApplyClick(dialog) }
            this@apply.setNegativeButton(R.string.clear) { dialog, _ -> onClearClick(dialog, param) }
        }

        val dialog = alertDialogBuilder.create()
        dialog.window?.apply {
            val drawable = requireContext().getDrawable(R.drawable.rounded_8dp_corner_rect_border)
            // The 16dp inset leaves a margin between the rounded border and the window edge.
            val inset = InsetDrawable(drawable, ViewUtils.dipsToPixels(16f))
            setBackgroundDrawable(inset)

            // window animation depends on the param of this dialog
            getAnimation()?.let { animation ->
                attributes?.windowAnimations = animation
            }
        }

        // handle back press to close the dialog
        dialog.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // when in model page go back to make page
                if (param.name == SearchParams.MODELS.name) {
                    // The makes dialog is shown before this one is cancelled, and it reuses the
                    // current query, make and flags, so the user steps back to the make list;
                    // cancelling also logs cancel_tap.
                    val paramDialog = newInstance(
                        param = SearchParams.MAKES,
                        query = searchFiltersViewModel.query,
                        sourcePage = sourcePage,
                        ignoreFragmentResult = ignoreFragmentResult,
                        make = make,
                        fromSearchFilters = fromSearchFilters,
                    )
                    paramDialog.show(parentFragmentManager, "dialog")
                }
                // close the dialog on back press
                dialog.cancel()
            }
        })
        return dialog
    }

    private fun getAnimation(): Int? {
        // Makes and models get their own window animations; any other param keeps the style's
        // default.
        return when (param) {
            SearchParams.MAKES -> R.style.make_dialog_animation
            SearchParams.MODELS -> R.style.model_dialog_animation
            else -> null
        }
    }

    private fun onApplyClick(dialogInterface: DialogInterface) {
        // If no view is found or it returns no values, nothing happens here; otherwise
        // sendUpdatedQuery decides between cancel and dismiss.
        val filterView = findFilterView(dialogInterface)
        filterView?.clearFocus()
        filterView?.getParamValues()?.let {
            sendUpdatedQuery(it)
        }
    }

    private fun onClearClick(dialogInterface: DialogInterface, param: Param) {
        val filterView = findFilterView(dialogInterface)
        val paramNamesList = arrayListOf<String>()
        // Group views clear every param they hold. For example, a group holding two params makes
        // two clearParam calls and logs both names. Other views clear only the dialog's param.
        if (
            filterView is GroupMultiSelectFilterView ||
            filterView is GroupFilterView
        ) {
            filterView.getParamValues().keys.forEach {
                paramNamesList.add(it.name)
                searchFiltersViewModel.clearParam(it, sourcePage, "filter_dialog")
            }
        } else {
            paramNamesList.add(param.name)
            searchFiltersViewModel.clearParam(param, sourcePage, "filter_dialog")
        }

        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "filter_dialog",
                engagementType = "clear_tap",
                eventContext = mapOf("section_title" to filterTitle, "params" to paramNamesList),
            ),
        )
        if (!ignoreFragmentResult) {
            setQueryInResult()
        }
        // Closing with dismiss keeps onCancel from logging a cancel_tap after the clear_tap.
        dialogInterface.dismiss()
    }

    private fun findFilterView(dialogInterface: DialogInterface): FilterView? {
        // The interface is cast to Dialog; if the container has no child, the result is null.
        val dialog = dialogInterface as Dialog
        val container = dialog.findViewById<FrameLayout>(R.id.filterViewContainer)
        return container.getChildAt(0) as FilterView?
    }

    private fun onMakeModelUpdated(
        filterView: FilterView,
        viewState: MakesModelsViewModel.ViewState,
    ) {
        // Updates are ignored until the view is a make/model view and the data is present.
        if (
            filterView !is MakeModelFilterView ||
            viewState !is MakesModelsViewModel.ViewState.MakesModelsPresent
        ) {
            return
        }

        // The map, make and model must be set before setInitialValues applies the shared query.
        filterView.makeModelMap = viewState.makeModelMap
        filterView.make = make
        // The model is taken from the second element of the view model's selected make/model pair.
        filterView.model = searchFiltersViewModel.selectedMakeModelPair?.second
        filterView.setInitialValues(searchFiltersViewModel.query)
    }

    private fun createFilterViewListener(
        closeButton: ImageView,
        filterView: FilterView,
    ): FilterView.FilterViewListener =
        object : FilterView.FilterViewListener {
            override fun sendParamValues(paramValues: Map<Param, Collection<String>>) {
                // Focus moves to the close button, taking it off the filter view before the values
                // are sent.
                closeButton.requestFocus()
                sendUpdatedQuery(paramValues)
            }

            override fun showParamDialog(param: Param) {
                // When the next dialog is for models, the query is left unchanged and the make
                // travels as an argument instead; for any other target, the current values are
                // written to the query first.
                val shouldUpdate = param.name != SearchParams.MODELS.name
                if (shouldUpdate) {
                    searchFiltersViewModel.updateQuery(filterView.getParamValues(), sourcePage, "filter_dialog")
                }
                // This dialog is dismissed before the next instance is shown; make is read from
                // the view only when it is a MakeModelFilterView.
                dismiss()
                val dialog =
                    newInstance(
                        param = param,
                        query = searchFiltersViewModel.query,
                        sourcePage = sourcePage,
                        ignoreFragmentResult = ignoreFragmentResult,
                        make = (filterView as? MakeModelFilterView)?.make,
                        fromSearchFilters = fromSearchFilters,
                    )
                dialog.show(parentFragmentManager, "dialog")
            }
        }

    internal fun sendUpdatedQuery(paramValues: Map<Param, Collection<String>>) {
        // Returns false when nothing changed. fromDialog defers the search refresh to whoever reads
        // the fragment result.
        val newFilterQueryCreated = searchFiltersViewModel.updateQuery(paramValues, sourcePage, "filter_dialog", fromDialog = true)

        // A models entry forces the apply path even when updateQuery reports no change.
        val model = paramValues.keys.contains(SearchParams.MODELS)
        // When nothing changed and there is no models entry, the dialog is cancelled, which logs
        // cancel_tap; otherwise apply_tap is logged with the changed params, the result is posted
        // unless ignored, and the dialog is dismissed.
        if (!newFilterQueryCreated && !model) {
            dialog?.cancel()
        } else {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = sourcePage,
                    feature = "filter_dialog",
                    engagementType = "apply_tap",
                    eventContext = searchFiltersViewModel.getChangedParamsMap(),
                ),
            )
            if (!ignoreFragmentResult) {
                setQueryInResult()
            }
            dialog?.dismiss()
        }
    }

    private fun setQueryInResult() {
        // The query travels as a URI under "filter_uri"; listeners must register for
        // "filter_dialog_request" to receive it.
        val result =
            Bundle().apply {
                putParcelable("filter_uri", searchFiltersViewModel.query.toUri())
            }
        setFragmentResult("filter_dialog_request", result)
    }

    private fun setHeaderIcon(brandLogo: ImageView) {
        // A brand logo appears only in the models dialog, looked up from make, with an empty
        // string standing in when make is null.
        if (param == SearchParams.MODELS) {
            val brandLogoResId = SearchUtils.getDialogBrandLogoResId(make.orEmpty())
            brandLogo.setImageDrawable(requireContext().getDrawable(brandLogoResId))
            brandLogo.visibility = View.VISIBLE
        } else {
            brandLogo.visibility = View.GONE
        }
    }

    private fun setPaddingForContainer(
        filterView: FilterView,
        binding: FilterDialogBinding,
    ) {
        // List-style views lose their top padding and range views get an 8dp bottom padding; any
        // other view keeps the layout's padding.
        if (filterView is SingleSelectionFilterView ||
            filterView is MakeModelFilterView ||
            filterView is MultiSelectCheckboxFilterView ||
            filterView is GroupMultiSelectFilterView
        ) {
            binding.filterViewContainer.setPadding(
                binding.filterViewContainer.paddingLeft,
                0,
                binding.filterViewContainer.paddingRight,
                binding.filterViewContainer.paddingBottom,
            )
        } else if (filterView is RangeInterface) {
            val pad = ViewUtils.dipsToPixels(8f)
            binding.filterViewContainer.setPadding(
                binding.filterViewContainer.paddingLeft,
                binding.filterViewContainer.paddingTop,
                binding.filterViewContainer.paddingRight,
                pad,
            )
        }
    }

    private fun setUpPriceFilterView(priceFilterView: GroupPriceFilterView) {
        // The listener is tied to this fragment's lifecycle, and a missing "price" value is
        // ignored.
        parentFragmentManager.setFragmentResultListener("budget_price_result_filter_dialog", this) { _, result ->
            val priceValue = result.getString("price")
            priceValue?.let {
                priceFilterView.applyBudgetEstimate(priceValue)
            }
        }
        priceFilterView.setBudgetEstimateListener {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = sourcePage,
                    feature = "filter_dialog",
                    engagementType = "budget_calc_tap",
                ),
            )
            // The result key passed here must match the listener registered above, or the estimate
            // never reaches the price view.
            BudgetEstimateBottomSheetFragment.newInstance(
                feature = "filter_dialog",
                resultKey = "budget_price_result_filter_dialog",
            ).show(parentFragmentManager, "budget_estimate_bottom_sheet")
        }
    }

    companion object {
        /**
         * The bundle keys written here must match those read in onCreate; make may be null.
         */
        fun newInstance(
            param: Param,
            query: Query,
            sourcePage: String,
            ignoreFragmentResult: Boolean = false,
            make: String? = null,
            fromSearchFilters: Boolean = false,
        ): FilterDialogFragment {
            val fragment = FilterDialogFragment()
            fragment.arguments =
                Bundle().apply {
                    putParcelable("param", param)
                    putParcelable("query", query)
                    putString("source_page", sourcePage)
                    putBoolean("ignore_fragment_result", ignoreFragmentResult)
                    putString("make", make)
                    putBoolean("from_search_filters", fromSearchFilters)
                }
            return fragment
        }
    }
}
