/*
 * Holds a saved-search payload of location fields and a parameter map, with flags that default to
 * user-initiated, Android and search version 3.
 */
package com.valrilor.autolist.searchalerts.api

import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils

data class SavedSearchRequest(
    private val city: String?,
    private val state: String?,
    private val zip: String?,
    val searchParameters: Map<String, Any?>,
    private val userInitiated: Boolean = true,
    private val isAndroid: Boolean = true,
    private val searchVersion: Int = 3,
) {
    /**
     * Builds the parameter map from a Query through SearchUtils and leaves every flag at its
     * default.
     */
    constructor(city: String?, state: String?, zip: String?, query: Query)
        : this(
        city = city,
        state = state,
        zip = zip,
        searchParameters = SearchUtils.convertToSaveSearchParamMap(query),
    )
}
