/*
 * Shows one search filter as a modal dialog: the user edits one Param, or a group of them, in a
 * shared query, and the result goes back through the parent fragment manager. newInstance packs
 * the arguments. onCreate reads them and seeds the activity-scoped SearchFiltersViewModel with the
 * query. onCreateDialog then builds the filter view, header and AlertDialog, and for make or model
 * it loads the catalog from MakesModelsViewModel. Apply, clear, cancel and the footer listener
 * write into that view model and track analytics events. They then publish the query URI, or in
 * survey mode the chosen make and model, as a fragment result.
 */
package com.valrilor.autolist.filters

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FilterDialogV2Binding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MakeModelParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam
import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import javax.inject.Inject

class FilterDialogFragmentV2 : BaseDialogFragment() {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory

    @Inject
    lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    /**
     * Scoped to the activity, so a dialog opened after this one reads the query this one left in
     * the view model.
     */
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels {
        searchFiltersViewModelFactory
    }

    private val makeModelViewModel: MakesModelsViewModel by activityViewModels {
        makesModelsViewModelFactory
    }

    /**
     * Assigned in onCreate only when the arguments carry a param. It is read by onCreateDialog,
     * the analytics events, getAnimation, setHeaderIcon and the back-key handling.
     */
    private lateinit var param: Param
    private lateinit var sourcePage: String
    private lateinit var filterTitle: String
    private var fromSurvey = false
    private var fromSearchFilters = false

    companion object {
        fun newInstance(
            param: Param,
            query: Query,
            sourcePage: String,
            fromSurvey: Boolean = false,
            fromSearchFilters: Boolean = false,
        ): FilterDialogFragmentV2 {
            // These keys must match the ones onCreate reads back. Param and Query are read with
            // getParcelable, so they must be stored as Parcelable.
            val dialogArgs = bundleOf(
                "param" to param,
                "query" to query,
                "source_page" to sourcePage,
                "from_survey" to fromSurvey,
                "from_search_filters" to fromSearchFilters,
            )
            return FilterDialogFragmentV2().apply {
                arguments = dialogArgs
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the view-model access on the lines below, because the
        // delegates call the injected factories on first use.
        AutoList.getApp().component.inject(this)
        val args = requireArguments()
        val param = args.getParcelable<Param>("param")
        if (param == null) {
            dismissAllowingStateLoss()
        } else {
            this.param = param
            sourcePage = args.getString("source_page", "")
            // If the query is absent, the view model is seeded with a fresh Query.
            val query = args.getParcelable<Query>("query") ?: Query()
            searchFiltersViewModel.initializeWithQuery(query, sourcePage, "filter_dialog", true)
            fromSurvey = args.getBoolean("from_survey")
            fromSearchFilters = args.getBoolean("from_search_filters")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val eventProperties = mapOf("filter_name" to param.name)
        analytics.trackEvent(PageViewEvent(sourcePage, "modal_view", eventProperties, "filter_dialog"))

        // The last argument is true only when the dialog was opened from search filters and the
        // param is a TrimParam.
        val filterView = FilterDialogFragmentViewFactory.createFilterView(
            requireContext(),
            param,
            searchFiltersViewModel.query,
            fromSearchFilters && param is TrimParam,
        )
        // Kept in a field because the clear and cancel analytics events send it as section_title.
        filterTitle = filterView.title

        if (fromSurvey) {
            setFilterViewHeight(filterView)
        }

        val binding = FilterDialogV2Binding.inflate(LayoutInflater.from(requireContext()), null, false)

        binding.filterDialogTitle.text = filterTitle
        binding.filterViewContainer.addView(filterView)
        binding.closeButton.setOnClickListener { dialog?.cancel() }

        val headerLogo = binding.brandLogo
        setHeaderIcon(headerLogo)

        // These two view types report their values through FilterViewListener, so they get no
        // Apply or Clear buttons. Every other view relies on the dialog's positive and negative
        // buttons.
        val showFooter = (filterView is SingleSelectionFilterView || filterView is MakeModelFilterView)

        if (showFooter) {
            filterView.filterViewListener = createFilterViewListener(binding.closeButton, filterView)
        }

        setPaddingForContainer(filterView, binding)

        // Only make and model views need the catalog. The observer is registered before the fetch,
        // and each emission goes to onMakeModelUpdated.
        if (param == SearchParams.MAKE || param == SearchParams.MODEL) {
            val makeModelMapViewStateLiveData = makeModelViewModel.makeModelMapViewStateLiveData
            makeModelMapViewStateLiveData.observe(this) { state ->
                onMakeModelUpdated(filterView, state)
            }

            makeModelViewModel.fetchMakesModels(sourcePage, "filter_dialog")
        }

        return createAndConfigureDialog(binding.root, showFooter)
    }

    private fun setFilterViewHeight(filterView: FilterView) {
        val displayMetrics = android.util.DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 1920 px tall gives a maximum height of 1280 px.
        val maxHeight = (displayMetrics.heightPixels / 1.5).toInt()
        // The height wraps the content, so the view grows with its items until setMaxHeight caps
        // it.
        filterView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        filterView.setMaxHeight(maxHeight)
    }

    private fun setPaddingForContainer(filterView: FilterView, binding: FilterDialogV2Binding) {
        // Selection-style views lose their top padding and keep the other three sides. Range views
        // keep their top padding and get an 8 dp bottom. Any other view keeps the container's
        // padding as it is.
        when (filterView) {
            is SingleSelectionFilterView, is MakeModelFilterView, is MultiSelectCheckboxFilterView, is GroupMultiSelectFilterView -> {
                binding.filterViewContainer.setPadding(
                    binding.filterViewContainer.paddingLeft,
                    0,
                    binding.filterViewContainer.paddingRight,
                    binding.filterViewContainer.paddingBottom,
                )
            }
            is RangeFilterView -> {
                val bottomPadding = ViewUtils.dipsToPixels(8f)
                binding.filterViewContainer.setPadding(
                    binding.filterViewContainer.paddingLeft,
                    binding.filterViewContainer.paddingTop,
                    binding.filterViewContainer.paddingRight,
                    bottomPadding,
                )
            }
        }
    }

    private fun createAndConfigureDialog(dialogView: MaterialCardView, showFooter: Boolean): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.filter_alert_dialog)
        dialogBuilder.setView(dialogView)

        if (!showFooter) {
            dialogBuilder.setPositiveButton(R.string.search_button_default_text) { dialog, _ ->
                run {
                    onApplyClick(dialog)
                }
            }
            dialogBuilder.setNegativeButton(R.string.clear) { dialog, _ ->
                run {
                    onClearClick(dialog, param)
                }
            }
        }

        val filterDialog = dialogBuilder.create()

        // The window can be null, so styling is skipped in that case. InsetDrawable with a single
        // inset leaves 16 dp on every side around the background.
        filterDialog.window?.let { window ->
            val backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_8dp_corner_rect_border)
            window.setBackgroundDrawable(InsetDrawable(backgroundDrawable, ViewUtils.dipsToPixels(16.0f)))
            val windowAnimations = getAnimation()
            if (windowAnimations != null) {
                window.attributes?.windowAnimations = windowAnimations
            }
        }

        return filterDialog
    }

