/*
 * Wraps a user and a search query into one payload: the query becomes a parameter map via
 * SearchUtils, and the user gives its id and androidVersionId.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils

/**
 * Private, so instances come only from the User and Query constructor.
 */
data class SearchEventRequest private constructor(
        private val data: SearchEventRequestData
) {
    constructor(user: User, searchQuery: Query) : this(
            SearchEventRequestData(
                    SearchUtils.convertToSaveSearchParamMap(searchQuery),
                    UserParams(user.id, user.androidVersionId)
            )
    )
}
