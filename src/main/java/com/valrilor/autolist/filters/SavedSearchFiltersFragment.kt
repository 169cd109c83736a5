/*
 * Reuses the search filters screen to create or edit a saved search, choosing the mode from the
 * "savedSearchId" argument. An id of 0 means create; any other id edits that saved search. The
 * view setup hides the unrelated banner and alert button, sets the title and button text, wires
 * the button, and then observes the view model's savedSearchState. That observer drives the flow:
 * it shows a loading dialog while saving, and shows a snackbar on errors. On success it puts the
 * final query into the host activity's intent, returns RESULT_OK and finishes the activity.
 */
package com.valrilor.autolist.filters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSearchFiltersBinding
import com.valrilor.autolist.databinding.ToolbarFiltersBinding
import com.valrilor.autolist.filters.SearchFiltersViewModel.SavedSearchState
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.views.ALButton

public class SavedSearchFiltersFragment : SearchFiltersFragment() {

    override val resultCountDeterminesCtaState: Boolean = false

    /**
     * The setter ignores writes, so analytics events and view-model calls always see this fixed
     * page name.
     */
    override var sourcePage: String
        get() = "saved_search_filters"
        set(_) {}

    private lateinit var scrollView: ScrollView
    private lateinit var saveSearchButton: ALButton
    private lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle only on first creation means the view model is seeded only once, so a
        // recreated fragment keeps the filters already edited.
        if (savedInstanceState == null) {
            // Bundle.getInt returns 0 for a missing key, so a missing id takes the create path
            // just like an explicit 0.
            val savedSearchId: Int? = arguments?.getInt("savedSearchId")
            if (savedSearchId == 0) {
                searchFiltersViewModel.initializeWithQuery(
                    Query(searchFiltersViewModel.getQueryWithLocationAndRadius().toUri()),
                    sourcePage,
                    sourcePage
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built once per view and shown only for the InProgress state; the other states dismiss
        // it.
        loadingDialog = AlertDialog.Builder(requireActivity()).setView(
			LayoutInflater.from(requireActivity()).inflate(R.layout.progress_bar, null)
		).create()

        val binding = FragmentSearchFiltersBinding.bind(view)
        setUpCTA(binding)
        binding.guidedSearchBanner.root.visibility = View.GONE

        // A null id happens only when the fragment has no arguments at all, and that case takes
        // the edit path with id 0.
        val savedSearchId: Int? = arguments?.getInt("savedSearchId")
        when (savedSearchId) {
            0 -> setUpCreateSavedSearch(binding)
            null -> setUpEditSavedSearch(binding, 0)
            else -> setUpEditSavedSearch(binding, savedSearchId)
        }
        // Registered after setUpCTA has assigned scrollView and saveSearchButton, because the
        // observer reads those lateinit fields.
        searchFiltersViewModel.savedSearchState.observe(
            viewLifecycleOwner,
            Observer(this@SavedSearchFiltersFragment::onSavedSearchUpdated),
        )
    }

    private fun setToolbarHeader(binding: FragmentSearchFiltersBinding, @StringRes newTitleResId: Int) {
        val toolbarBinding: ToolbarFiltersBinding =
            ToolbarFiltersBinding.bind(binding.filtersToolbar)
        toolbarBinding.filtersTitle.text = context?.getString(newTitleResId)
    }

    private fun setUpCTA(binding: FragmentSearchFiltersBinding) {
        scrollView = binding.filterScrollView
        saveSearchButton = binding.searchButton
        binding.searchCreateAlertButton.apply {
            visibility = View.GONE
        }
    }

    private fun setUpCreateSavedSearch(binding: FragmentSearchFiltersBinding) {
        saveSearchButton.text = requireContext().getString(R.string.save_search)
        setToolbarHeader(binding, R.string.title_activity_new_saved_search)
        // Anonymous users get the login prompt, yet saveSearch is still called right after it in
        // the same tap.
        binding.searchButton.setOnClickListener { view ->
            sendCTATapEvent()
            if (userManager.isAnonymous) {
                promptSimpleLoginForAlert("create_ss_filters")
            }
            searchFiltersViewModel.saveSearch(sourcePage, false)
        }
    }

    private fun setUpEditSavedSearch(binding: FragmentSearchFiltersBinding, savedSearchId: Int) {
        saveSearchButton.text = requireContext().getString(R.string.saved)
        setToolbarHeader(binding, R.string.title_activity_edit_saved_search)
        // The query is read from the arguments once at setup, and every tap sends that same
        // object.
        val query = Query(arguments?.getParcelable<Query>("query")?.toUri())
        saveSearchButton.setOnClickListener { view ->
            sendCTATapEvent()
            searchFiltersViewModel.updateSavedSearch(savedSearchId, query)
        }
    }

    private fun onSavedSearchUpdated(saveSearchViewState: SavedSearchState) {
        when (saveSearchViewState) {
            SavedSearchState.InProgress -> {
                // The dialog is shown only while the fragment is resumed and attached, so a state
                // change in the background does not pop up a dialog.
                if (isResumed && activity != null) {
                    loadingDialog.show()
                }
            }
            SavedSearchState.SaveSuccessful -> {
                loadingDialog.dismiss()
                setResultAndFinishActivity()
            }
            is SavedSearchState.SaveErrorGeocode -> {
                loadingDialog.dismiss()
                renderRedSnackbar(saveSearchViewState.msg, 0)
                scrollView.smoothScrollTo(0, 0)
            }
            SavedSearchState.SaveErrorUnknown -> {
                loadingDialog.dismiss()
                renderConnectionErrorSnackbar()
            }
            // Locks the button in its finished "saved" form. The text is reassigned only when it
            // differs.
            SavedSearchState.SearchExists -> {
                saveSearchButton.isEnabled = false
                saveSearchButton.setLoading(false)
                if (saveSearchButton.text != getString(R.string.saved)) {
                    saveSearchButton.text = getString(R.string.saved)
                }
            }
            SavedSearchState.SearchDoesNotExist -> {
                saveSearchButton.isEnabled = true
            }
        }
    }

    override fun updatePrimaryCtaOnResultCountSuccess(buttonParams: Pair<Int, String?>) {
        // Do not alter saved search state or text if search already exists
        if (searchFiltersViewModel.savedSearchState.value !is SavedSearchState.SearchExists) {
            super.updatePrimaryCtaOnResultCountSuccess(buttonParams)
        }
    }

    private fun sendCTATapEvent() {
        // Changed filter params are added after the count, so any changed param with the same key
        // would replace the count.
        val searchFilterProperties: MutableMap<String, Any?> = mutableMapOf(
            "search_result_count" to getCurrentSearchResultCount()
        )
        searchFilterProperties.putAll(searchFiltersViewModel.getChangedParamsMap())
        analytics.trackEvent(EngagementEvent(sourcePage, "filters_footer", "search_cta_tap", searchFilterProperties))
    }

    private fun setResultAndFinishActivity() {
        val savedSearchActivity: Activity = requireActivity()
        // A missing argument falls back to 0, which counts as creation and adds the
        // "saved_search_created" flag to the result.
        val savedSearchId: Int = arguments?.getInt("savedSearchId") ?: 0
        val isSavedSearchCreated = savedSearchId == 0
        savedSearchActivity.intent.apply {
            data = searchFiltersViewModel.query.toUri()
            if (isSavedSearchCreated) {
                putExtra("saved_search_created", true)
            }
            // Here this is the activity's own intent, now carrying the final query as its data,
            // and it is returned to the caller.
            savedSearchActivity.setResult(Activity.RESULT_OK, this)
        }
        savedSearchActivity.finish()
    }
}
