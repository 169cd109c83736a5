/*
 * Runs the fuel-type step of a guided search survey by showing four tiles, each wired through
 * setUpTile with a fuel-type string. On submit it logs the current selections, then asks the view
 * model whether to move to the next destination. The view model is scoped to the activity, so its
 * state outlives this fragment and is shared with other fragments of that activity that request
 * it.
 */
package com.valrilor.autolist.guidedsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentGuidedSearchFuelTypeBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.views.SearchResultsCountView
import javax.inject.Inject

class GuidedSearchFuelTypeFragment : BaseFragment(), SurveyTileSelectionSlide {
    @Inject lateinit var surveyViewModelFactory: SurveyViewModelFactory
    @Inject lateinit var surveyEventEmitter: SurveyEventEmitter

    companion object {
        const val SOURCE_PAGE = "guided_search_fuel_type"
    }

    /**
     * The factory lambda runs only on first access, so surveyViewModelFactory has to be injected
     * before anything reads surveyViewModel.
     */
    override val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override val sourcePage = SOURCE_PAGE
    override val param = SearchParams.FUEL_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both lateinit fields, and reading surveyViewModel before this line would throw
        // because the factory is still unset.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_guided_search_fuel_type,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from a later screen or from the background logs
        // another page view and notifies the view model again.
        surveyEventEmitter.logPageViewEvent(SOURCE_PAGE, "guided_search_survey")
        surveyViewModel.onGuidedSearchSlideShown(this, SOURCE_PAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addTileClickListeners(view)
        FragmentGuidedSearchFuelTypeBinding
            .bind(view)
            .surveySubmitButton
            .setOnClickListener { onSubmitClick() }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // requireView() inside it is reached only while a view exists.
        surveyViewModel.searchResultCountLiveData.observe(
            viewLifecycleOwner
        ) { result ->
            val view = requireView().findViewById<SearchResultsCountView>(R.id.searchCount)
            view.updateSearchResultCountViewState(result)
        }
    }

    private fun addTileClickListeners(view: View) {
        val fuelTypeFragmentBinding =
            FragmentGuidedSearchFuelTypeBinding
                .bind(view)
        // setUpTile comes from SurveyTileSelectionSlide, and each tile is paired with the string
        // it stands for.
        setUpTile(fuelTypeFragmentBinding.gasTile, "gasoline")
        setUpTile(fuelTypeFragmentBinding.hybridTile, "hybrid")
        setUpTile(fuelTypeFragmentBinding.electricTile, "electric")
        setUpTile(fuelTypeFragmentBinding.dieselTile, "diesel")
    }

    private fun onSubmitClick() {
        // This is logged before the navigation check, so the tap and its selections are recorded
        // even when the view model does not navigate.
        surveyEventEmitter.logEngagementEvent(
            SOURCE_PAGE,
            "guided_search_survey",
            "next_tap",
            mapOf("selection" to currentSelections)
        )
        // The navigate call is handed to the view model as a lambda, and the view model decides
        // whether to invoke it.
        surveyViewModel.checkAndPerformNavigation {
            findNavController().navigate(R.id.action_next)
        }
    }
}
