/*
 * Binds a saved search into a SearchAlertView for the alerts list, passing false for the third
 * argument where RecentSearchViewHolder passes true, and passing the badge flag through.
 */
package com.valrilor.autolist.searchalerts

import com.valrilor.autolist.models.SavedSearch

class SearchAlertViewHolder(private val view: SearchAlertView) : SearchAlertsAdapter.AlertsViewHolder(view) {
    override fun bindSearch(
        savedSearch: SavedSearch,
        interactionListener: SearchAlertInteractionListener,
        showNewListingsBadge: Boolean
    ) {
        view.bindSearch(savedSearch, interactionListener, false, showNewListingsBadge)
    }
}
