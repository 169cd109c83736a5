/*
 * Shows a bottom-sheet dialog with the number of matching results in its title and a list of the
 * search criteria. newInstance puts the count, URI and source page in the arguments. onCreate
 * injects dependencies, copies those arguments into the view model and builds the adapter.
 * onViewCreated binds the views, sets the title, attaches the list and wires the button. Analytics
 * events carry the source page and the modal name.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.SearchResultsDialogBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.views.ALButton
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

class SearchResultsDialogFragment : BottomSheetDialogFragment() {

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so viewModel must not be touched before inject
     * runs in onCreate.
     */
    private val viewModel: SearchResultsDialogViewModel by viewModels { viewModelFactory }
    private lateinit var searchCriteriaAdapter: SearchCriteriaAdapter

    /**
     * Stays empty when no arguments are given, and is then sent as the source page of every
     * analytics event.
     */
    private var sourcePage = ""

    // view
    lateinit var titleView: TextView
    lateinit var searchCriteriaRecyclerView: RecyclerView
    lateinit var viewResultsButton: ALButton

    companion object {

        /**
         * These keys must match the ones read in onCreate; searchUri may be null and is stored as
         * such.
         */
        fun newInstance(numberOfSearchResults: Int, searchUri: Uri?, sourcePage: String): SearchResultsDialogFragment {
            val fragment = SearchResultsDialogFragment()

            val bundle = Bundle()
            bundle.putInt("resultCountKey", numberOfSearchResults)
            bundle.putParcelable("uriKey", searchUri)
            bundle.putString("sourcePageKey", sourcePage)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the first use of viewModel below, because its factory is an injected
        // field.
        AutoList.getApp().component.inject(this)
        arguments?.let {
            // A missing count falls back to 0.
            viewModel.searchResultCount = it.getInt("resultCountKey", 0)
            viewModel.uri = it.getParcelable("uriKey")
            sourcePage = it.getString("sourcePageKey", "")
        }
        searchCriteriaAdapter = SearchCriteriaAdapter()
        // The criteria are read only after the arguments have been copied into the view model.
        searchCriteriaAdapter.setSearchCriteria(viewModel.searchCriteria)
        // Needed because setSearchCriteria does not notify by itself.
        searchCriteriaAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with the fragment's context and no parent; the container passed in
        // is not used.
        val binding = SearchResultsDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind views
        SearchResultsDialogBinding.bind(view).apply {
            titleView = dialogTitle
            // Inside apply, the bare names mean the binding's own views, so the qualifier is
            // needed to assign the fragment's fields.
            this@SearchResultsDialogFragment.searchCriteriaRecyclerView = searchCriteriaRecyclerView
            this@SearchResultsDialogFragment.viewResultsButton = viewResultsButton
        }
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
        // Both calls depend on the fields just bound, and configureRecyclerView also needs the
        // adapter built in onCreate.
        setDialogTitle()
        configureRecyclerView()
        viewResultsButton.setOnClickListener {
            // The tap is tracked before dismiss, while the fragment still has its fields.
            analytics.trackEvent(EngagementEvent(sourcePage, MODAL_NAME, "view_results_tap"))
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        // This runs on every resume, so coming back to the dialog logs another page view.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = sourcePage,
                viewType = "modal_view",
                eventContext = mapOf("modal_name" to MODAL_NAME)
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    private fun setDialogTitle() {
        // The count is wrapped in an HTML span with a color and inserted into the string resource,
        // then parsed below so the number shows in that color.
        val titleText = requireContext().getString(
            R.string.results_fragment_title,
            "<span style=\"color:#dc0000\">${viewModel.formattedResultCount}</span>"
        )
        titleView.text = Html.fromHtml(titleText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    }

    private fun configureRecyclerView() {
        // This is safe here only because it is called from onViewCreated, when the fragment is
        // attached.
        requireContext().let {
            searchCriteriaRecyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            searchCriteriaRecyclerView.adapter = searchCriteriaAdapter
            searchCriteriaRecyclerView.addItemDecoration(
                DividerItemDecoration(it, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable can't be loaded, the decoration keeps its default divider.
                    it.getDrawable(R.drawable.divider_horiz_grey_3)?.let { dividerDrawable ->
                        setDrawable(dividerDrawable)
                    }
                }
            )
        }
    }
}

/**
 * Used as the modal name in both the engagement and the page view events.
 */
private const val MODAL_NAME = "onboarding_vehicle_matches"
