/*
 * Shows a summary of the survey answers as a column of parameter buttons for price, body style,
 * year and fuel type, all bound to the query shared through the activity-scoped survey view model.
 * Tapping a button opens a filter dialog in the child fragment manager, and the dialog sends back
 * a filter URI. That URI replaces the whole query, and the search count is refreshed. Every button
 * is then updated from the new query. The result count is observed from the view model and shown
 * in the count view. Submitting logs the chosen values and tells the view model the survey was
 * exited.
 */
package com.valrilor.autolist.onboarding.standalone

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveySummaryBinding
import com.valrilor.autolist.filters.FilterDialogFragment
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.onboarding.views.ParamButtonView
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveySummaryFragment : BaseFragment() {
    @Inject lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the activity, so this fragment and the other onboarding slides read and write the
     * same query.
     */
    private val viewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSurveySummaryBinding.inflate(inflater)

        // The 12dp spacing is converted to pixels once and used as the bottom margin of each
        // button row.
        val margin = ViewUtils.dipsToPixels(12f)
        // Buttons are added in this fixed order; the dialog result handler later finds them by
        // walking paramList's children.
        binding.paramList.addView(createButtonView(SearchParams.PRICE), createLayoutParams(margin))
        binding.paramList.addView(createButtonView(SearchParams.BODY_STYLE_SURVEY), createLayoutParams(margin))
        binding.paramList.addView(createButtonView(SearchParams.YEAR_SURVEY), createLayoutParams(margin))
        binding.paramList.addView(createButtonView(SearchParams.FUEL_TYPE_SURVEY), createLayoutParams(margin))

        // The event is logged before the survey is marked as exited, so the logged values reflect
        // the query at the moment of the tap.
        binding.surveySubmitButton.setOnClickListener {
            logSubmitEvent()
            viewModel.notifySurveyExited(true)
        }

        return binding.root
    }

    /**
     * Each row fills the list's width, wraps its height and gets only a bottom margin.
     */
    private fun createLayoutParams(bottomMargin: Int) =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply { this.bottomMargin = bottomMargin }

    private fun createButtonView(param: Param): ParamButtonView {
        return ParamButtonView(requireContext()).apply {
            initializeFilterView(param, viewModel.query)
            filterViewListener = object : FilterView.FilterViewListener {
                override fun showParamDialog(param: Param) {
                    // The dialog is shown in childFragmentManager, which is where onViewCreated
                    // listens for "filter_dialog_request" results.
                    FilterDialogFragment.newInstance(
                        param,
                        viewModel.query,
                        "onboarding_filter_adjustment",
                    ).show(childFragmentManager, "dialog")
                }

                // Left empty: this screen takes value changes only through the dialog result.
                override fun sendParamValues(values: Map<Param, Collection<String>>) {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the listener is tied to viewLifecycleOwner, results arrive only while the view
        // is at least started and are dropped once the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "filter_dialog_request",
            this.viewLifecycleOwner,
            ::onFilterDialogFragmentResult,
        )

        viewModel.searchResultCountLiveData.observe(viewLifecycleOwner) { searchResultCount ->
            requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
                .updateSearchResultCountViewState(searchResultCount)
        }

        // Fetches an initial count so the count view has data as soon as the view exists.
        viewModel.updateSearchResultCount("onboarding_filter_adjustment", "in_app_onboarding")
    }

    private fun onFilterDialogFragmentResult(requestKey: String, result: Bundle) {
        val uri = result.getParcelable<Uri>("filter_uri")
        // The whole query is rebuilt from the dialog's URI rather than merged, so each button must
        // be refreshed from the new object below.
        viewModel.query = Query(uri)
        viewModel.updateSearchResultCount("onboarding_filter_adjustment", "in_app_onboarding")
        // bind wraps the existing view hierarchy without inflating again; only ParamButtonView
        // children are updated, and any other child is skipped.
        FragmentSurveySummaryBinding.bind(requireView()).paramList.children.forEach { view ->
            if (view is ParamButtonView) {
                view.updateValueWithQuery(viewModel.query)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the page view and
        // slide-shown notice can be sent more than once.
        surveyEventEmitter.logBottomSheetOnboardingPageViewEvent("onboarding_filter_adjustment")
        viewModel.onV2OnboardingSlideShown(R.id.fragmentSurveySummary)
    }

    /**
     * An unset value is logged as "0" for minimum price and as the "any" string for the other
     * bounds. For example, a query with only PRICE_MAX=30000 logs min_price "0" and max_price
     * "30000".
     */
    private fun logSubmitEvent() {
        surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
            sourcePage = "onboarding_filter_adjustment",
            engagementType = "next_tap",
            additionalEventContext = mapOf(
                "min_price" to (viewModel.query.getParamValue(SearchParams.PRICE_MIN) ?: "0"),
                "max_price" to (viewModel.query.getParamValue(SearchParams.PRICE_MAX) ?: requireContext().getString(R.string.any)),
                "body_selection" to getMultiParamValuesText(viewModel.query, SearchParams.BODY_STYLE_SURVEY),
                "min_year" to (viewModel.query.getParamValue(SearchParams.YEAR_MIN) ?: requireContext().getString(R.string.any)),
                "max_year" to (viewModel.query.getParamValue(SearchParams.YEAR_MAX) ?: requireContext().getString(R.string.any)),
                "fuel_selection" to getMultiParamValuesText(viewModel.query, SearchParams.FUEL_TYPE_SURVEY),
            ),
        )
    }

    /**
     * Joins the selected options with a comma and a space, so ["Sedan", "SUV"] becomes "Sedan,
     * SUV"; with no selection it returns the "any" string.
     */
    private fun getMultiParamValuesText(query: Query, param: MultiOptionsParam): String {
        val values = query.getMultiParamValues(param)
        return if (values.isNotEmpty()) {
            values.joinToString(separator = ", ")
        } else {
            requireContext().getString(R.string.any)
        }
    }

    companion object
}
