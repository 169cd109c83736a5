/*
 * Renders one saved or recent search as a rounded card. bindSearch is the single entry point: it
 * stores the listener, then toggles the saved-only controls, fills location, filter pills, badge
 * and one title line per make or model, and wires the card tap. Each tap handler reads
 * alertInteractionListener when clicked, so binding again with a new listener also redirects older
 * click lambdas. Each step resets what it changes: title lines are cleared and visibility and
 * margin are set on both paths. This means a second bind on the same view carries nothing over
 * from the earlier search.
 */
package com.valrilor.autolist.searchalerts

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.SearchAlertBinding
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.filters.FilterPillData
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat

class SearchAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): MaterialCardView(context, attrs, defStyle) {
    /**
     * Null until the first bindSearch, and while it is null taps do nothing.
     */
    private var alertInteractionListener: SearchAlertInteractionListener? = null
    /**
     * Params already shown in the title or the location line; getFilterPillListFromQuery drops
     * pills for them so the filter bar repeats nothing.
     */
    private val headerParams = listOf(
        SearchParams.LOCATION,
        SearchParams.MAKE,
        SearchParams.MODEL,
        SearchParams.TRIM
    )

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * One instance per view, so configureFilterBar can add it on the first bind and skip it on
     * later ones.
     */
    private val itemDecoration: SearchAlertItemDecoration

    init {
        AutoList.getApp().component.inject(this)
        // This two-argument inflate always attaches the layout's children to this card; bindSearch
        // later finds them again through SearchAlertBinding.bind(this).
        SearchAlertBinding.inflate(LayoutInflater.from(context), this)
        // Elevation and radius take pixels, so the dp values are converted first.
        elevation = ViewUtils.dipsToPixels(4f).toFloat()
        radius = ViewUtils.dipsToPixels(32f).toFloat()
        itemDecoration = SearchAlertItemDecoration()
    }

