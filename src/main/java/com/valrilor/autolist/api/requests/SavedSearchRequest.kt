/*
 * Packages a location and a search-parameter map into a saved-search request, with flags and a
 * version defaulted unless given.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils

data class SavedSearchRequest(private val city: String?,
                          private val state: String?,
                          private val zip: String?,
                          val searchParameters: Map<String, Any?>,
                          private val userInitiated: Boolean = true,
                          private val isAndroid: Boolean = true,
                          private val searchVersion: Int = 3) {
    /**
     * Turns the Query into the parameter map with SearchUtils, leaving userInitiated and isAndroid
     * true and searchVersion 3.
     */
    constructor(city: String?, state: String?, zip: String?, query: Query) : this(
            city,
            state,
            zip,
            SearchUtils.convertToSaveSearchParamMap(query))
}
