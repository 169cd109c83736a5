/*
 * Adapts the shared search filters screen to creating or editing a saved search, chosen by the
 * savedSearchId argument, where 0 means create. onCreate seeds the view model with a new query
 * only when creating. onViewCreated builds a loading dialog, repurposes the primary button and
 * hides unrelated controls, then observes savedSearchState. A button tap logs an event and asks
 * the view model to save or update. The resulting states drive the dialog, snackbars and button,
 * and on success return the query to the calling activity.
 */
package com.valrilor.autolist.filters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSearchFiltersV2Binding
import com.valrilor.autolist.databinding.ToolbarFiltersV2Binding
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.InProgress
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.SaveErrorGeocode
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.SaveSuccessful
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.SaveErrorUnknown
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.SearchDoesNotExist
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState.SearchExists
import com.valrilor.autolist.utils.Query

import androidx.appcompat.app.AlertDialog
/** Displays Search Filters used to define a Saved Search Query. */
class SavedSearchFiltersFragmentV2 : SearchFiltersFragmentV2() {
    private lateinit var saveSearchButton: View
    private lateinit var saveSearchButtonText: TextView
    private lateinit var scrollView: ScrollView

    override val resultCountDeterminesCtaState = false
    /**
     * This value is also passed as the feature when seeding the view model, and it is the source
     * page of the CTA tap event.
     */
    override val sourcePage = "saved_search_filters"

    /**
     * Created in onViewCreated before the state observer is registered, so the observer never
     * reaches it uninitialised.
     */
    private lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, so a missing id means create, while null
        // arguments give null here and skip seeding.
        val savedSearchId = arguments?.getInt("savedSearchId")

