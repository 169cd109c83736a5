/*
 * Callbacks through which a saved-search row reports delete, edit, view and new-listings taps for
 * one SavedSearch.
 */
package com.valrilor.autolist.searchalerts

import com.valrilor.autolist.models.SavedSearch

interface SearchAlertInteractionListener {
    fun onAlertDelete(savedSearch: SavedSearch)
    fun onAlertEdit(savedSearch: SavedSearch)
    fun onAlertView(savedSearch: SavedSearch)
    fun onNewListingsTap(savedSearch: SavedSearch)
}
