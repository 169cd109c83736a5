/*
 * Supplies the latest search, or null when there is none.
 */
package com.valrilor.autolist.clean.domain.common

import com.valrilor.autolist.clean.domain.entities.RecentSearch

interface RecentSearchRepository {
    fun getRecentSearch(): RecentSearch?
}