    /**
     * Returns a style only for make or model, so other dialogs keep the window's default
     * animation.
     */
    private fun getAnimation(): Int? {
        return when (param) {
            SearchParams.MAKE -> {
                R.style.make_dialog_animation
            }
            SearchParams.MODEL -> {
                R.style.model_dialog_animation
            }
            else -> {
                null
            }
        }
    }

    /**
     * The dialog is dismissed rather than cancelled, so onCancel and its cancel_tap event do not
     * run after a clear.
     */
    private fun onClearClick(dialog: DialogInterface, param: Param) {
        val filterView = findFilterView(dialog)

        var params = ArrayList<String>()
        // For a group view, the params that get cleared are its own keys, and the param argument
        // is not used.
        if (filterView is GroupMultiSelectFilterView) {
            // For Group filters, find out and clear all children params.
            for (clearedParam in filterView.getParamValues().keys) {
                params.add(clearedParam.name)
                searchFiltersViewModel.clearParam(clearedParam, sourcePage, "filter_dialog")
            }
        } else {
            params.add(param.name)
            searchFiltersViewModel.clearParam(param, sourcePage, "filter_dialog")
        }

        val clearEventProperties = mapOf(
            "section_title" to filterTitle,
            "params" to params,
        )
        analytics.trackEvent(EngagementEvent(sourcePage, "filter_dialog", "clear_tap", clearEventProperties))

        // The cleared query is published right away, so the caller sees the change without an
        // Apply tap.
        setQueryInResult()
        dialog.dismiss()
    }

    private fun onApplyClick(dialog: DialogInterface) {
        val filterView = findFilterView(dialog)
        if (filterView != null) {
            filterView.clearFocus()
            sendUpdatedQuery(filterView.getParamValues())
        }
    }

    /**
     * The dialog must be a Dialog, and the filter view must be the container's first child, as
     * added in onCreateDialog. An empty container gives null.
     */
    private fun findFilterView(dialog: DialogInterface): FilterView? {
        val filterViewContainer = ((dialog as Dialog).findViewById<FrameLayout>(R.id.filterViewContainer))
        return filterViewContainer.getChildAt(0) as FilterView?
    }

    /**
     * Any other view state, or any other view type, is ignored. After the map arrives, the query
     * values are applied again so the saved selections show up once the makes have loaded.
     */
    private fun onMakeModelUpdated(filterView: FilterView?, viewState: MakesModelsViewModel.ViewState) {
        if (filterView != null && filterView is MakeModelFilterView && viewState is MakesModelsViewModel.ViewState.MakesModelsPresent) {
            filterView.makeModelMap = viewState.makeModelMap
            filterView.setInitialValues(searchFiltersViewModel.query)
        }
    }

