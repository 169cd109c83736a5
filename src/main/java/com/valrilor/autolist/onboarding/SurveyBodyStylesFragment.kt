/*
 * Shows a grid of body-style tiles as one slide of a survey, writes the chosen styles into the
 * BODY_STYLE parameter of a query held by an activity-scoped view model, and moves on when submit
 * is tapped. onCreate injects dependencies and picks the analytics page and feature strings,
 * onCreateView adjusts layout, onViewCreated builds the grid and wires submit, and onStart reports
 * the slide as shown. Nearly every step branches on the survey experience: home onboarding,
 * bottom-sheet onboarding, or any other. In home onboarding selections only gate the submit
 * button; in the other experiences each change refreshes a result count.
 */
package com.valrilor.autolist.onboarding

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyBodyStylesBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class SurveyBodyStylesFragment : BaseFragment() {

    private var sourcePage = ""
    private var feature = ""
    /**
     * Assigned in onViewCreated and read by handleSelectionsChanged, so it must be set before the
     * first selection callback arrives.
     */
    private lateinit var submitButton: ALButton

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    /**
     * Scoped to the activity, so every slide of the survey shares one query. It is created lazily
     * from the injected factory, so it must not be touched before inject runs in onCreate.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    /**
     * Every tile gets a 16dp bottom margin; the horizontal gap depends on the tile's column.
     */
    private fun buildItemDecorator(tilesInRow: Int): RecyclerView.ItemDecoration {
        val bottomMargins = ViewUtils.dipsToPixels(16f)
        val betweenMargins = ViewUtils.dipsToPixels(8f)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = bottomMargins
                // With 2 columns, position 0 gets an 8dp right offset and position 1 an 8dp left
                // offset, so the two tiles sit 16dp apart.
                when (parent.getChildAdapterPosition(view) % tilesInRow) {
                    0 -> outRect.right = betweenMargins
                    else -> outRect.left = betweenMargins
                }
            }
        }
    }

    /**
     * The observer is bound to the view lifecycle, so count updates stop when the view is
     * destroyed and a recreated view registers a new one.
     */
    private fun enableSubmitAndResultCount(binding: FragmentSurveyBodyStylesBinding) {
        val searchResultCountLiveData = surveyViewModel.searchResultCountLiveData
        searchResultCountLiveData.observe(viewLifecycleOwner) {
            handleSearchResultCount(it)
        }

        binding.searchCount.visibility = View.VISIBLE
        binding.surveySubmitButton.isEnabled = true
    }

    /**
     * Looks the count view up by id because the binding is not kept in a field.
     */
    private fun handleSearchResultCount(count: Int) {
        requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
            .updateSearchResultCountViewState(count)
    }

    /**
     * Picking "any" clears the filter. For example, ["sedan", "any"] sets the parameter to null,
     * while ["sedan", "suv"] stores both values.
     */
    private fun handleSelectionsChanged(selections: List<String>) {
        if ("any" in selections) {
            surveyViewModel.query.setMultiParam(SearchParams.BODY_STYLE, null)
        } else {
            surveyViewModel.query.setMultiParam(SearchParams.BODY_STYLE, selections)
        }

        if (surveyViewModel.surveyExperience == SurveyExperience.HomeOnboarding) {
            submitButton.isEnabled = selections.isNotEmpty()
        } else {
            surveyViewModel.updateSearchResultCount(sourcePage, feature)
        }
    }

    /**
     * An empty value list joins to an empty string and is reported as "not_sure"; ["sedan", "suv"]
     * is reported as "sedan, suv".
     */
    private fun handleSubmitClick(view: View) {
        val selections = surveyViewModel.query.getMultiParamValues(SearchParams.BODY_STYLE)
            .joinToString(", ")
        val eventDetails = mapOf("selection" to selections.ifEmpty { "not_sure" })

        when (surveyViewModel.surveyExperience) {
            is SurveyExperience.HomeOnboarding -> {
                findNavController().navigate(R.id.action_fragmentBodyStyles_next)
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    feature,
                    "next_tap",
                    eventDetails,
                )
            }
            is SurveyExperience.BottomSheetOnboarding -> {
                findNavController().navigate(R.id.action_next)
                surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                    sourcePage,
                    "next_tap",
                    additionalEventContext = eventDetails,
                )
            }
            else -> {
                // Navigation is handed to the view model, which decides whether and when to call
                // handleSubmitNavigation.
                surveyViewModel.checkAndPerformNavigation(::handleSubmitNavigation)
                surveyEventEmitter.logEngagementEvent(
                    sourcePage,
                    feature,
                    "next_tap",
                    eventDetails
                )
            }
        }
    }

    private fun handleSubmitNavigation() {
        findNavController().navigate(R.id.action_next)
    }

    private fun setUpAdapter(recyclerView: RecyclerView) {
        // Tablets in landscape get 5 columns and everything else gets 2. onCreateView uses the
        // same test to cap the grid's size.
        val tilesInRow = if (ViewUtils.isTablet() && ViewUtils.isRotatedLandscape()) 5 else 2

        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), tilesInRow)
        // Seeds the adapter with the values already in the query, so prior choices show when the
        // slide is revisited.
        val selectedBodyStyles =
            surveyViewModel.query.getMultiParamValues(SearchParams.BODY_STYLE)
        recyclerView.adapter = BodyStylesAdapter(selectedBodyStyles) {
            handleSelectionsChanged(it)
        }

        recyclerView.addItemDecoration(buildItemDecorator(tilesInRow))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        // These strings label every page-view and engagement event this fragment sends.
        if (surveyViewModel.surveyExperience.isOnboarding) {
            sourcePage = "onboarding_body_style"
            feature = "onboarding_survey"
        } else {
            sourcePage = "guided_search_body_style"
            feature = "guided_search_survey"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val margins = ViewUtils.dipsToPixels(12f)
        val binding = FragmentSurveyBodyStylesBinding.inflate(inflater, container, false)
        // Guided search sets 12dp side margins and a 20dp top margin on the title.
        if (surveyViewModel.surveyExperience == SurveyExperience.GuidedSearch) {
            val titleLayoutParams = binding.surveySlideTitle
                .layoutParams as ConstraintLayout.LayoutParams
            titleLayoutParams.setMargins(margins, ViewUtils.dipsToPixels(20f), margins, 0)
            binding.surveySlideTitle.layoutParams = titleLayoutParams
        }

        // Caps the grid at 796dp wide and 168dp tall so the 5-column layout stays compact.
        if (ViewUtils.isTablet() && ViewUtils.isRotatedLandscape()) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.constrainMaxWidth(
                binding.bodyStylesRecyclerView.id, ViewUtils.dipsToPixels(796f))
            constraintSet.constrainMaxHeight(binding.bodyStylesRecyclerView.id,
                ViewUtils.dipsToPixels(168f))
            constraintSet.applyTo(binding.root)
        }
        return binding.root
    }

    /**
     * Runs on every start, so returning to this slide reports it again.
     */
    override fun onStart() {
        super.onStart()
        when (surveyViewModel.surveyExperience) {
            is SurveyExperience.HomeOnboarding -> {
                surveyViewModel.onSlideShown(this, sourcePage)
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
            }
            is SurveyExperience.BottomSheetOnboarding -> {
                surveyViewModel.onV2OnboardingSlideShown(R.id.fragmentBodyStyles)
                surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(sourcePage)
            }
            else -> {
                surveyViewModel.onGuidedSearchSlideShown(this, sourcePage)
                surveyEventEmitter.logPageViewEvent(sourcePage, feature)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSurveyBodyStylesBinding.bind(view)

        setUpAdapter(binding.bodyStylesRecyclerView)

        binding.surveySubmitButton.setOnClickListener { handleSubmitClick(it) }
        submitButton = binding.surveySubmitButton

        // Outside home onboarding the button is usable at once and the result count is shown and
        // kept live.
        if (surveyViewModel.surveyExperience != SurveyExperience.HomeOnboarding) {
            enableSubmitAndResultCount(binding)
        } else {
            // In HomeOnboarding the submit button is enabled only once a body style is selected
            submitButton.isEnabled =
                surveyViewModel.query.getMultiParamValues(SearchParams.BODY_STYLE).isNotEmpty()
        }

        if (surveyViewModel.surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            // The float overload of setTextSize takes scaled pixels, so this is 24sp.
            binding.surveySlideTitle.textSize = 24f
        }
    }

    private companion object
}
