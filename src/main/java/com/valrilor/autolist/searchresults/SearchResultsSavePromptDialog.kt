/*
 * Shows a bottom sheet that reports how many results a search found and offers to save that
 * search. The count and the query travel in the fragment arguments set by newInstance and are read
 * back with requireArguments() wherever they are needed. onCreate injects the saved-search manager
 * and analytics, which onViewCreated's button handlers and onStart's page-view event then use.
 * Close, skip and save each log their own engagement event and dismiss the sheet, and a cancel
 * logs a separate one. On tablets the body and save button get wide side insets.
 */
package com.valrilor.autolist.searchresults

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentSearchResultSavePromptBinding
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchResultsSavePromptDialog : BottomSheetDialogFragment() {
    companion object {
        private const val ARG_RESULTS_COUNT = "results count"
        private const val ARG_QUERY_TO_SAVE = "search_query"

        /**
         * Values go into the arguments bundle rather than fields because the framework restores
         * arguments when it recreates the fragment, so the count and query survive a configuration
         * change.
         */
        fun newInstance(
            resultCount: Int,
            queryToSave: Query,
        ): SearchResultsSavePromptDialog {
            return SearchResultsSavePromptDialog().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_RESULTS_COUNT, resultCount)
                        putParcelable(ARG_QUERY_TO_SAVE, queryToSave)
                    }
            }
        }
    }

    @Inject lateinit var savedSearchesManager: SavedSearchesManager

    @Inject lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated and onStart, since both read the lateinit fields and
        // would throw if injection had not happened yet.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply { setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow()) }

    // Inserts the localized result count into the title and colors it.
    private fun formatTitle(resultCount: Int): Spannable {
        // The title resource must contain exactly one %s; the text before it becomes part 0 and
        // the text after it becomes part 1, which is appended after the count.
        val titleParts = getString(R.string.save_prompt_title).split("%s")
        // Grouping follows the device locale, so 12345 becomes "12,345" under a US locale.
        val formattedResultCount = NumberFormat.getInstance(Locale.getDefault()).format(resultCount)

        return SpannableStringBuilder(titleParts[0])
            .apply {
                // Arguments are evaluated left to right, so start is the length before the count
                // is appended, and append(...).length is the end after it. For example, "We found
                // " plus "12,345" gives a span from 9 to 15.
                val start = length
                setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.ALRED1)),
                    start,
                    append(formattedResultCount).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(titleParts[1])
            }
            .let { SpannableString.valueOf(it) }
    }

    private fun setUpTabletView(binding: FragmentSearchResultSavePromptBinding) {
        // This value is in pixels: 15% of the screen width on each side, so a 1600 px wide screen
        // gets 240 px.
        val paddingString = (resources.displayMetrics.widthPixels * 0.15).toInt()
        with(binding.body) {
            setPadding(
                paddingString,
                0,
                paddingString,
                ViewUtils.dipsToPixels(52f),
            )
        }

        // The cast only works while the button's parent is a ConstraintLayout, and it edits the
        // existing params object in place.
        with(binding.saveSearchButton.layoutParams as ConstraintLayout.LayoutParams) {
            setMargins(
                paddingString,
                0,
                paddingString,
                ViewUtils.dipsToPixels(24f),
            )
        }
    }

    /**
     * Every event shares the same page and source strings, and only the engagement type differs.
     */
    private fun logEngagementEvent(engagementType: String) {
        analytics.trackEvent(
            EngagementEvent(
                "guided_search_results",
                "guided_search_survey",
                engagementType,
            ),
        )
    }

    /**
     * The framework calls this for a back press or an outside tap but not for dismiss(), so button
     * taps are not also logged as cancels.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logEngagementEvent("cancel_tap")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_search_result_save_prompt, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(FragmentSearchResultSavePromptBinding.bind(view)) {
            title.text = formatTitle(requireArguments().getInt(ARG_RESULTS_COUNT, 0))

            closeButton.setOnClickListener {
                logEngagementEvent("close_tap")
                dialog?.dismiss()
            }

            skipButton.setOnClickListener {
                logEngagementEvent("see_without_saving_tap")
                dialog?.dismiss()
            }

            saveSearchButton.setOnClickListener {
                // The save runs in the activity's lifecycle scope so it is not cancelled when this
                // dialog is dismissed on the next line. If the query is missing, nothing is saved,
                // but the tap is still logged and the sheet closes.
                requireArguments().getParcelable<Query>(ARG_QUERY_TO_SAVE)?.also { queryToSave ->
                    requireActivity().lifecycle.coroutineScope.launch {
                        savedSearchesManager.createSavedSearch(
                            queryToSave,
                            "guided_search_results",
                        )
                    }
                }
                logEngagementEvent("save_search_tap")
                dialog?.dismiss()
            }

            if (ViewUtils.isTablet()) {
                setUpTabletView(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment starts, so returning to a visible sheet logs another
        // page view.
        analytics.trackEvent(
            PageViewEvent(
                "guided_search_results",
                "page_view",
                mapOf("num_matches" to requireArguments().getInt(ARG_RESULTS_COUNT, 0)),
                "guided_search_survey",
            ),
        )
    }
}
