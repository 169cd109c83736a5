/*
 * Injects dependencies on attach, then on view creation binds a horizontal RecyclerView of pills
 * to the activity-scoped VehiclesSearchViewModel's pill list. The latest list is also kept in
 * pills so that tap callbacks, which carry only an adapter position, can find the pill's parameter
 * for logging. Every tap logs an event against the current query before it acts. Actions reach the
 * host only when it is an SrpActivity.
 */
package com.valrilor.autolist.utils.filters

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.FilterBarAdapter
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.FragmentFilterPillsBinding
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import javax.inject.Inject

/**
 * The search results' filter bar: the current search's filters as pills from the activity's
 * VehiclesSearchViewModel. Closing a pill searches again without that filter; tapping a pill,
 * the plus pill or the filters button opens the filter screen; the sort button opens the sort
 * dialog.
 */
class FilterPillFragment : Fragment(R.layout.fragment_filter_pills),
    FilterBarAdapter.FilterPillInteractionListener {

    @Inject lateinit var vehiclesSearchViewModelFactory: VehiclesSearchViewModelFactory
    @Inject lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory
    @Inject lateinit var srpEventEmitter: SrpEventEmitter
    @Inject lateinit var locationUtils: LocationUtils
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var featureFlagsManager: FeatureFlagsManager

    private lateinit var vehiclesSearchViewModel: VehiclesSearchViewModel
    /**
     * Mirror of the last observed list, indexed the same way as the adapter. It is empty until the
     * first emission, so pill taps before then do nothing.
     */
    private var pills: List<FilterPillData.FilterPillInfo?> = listOf()

    /**
     * Null when the host is not an SrpActivity, which makes every button and pill action a no-op.
     */
    private val srpActivity: SrpActivity? get() = activity as? SrpActivity
    /**
     * Falls back to a new Query when the view model holds none, so event logging always receives
     * one.
     */
    private val currentQuery: Query get() = vehiclesSearchViewModel.searchQueryLiveData.value ?: Query()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the injected factories are set before onViewCreated reads them.
        AutoList.getApp().component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's instance, shared with the search results fragment.
        vehiclesSearchViewModel = ViewModelProvider(requireActivity(), vehiclesSearchViewModelFactory)
            .get(VehiclesSearchViewModel::class.java)
        val binding = FragmentFilterPillsBinding.bind(view)
        val adapter = FilterBarAdapter(this, featureFlagsManager.showSearchEnhancements)
        binding.filterBarRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.filterBarRecyclerView.adapter = adapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again with the next view.
        vehiclesSearchViewModel.pillConfigList.observe(viewLifecycleOwner) {
            pills = it
            adapter.setFilterPillList(it)
        }
        binding.filtersButton.setOnClickListener { srpActivity?.filterSearch() }
        binding.sortButton.setOnClickListener { srpActivity?.renderSortDialog() }
    }

    override fun onCloseButtonTap(position: Int) {
        // getOrNull ignores stale or out-of-range positions instead of throwing.
        val pill = pills.getOrNull(position) ?: return
        // Logged before the deletion, so the event carries the query that still includes this
        // filter.
        srpEventEmitter.logFilterPillRemove(currentQuery, pill.param.name)
        // A null query from the view model ends here without starting a new search.
        val query = vehiclesSearchViewModel.deleteFilterPillAtPosition(position) ?: return
        srpActivity?.setSearchUri(query.toUri(), false)
    }

    override fun onTextTap(position: Int) {
        val pill = pills.getOrNull(position) ?: return
        srpEventEmitter.logFilterPillEdit(currentQuery, pill.param.name)
        srpActivity?.launchSearchActivity()
    }

    override fun onPlusButtonTap() {
        srpEventEmitter.logFilterPillAdd(currentQuery)
        srpActivity?.launchSearchActivity()
    }
}
