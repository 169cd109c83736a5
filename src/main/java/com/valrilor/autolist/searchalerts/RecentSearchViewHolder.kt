/*
 * Binds a saved search into a SearchAlertView for the recent-searches list, passing true for the
 * third argument where SearchAlertViewHolder passes false.
 */
package com.valrilor.autolist.searchalerts

import com.valrilor.autolist.models.SavedSearch

class RecentSearchViewHolder(private val view: SearchAlertView) : SearchAlertsAdapter.AlertsViewHolder(view) {
    override fun bindSearch(
        savedSearch: SavedSearch,
        interactionListener: SearchAlertInteractionListener,
        showNewListingsBadge: Boolean
    ) {
        view.bindSearch(savedSearch, interactionListener, true, showNewListingsBadge)
    }
}