    private fun setHeaderIcon(view: ImageView) {
        when (param) {
            SearchParams.MODEL -> {
                // Show the logo of the selected make.
                val make = searchFiltersViewModel.query.getParamValue(SearchParams.MAKE)
                // When no make is selected, the lookup receives an empty string.
                val resource = SearchUtils.getDialogBrandLogoResId(make ?: "")
                view.setImageDrawable(ContextCompat.getDrawable(requireContext(), resource))
                view.visibility = View.VISIBLE
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    private fun createFilterViewListener(closeButton: ImageView, filterView: FilterView): FilterView.FilterViewListener {
        return object : FilterView.FilterViewListener {
            override fun sendParamValues(values: Map<Param, Collection<String>>) {
                closeButton.requestFocus()
                // In survey mode, values must contain both the MAKE and MODEL keys, because
                // getValue throws on a missing key. An empty collection stores null for that key.
                if (fromSurvey) {
                    val result = Bundle()
                    result.putString(SearchParams.MAKE.name, values.getValue(SearchParams.MAKE).firstOrNull())
                    result.putString(SearchParams.MODEL.name, values.getValue(SearchParams.MODEL).firstOrNull())
                    parentFragmentManager.setFragmentResult("known_make_models_request_key", result)
                    dismiss()
                } else {
                    sendUpdatedQuery(values)
                }
            }

            override fun showParamDialog(param: Param) {
                // The current selections are written into the shared view model before dismissing.
                // The next dialog is built from searchFiltersViewModel.query, so it starts from
                // them.
                searchFiltersViewModel.updateQuery(filterView.getParamValues(), sourcePage, "filter_dialog")
                dismiss()

                // The survey and search-filter flags are passed on, so the chained dialog behaves
                // the same way.
                val filterDialog = FilterDialogFragmentV2.newInstance(param, searchFiltersViewModel.query, sourcePage, fromSurvey, fromSearchFilters)
                filterDialog.show(parentFragmentManager, "dialog")
            }
        }
    }

    /**
     * This runs when the close button is tapped, when sendUpdatedQuery finds no change, and when
     * an unhandled back press cancels the dialog. It logs cancel_tap but publishes no result.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        val filterView = findFilterView(dialogInterface)
        var params = mutableListOf<String>()
        if (filterView is GroupMultiSelectFilterView) {
            // For Group filters, collect all children params.
            params.addAll(filterView.getParamValues().keys.map { param -> param.name })
        } else {
            params.add(param.name)
        }

        val clearEventProperties = mapOf(
            "section_title" to filterTitle,
            "params" to params,
        )
        analytics.trackEvent(EngagementEvent(sourcePage, "filter_dialog", "cancel_tap", clearEventProperties))
        super.onCancel(dialogInterface)
    }

    private fun sendUpdatedQuery(paramValuesMap: Map<Param, Collection<String>>) {
        // updateQuery reports whether the query changed. If the map has a MODEL key, the apply
        // path is taken even when nothing changed. For example, an unchanged {MODEL: [x]} still
        // publishes the query and dismisses the dialog.
        val isUpdated = searchFiltersViewModel.updateQuery(paramValuesMap, sourcePage, "filter_dialog", true)
        val userInputForCustomModel = paramValuesMap.keys.contains(SearchParams.MODEL)

        // If nothing was updated, cancel the dialog.
        if (isUpdated || userInputForCustomModel) {
            val properties = searchFiltersViewModel.getChangedParamsMap()
            analytics.trackEvent(EngagementEvent(sourcePage, "filter_dialog", "apply_tap", properties))
            setQueryInResult()
            dialog?.dismiss()
        } else {
            // Cancelling goes through onCancel, so a no-change apply is tracked as cancel_tap.
            dialog?.cancel()
        }
    }

    override fun onResume() {
        // The dialog exists by onResume, and the listener is set again on every resume.
        dialog?.setOnKeyListener(createBackKeyListener())
        super.onResume()
    }

    private fun createBackKeyListener(): DialogInterface.OnKeyListener {
        // Only a back key-down is handled here; key-ups and other keys return false and get the
        // default behaviour.
        return DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // A back press on the model dialog reopens the make dialog with the current query.
                // Returning true consumes the event, so the dialog is dismissed without a cancel
                // and no cancel_tap is logged. Params are compared by name.
                if (param.name == SearchParams.MODEL.name) {
                    val newParam: MakeModelParam = SearchParams.MAKE
                    val query = searchFiltersViewModel.query

                    val filterDialog = newInstance(newParam, query, sourcePage, fromSurvey, fromSearchFilters)
                    filterDialog.show(parentFragmentManager, "dialog")

                    // This dismisses the filter page.
                    this@FilterDialogFragmentV2.dismiss()

                    true
                } else {
                    // Returning false lets the dialog's default back handling cancel it, which
                    // runs onCancel.
                    false
                }
            } else {
                false
            }
        }
    }

    private fun setQueryInResult() {
        val result = Bundle()
        // The whole query is sent as a URI under filter_uri, and the parent fragment manager
        // delivers it to whatever listens on filter_dialog_request.
        result.putParcelable("filter_uri", searchFiltersViewModel.query.toUri())
        parentFragmentManager.setFragmentResult("filter_dialog_request", result)
    }
}
