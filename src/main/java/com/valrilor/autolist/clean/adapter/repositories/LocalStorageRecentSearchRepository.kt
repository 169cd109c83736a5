/*
 * Rebuilds the last search from the Uri kept in LocalStorage, copying its radius, lat and lon
 * query parameters into a QueryType inside a RecentSearch, or returns null when no Uri is stored.
 */
package com.valrilor.autolist.clean.adapter.repositories

import android.net.Uri
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository
import com.valrilor.autolist.clean.domain.entities.QueryType
import com.valrilor.autolist.clean.domain.entities.RecentSearch
import com.valrilor.autolist.utils.LocalStorage

class LocalStorageRecentSearchRepository(
    private val storage: LocalStorage
): RecentSearchRepository {
    private val lastSearchParams = listOf("radius", "lat", "lon")
    override fun getRecentSearch(): RecentSearch? {
        return storage.lastSearch?.let { lastSearch: Uri ->
            val type = QueryType()
            lastSearchParams.forEach {
                val value = lastSearch.getQueryParameter(it)
                // A missing parameter is skipped, so a Uri lacking all three still yields a
                // RecentSearch, just with nothing added to its QueryType.
                if (value != null) {
                    type.add(Pair(it, value))
                }
            }
            RecentSearch(type)
        }
    }
}