        // When creating a new search, start from the current query with location and radius.
        if (savedSearchId == 0) {
            // The query is rebuilt from its URI, so the view model gets a separate Query object
            // rather than the one it returned.
            searchFiltersViewModel.initializeWithQuery(
                newQuery = Query(searchFiltersViewModel.getQueryWithLocationAndRadius().toUri()),
                sourcePage = sourcePage,
                feature = sourcePage
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = AlertDialog.Builder(requireActivity())
            .setView(LayoutInflater.from(requireActivity()).inflate(R.layout.progress_bar, null))
            .create()

        val binding = FragmentSearchFiltersV2Binding.bind(view)
        // Must run before the observer below, because it assigns the lateinit views that
        // onSavedSearchUpdated uses.
        setUpCTA(binding)
        // remove guided search banner
        binding.guidedSearchBanner.root.isVisible = false

        val savedSearchId = arguments?.getInt("savedSearchId")
        when {
            // Null arguments fall to the else branch, so the edit setup runs with id 0.
            savedSearchId == 0 -> setUpCreateSavedSearch(binding)
            else -> setUpEditSavedSearch(binding, savedSearchId ?: 0)
        }

        // The observer is tied to the view lifecycle, so state changes arrive only while the view
        // exists.
        searchFiltersViewModel.savedSearchState.observe(viewLifecycleOwner) {
            onSavedSearchUpdated(it)
        }
    }

    private fun setUpCTA(binding: FragmentSearchFiltersV2Binding) {
        scrollView = binding.filterScrollView
        saveSearchButton = binding.searchButton
        saveSearchButtonText = binding.searchButtonTextView

        binding.searchCreateAlertButton.isVisible = false
        binding.searchSavedRedHeart.isVisible = false
        binding.searchCreateAlertTextView.isVisible = false
    }

    private fun setUpCreateSavedSearch(binding: FragmentSearchFiltersV2Binding) {
        // Alter text CTA + heading
        binding.searchButtonTextView.text = requireContext()
            .getString(R.string.save_search)
        setToolbarHeader(binding, R.string.title_activity_new_saved_search)
        binding.searchButton.setOnClickListener {
            // To observe changes made to the params
            sendCTATapEvent()
            // An anonymous user gets the login prompt, and saveSearch is still called right after
            // it in either case.
            if (userManager.isAnonymous) {
                promptSimpleLoginForAlert("create_ss_filters")
            }
            // Create a new SavedSearch object
            searchFiltersViewModel.saveSearch(
                sourcePage = sourcePage,
                assumeSuccess = false
            )
        }
    }

    private fun setUpEditSavedSearch(
        binding: FragmentSearchFiltersV2Binding,
        savedSearchId: Int,
    ) {
        binding.searchButtonTextView.text = requireContext().getString(R.string.saved)
        setToolbarHeader(binding, R.string.title_activity_edit_saved_search)
        // The query is read from the arguments once, at setup, and every tap sends this same
        // captured value.
        val query = Query(arguments?.getParcelable<Query>("query")?.toUri())
        binding.searchButton.setOnClickListener {
            // To observe changes made to the params
            sendCTATapEvent()

            searchFiltersViewModel.updateSavedSearch(savedSearchId, query)
        }
    }

    private fun onSavedSearchUpdated(
        newState: SavedSearchState,
    ) {
        when (newState) {
            InProgress -> {
                // The dialog is shown only while the fragment is resumed and attached to an
                // activity.
                if (isResumed && activity != null) {
                    loadingDialog.show()
                }
            }
            is SaveErrorGeocode -> {
                loadingDialog.dismiss()
                // Scrolling to the top follows, so the user sees the filters again after a
                // location error.
                renderRedSnackbar(newState.msg, 0)
                // Scroll back to the top of the page
                scrollView.smoothScrollTo(0, 0)
            }
            SaveSuccessful -> {
                loadingDialog.dismiss()
                // After the dialog closes, the saved query is handed back to the caller and the
                // activity closes.
                setResultAndFinishActivity()
            }
            SaveErrorUnknown -> {
                loadingDialog.dismiss()
                renderConnectionErrorSnackbar()
            }
            SearchExists -> {
                // first disable button to prevent the save search event from being clicked.
                saveSearchButton.isEnabled = false

                // fade out spinner
                animationUtils.fadeViewOut(loadingSpinner)

                // set text
                if (saveSearchButtonText.text != getString(R.string.saved)) {
                    val newText = getString(R.string.saved)
                    animationUtils.fadeOldTextIntoNewText(
                        saveSearchButtonText,
                        newText,
                        true
                    )
                }
            }
            SearchDoesNotExist ->{
                saveSearchButton.isEnabled = true
            }
        }
    }

    private fun setResultAndFinishActivity() {
        val activity = requireActivity()
        // The activity's launching intent is reused as the result, with its data replaced by the
        // view model's current query URI.
        val intent = requireActivity().intent

        intent.data = searchFiltersViewModel.query.toUri()

        activity.setResult(
            Activity.RESULT_OK,
            intent
        )

        activity.finish()
    }

    private fun sendCTATapEvent() {
        // The event context lists only the parameters the view model reports as changed.
        analytics.trackEvent(
            EngagementEvent(
                feature = "filters_footer",
                engagementType = "search_cta_tap",
                sourcePage = sourcePage,
                eventContext = searchFiltersViewModel.getChangedParamsMap()
            )
        )
    }

    private fun setToolbarHeader(binding: FragmentSearchFiltersV2Binding, @StringRes titleId: Int) {
        val toolbar = ToolbarFiltersV2Binding.bind(binding.filtersToolbar)
        // context can be null once the fragment is detached, and then the title is set to null.
        toolbar.filtersTitle.text = context?.getString(titleId)
    }

    override fun updatePrimaryCtaOnResultCountSuccess(buttonParams: kotlin.Pair<Int, String?>) {
        // While the search is known to exist, the base class's result-count update is skipped, so
        // the button keeps the disabled state set by SearchExists.
        if (searchFiltersViewModel.savedSearchState.value is SearchExists) return
        super.updatePrimaryCtaOnResultCountSuccess(buttonParams)
    }
}