    fun bindSearch(
        savedSearch: SavedSearch,
        interactionListener: SearchAlertInteractionListener,
        isRecentSearch: Boolean,
        showNewListings: Boolean
    ) {
        alertInteractionListener = interactionListener

        val savedSearchQuery: Query = savedSearch.query
        val filterPillTextList = getFilterPillListFromQuery(savedSearchQuery)

        with(SearchAlertBinding.bind(this)) {
            // Must run before setUpNewListingsBadge, which sets the badge's final visibility even
            // for recent searches where this step hid it.
            configureVisibilityForSearchType(
                isRecentSearch,
                savedSearch
            )
            populateSearchLocationView(savedSearch.query.locationName)
            configureFilterBar(filterPillTextList)
            setUpNewListingsBadge(savedSearch, showNewListings)
            // Removes title lines from an earlier bind; without this they would pile up.
            searchTitleViews.removeAllViews()
            buildSearchTitleLines(savedSearch).forEach { text ->
                searchTitleViews.addView(
                    TextView(context).apply {
                        setLayoutParams(
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setTextColor(context.getColor(R.color.black))
                        textSize = 18f
                        typeface = ResourcesCompat.getFont(context, R.font.titillium_bold)
                        this.text = text
                        // Views added in code have no id, so each line gets a fresh one.
                        id = View.generateViewId()
                    }
                )
            }
            // The lambda captures this savedSearch; the next bind replaces it.
            root.setOnClickListener { _ ->
                searchCardTap(savedSearch)
            }
        }
    }

    /**
     * Returns pill texts in FilterPillData's sorted order, without header params. With empty
     * makesModels, body style is also skipped because buildSearchTitleLines may then use it as the
     * title. Example: no makes, pills for BODY_STYLE and some param X, so only X's text is kept.
     */
    private fun getFilterPillListFromQuery(query: Query): List<String> {
        // Shadows the field for the rest of this method; the field list itself is never changed.
        val headerParams = if (query.makesModels.isEmpty()) {
            // Add body style to the header params if we don't have make/model
            listOf(SearchParams.BODY_STYLE) + headerParams
        } else {
            headerParams
        }

        val filterPillData = FilterPillData()
        filterPillData.createFilterPillListFromQuery(query, true)
        val sortedFilterPills = filterPillData.getSortedFilterPillList(false)
        // A pill is dropped when its param is in headerParams; a null pill or a null pillText is
        // dropped by mapNotNull.
        return sortedFilterPills.mapNotNull { pillData ->
            if (pillData?.param?.let { it in headerParams } == true) null
            else pillData?.pillText
        }
    }

    /**
     * Yields one line per model, made of make, model and that model's trims joined by commas, or
     * the bare make when it has no models. Example: make A with models B (trims X, Y) and C gives
     * "A B X, Y" and "A C". With no makes it falls back to the body style label, then to
     * MAKES.defaultLabel.
     */
    private fun buildSearchTitleLines(savedSearch: SavedSearch): List<String> {
        val query = savedSearch.query
        val makesModels = query.makesModels
        val makesModelsLines = makesModels.flatMap { (make, models) ->
            if (models.isNotEmpty()) {
                models.map { model ->
                    val queries = query.getTrimsForModel(model)
                    // An empty trim list joins to an empty string, which ifEmpty turns into null,
                    // so no trailing space is appended.
                    val titleLine = model +
                        queries.joinToString(", ").ifEmpty { null }
                            ?.let { " $it" }.orEmpty()
                    "$make $titleLine"
                }
            } else {
                listOf(make)
            }
        }
        if (makesModelsLines.isNotEmpty()) {
            return makesModelsLines
        }
        // Only a non-empty label different from SearchParams.ANY becomes the title.
        val bodyStyle = SearchParams.BODY_STYLE.extractDisplayLabel(query)
        return if (!bodyStyle.isNullOrEmpty() &&
            SearchParams.BODY_STYLE.extractDisplayLabel(query) != SearchParams.ANY
        ) {
            listOfNotNull(SearchParams.BODY_STYLE.extractDisplayLabel(query))
        } else {
            listOf(SearchParams.MAKES.defaultLabel)
        }
    }

    /**
     * A fresh layout manager and adapter replace the previous search's pills on every bind. The
     * count check stops the shared decoration from being added twice, which would add its right
     * offset twice per pill.
     */
    private fun SearchAlertBinding.configureFilterBar(filterPillTextList: List<String>) {
        filterBarRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter = SavedSearchFilterPillAdapter(filterPillTextList)
        filterBarRecyclerView.adapter = adapter

        if (filterBarRecyclerView.itemDecorationCount == 0) {
            filterBarRecyclerView.addItemDecoration(itemDecoration)
        }
    }

    private fun SearchAlertBinding.configureVisibilityForSearchType(
        isRecentSearch: Boolean,
        savedSearch: SavedSearch
    ) {
        if (isRecentSearch) {
            hideSavedSearchViews()
        } else {
            setSavedSearchViews(savedSearch)
        }
    }

    /**
     * Hides remove, edit and badge and shows the recent-search heading. The title block's top
     * margin goes to 0 here, while setSavedSearchViews sets it to 16f, so a rebound view always
     * gets the margin for its current kind.
     */
    private fun SearchAlertBinding.hideSavedSearchViews() {
        newListingsBadge.visibility = View.GONE
        removeButton.visibility = View.GONE
        editSearchButton.visibility = View.GONE

        recentSearchTitle.visibility = View.VISIBLE
        // Assigning layoutParams again makes the view request a layout with the new margin.
        with(searchTitleViews.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
            searchTitleViews.layoutParams = this
        }
    }

    private fun SearchAlertBinding.populateSearchLocationView(locationName: String?) {
        if (locationName.isNullOrEmpty()) {
            // GONE rather than INVISIBLE, so an empty location takes no space.
            searchLocationView.visibility = View.GONE
        } else {
            searchLocationView.visibility = View.VISIBLE
            searchLocationView.text = locationName
        }
    }

    private fun SearchAlertBinding.setSavedSearchViews(savedSearch: SavedSearch) {
        removeButton.visibility = View.VISIBLE
        removeButton.setOnClickListener(alertDeleteTap(savedSearch))

        editSearchButton.visibility = View.VISIBLE
        // The edit tap is wired on editSearchTouchTarget, not on editSearchButton, whose
        // visibility is what changes.
        editSearchTouchTarget.setOnClickListener(alertEditTap(savedSearch))

        recentSearchTitle.visibility = View.GONE
        with(searchTitleViews.layoutParams as ViewGroup.MarginLayoutParams) {
            val dipsToPixels = ViewUtils.dipsToPixels(16f)
            setMargins(
                leftMargin,
                dipsToPixels,
                rightMargin,
                bottomMargin
            )
            searchTitleViews.layoutParams = this
        }
    }

    /**
     * The text is set every time, but the badge is shown only when showNewListings is true and
     * countString is not exactly "0". For example "3" shows it and "0" hides it.
     */
    private fun SearchAlertBinding.setUpNewListingsBadge(
        savedSearch: SavedSearch,
        showNewListings: Boolean
    ) {
        val countString = savedSearch.countString

        newListingsBadge.text = getContext().getString(
            R.string.alerts_new_results_count,
            countString
        )
        newListingsBadge.visibility = if (showNewListings && countString != "0") {
            View.VISIBLE
        } else {
            View.GONE
        }
        newListingsBadge.setOnClickListener(newListingsTap(savedSearch))
    }

    private fun searchCardTap(savedSearch: SavedSearch) {
        alertInteractionListener?.onAlertView(savedSearch)
    }

    /**
     * These factories capture the search, and the listener is looked up only when the view is
     * clicked.
     */
    private fun alertDeleteTap(savedSearch: SavedSearch): (View) -> Unit = {
        alertInteractionListener?.onAlertDelete(savedSearch)
    }

    private fun alertEditTap(savedSearch: SavedSearch): (View) -> Unit = {
        alertInteractionListener?.onAlertEdit(savedSearch)
    }

    private fun newListingsTap(savedSearch: SavedSearch): (View) -> Unit = {
        alertInteractionListener?.onNewListingsTap(savedSearch)
    }
}
