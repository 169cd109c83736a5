/*
 * Runs the guided-search survey slide where the user picks a maximum mileage. The mileage filter
 * view starts from the query held by the shared survey view model. Each change is written back
 * into that query, and the view model is asked to recount results, which the fragment observes and
 * displays. Tapping next logs the chosen mileage, then picks the next slide from the fuel and
 * transmission params already in the query.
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
import com.valrilor.autolist.databinding.FragmentGuidedSearchMileageBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.filters.MileageFilterView
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject

class GuidedSearchMileageFragment : BaseFragment() {
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Scoped to the host activity, so every survey slide reads and writes the same query. The
     * factory is only read when the delegate is first used, so injection in onCreate must come
     * first.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onStart and onViewCreated, because both use the injected emitter
        // and factory.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_guided_search_mileage, container, false)
    }

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent(
            sourcePage = PAGE_NAME,
            feature = PAGE_CATEGORY
        )
        // onStart runs each time the slide becomes visible again, so the page view is logged on
        // every return, not just the first time.
        surveyViewModel.onGuidedSearchSlideShown(this, PAGE_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentGuidedSearchMileageBinding.bind(view)

        val mileageFilterView = binding.mileageFilterView
        setupFilterView(mileageFilterView)

        binding.surveySubmitButton.setOnClickListener {
            navigateToNextSlide()
        }

        // Tied to viewLifecycleOwner, so the observer goes away when the view is destroyed while
        // the fragment itself lives on.
        surveyViewModel.searchResultCountLiveData.observe(
            viewLifecycleOwner,
            binding.resultsCountView::updateSearchResultCountViewState
        )
    }

    private fun navigateToNextSlide() {
        val selectedMaxMileage = surveyViewModel.query.getParamValue(SearchParams.MAX_MILEAGE)
        // A null value means no maximum was chosen, and it is logged as "any".
        val trackingProperties = mapOf("max_mileage" to (selectedMaxMileage ?: "any"))
        surveyEventEmitter.logEngagementEvent(
            sourcePage = PAGE_NAME,
            feature = PAGE_CATEGORY,
            engagementType = "next_tap",
            eventContext = trackingProperties
        )

        val selectedFuelTypes = surveyViewModel.query.getMultiParamValues(SearchParams.FUEL_TYPE).toList()
        // True only for exactly one fuel type equal to "electric". For example, ["electric",
        // "hybrid"] gives false.
        val isElectric = selectedFuelTypes.size == 1 && selectedFuelTypes[0] == ("electric")

        val selectedTransmissionTypes =
            surveyViewModel.query.getMultiParamValues(SearchParams.TRANSMISSION)

        // The electric-only slide is used only when transmissions are not restricted
        val dynamicAction = when {
            // Transmissions count as unrestricted when none are selected or every TRANSMISSION
            // value is selected. With electric fuel but only one transmission chosen, the result
            // is action_next.
            selectedTransmissionTypes.isEmpty() || (selectedTransmissionTypes.containsAll(
                SearchParams.TRANSMISSION.values.toList()
            )) -> {
                when {
                    isElectric -> R.id.action_next_electric_only
                    else -> R.id.action_next
                }
            }
            else -> R.id.action_next
        }

        surveyViewModel.checkAndPerformNavigation {
            findNavController().navigate(dynamicAction)
        }
    }

    private fun setupFilterView(mileageFilterView: MileageFilterView) {
        mileageFilterView.setInitialValues(surveyViewModel.query)
        mileageFilterView.filterViewListener = object : FilterView.FilterViewListener {

            override fun sendParamValues(paramValues: Map<Param, Collection<String>>) {
                // Only the first MAX_MILEAGE value is kept. A missing key or an empty collection
                // sets the param to null.
                surveyViewModel.query.setParam(
                    SearchParams.MAX_MILEAGE,
                    paramValues[SearchParams.MAX_MILEAGE]?.firstOrNull()
                )
                surveyViewModel.updateSearchResultCount(
                    PAGE_NAME, PAGE_CATEGORY
                )
            }

            // Left empty, so this view opens no param dialog.
            override fun showParamDialog(param: Param) {}

        }
    }

    companion object {
        private const val PAGE_NAME = "guided_search_max_mileage"
        private const val PAGE_CATEGORY = "guided_search_survey"
    }
}
