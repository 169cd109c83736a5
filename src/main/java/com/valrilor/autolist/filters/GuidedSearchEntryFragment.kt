/*
 * Shows the guided search entry screen. Tapping the get-started button first records an engagement
 * event and then starts GuidedSearchActivity. onCreateView inflates the layout, and onViewCreated
 * binds the same root again to reach the button.
 */
package com.valrilor.autolist.filters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentGuidedSearchEntryBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity

class GuidedSearchEntryFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates with the fragment's own layoutInflater and does not attach to container; the
    // inflater parameter is not used.
    return FragmentGuidedSearchEntryBinding.inflate(layoutInflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(FragmentGuidedSearchEntryBinding.bind(view)) {
      getStartedButton.setOnClickListener {
        analytics.trackEvent(
          EngagementEvent(
            "start_a_search",
            "guide_me",
            "get_started_tap",
          ),
        )

        startActivity(
          Intent(
            requireActivity(),
            GuidedSearchActivity::class.java,
          ).apply {
            // The originatingPage extra carries "start_a_search", the same value as the first
            // field of the event.
            putExtra("originatingPage", "start_a_search")
          },
        )
      }
    }
  }
}
