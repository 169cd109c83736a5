/*
 * Shows a three-tab start-a-search screen and keeps one child fragment per tab in the child
 * fragment manager. Selecting a tab logs an engagement event and calls showFragmentForPosition. If
 * that tab's fragment already exists, it pops back to it. Otherwise it adds every missing fragment
 * from the last unselected tab up to the chosen one, each as its own named back stack entry. The
 * activity-scoped view model comes from an injected factory, so injection has to happen in
 * onCreate before anything reads it.
 */
package com.valrilor.autolist.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentExploreFiltersBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class ExploreFiltersFragment : BaseFragment() {
    @Inject
    lateinit var searchFiltersViewModelFactory: SearchFiltersViewModelFactory

    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels(
        factoryProducer = { searchFiltersViewModelFactory },
    )

    /**
     * Indexed by tab position, and each entry is both the analytics engagement type and the tag
     * and back stack name of that tab's child fragment, so the order must match the tabs and
     * getFragmentForPosition.
     */
    private val tabTags = arrayOf("vehicle_tap", "categories_tap", "guide_me_tap")
    /**
     * -1 means no tab has been unselected yet, so the first showFragmentForPosition(0) call builds
     * the range -1..-1 and adds fragment 0.
     */
    private var previouslySelectedTab: Int = -1

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = "start_a_search",
                    feature = "tab_header",
                    engagementType = tabTags[tab.position],
                ),
            )
            showFragmentForPosition(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // TabLayout reports the old tab as unselected before it reports the new tab as
            // selected, so this value is already set when onTabSelected builds its range.
            previouslySelectedTab = tab.position
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before searchFiltersViewModel is first read, because its lazy factoryProducer
        // returns this lateinit field.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentExploreFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentExploreFiltersBinding.bind(view)

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = "start_a_search",
                    feature = "start_a_search",
                    engagementType = "close_tap",
                ),
            )
        }

        binding.tabs.addOnTabSelectedListener(tabSelectionListener)

        showFragmentForPosition(0)

        analytics.trackEvent(
            PageViewEvent(
                sourcePage = "start_a_search",
                viewType = "page_view",
                feature = "start_a_search",
            ),
        )
    }

    private fun getFragmentForPosition(position: Int): BaseFragment =
        when (position) {
            // Seeds the filters tab with the shared view model's query at the moment the fragment
            // is created; later visits to this tab pop back to that same instance.
            0 -> SearchFiltersFragment.newInstance(
                searchFiltersViewModel.getQueryWithLocationAndRadius(),
                isExploreFilters = true,
                sourcePage = "start_a_search",
            )
            1 -> SearchCategoryFragment.newInstance(
                sourcePage = "start_a_search",
            )
            else -> GuidedSearchEntryFragment()
        }

    private fun showFragmentForPosition(position: Int) {
        val existingFragment = childFragmentManager.findFragmentByTag(tabTags[position])

        if (existingFragment != null) {
            // Flag 0 keeps the named entry and pops everything above it, so going back to tab 0
            // from tab 2 removes the fragments for tabs 1 and 2.
            childFragmentManager.popBackStack(tabTags[position], 0)
            return
        }

        // Add every tab fragment between the previously selected tab and the new one
        val range = IntRange(previouslySelectedTab, position - 1)

        // Example: moving from tab 0 to tab 2 gives the range 0..1 and adds fragments 1 and 2 in
        // separate named transactions, so each one can later be popped back to by its own name.
        range.forEach {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.add(
                R.id.exploreFragmentContainer,
                getFragmentForPosition(it + 1),
                tabTags[it + 1],
            )
            fragmentTransaction.addToBackStack(tabTags[it + 1])
            fragmentTransaction.commit()
        }
    }

    companion object
}
