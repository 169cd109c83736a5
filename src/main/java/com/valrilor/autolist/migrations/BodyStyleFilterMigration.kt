package com.valrilor.autolist.migrations

import android.net.Uri

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query

import javax.inject.Inject

/**
 * We migrate from an 'Overloaded' body_type param, to a more semantic
 * one for body_style
 *
 * The legacy `body_type=luxury` and `body_type=green` values are mapped to
 * `category=luxury` and `category=hybrid`.
 *
 * The migration will create a best guess approximation for backwards compatibility,
 * but with a lossy mapping. Some aspects of equivalence are not possible.
 *
 * body_type=luxury               => category=luxury
 * body_type=green                => category=hybrid
 * body_type=pickup               => body_style=truck
 * body_type=van                  => body_style=minivan
 * body_type=wagon                => body_style=wagon&body_style=crossover
 *
 * Other known values keep their name as a body_style value; the body_type
 * param is always removed.
 */
class BodyStyleFilterMigration : Migration() {
    @Inject
    internal lateinit var storage: LocalStorage

    /**
     * Rewrites one saved search URI according to the mapping above.
     */
    private fun migrateRecentSearch(uri: Uri): Uri {
        val query = Query(uri)
        val legacyParamValue = query.getParamValue(SearchParams.BODY_TYPE)
        if (legacyParamValue != null) {
            // Values not listed here add nothing, so they are lost once body_type is removed
            // below.
            when (legacyParamValue) {
                "convertible" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "convertible")
                }
                "suv" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "suv")
                }
                "van" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "minivan")
                }
                "coupe" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "coupe")
                }
                "sedan" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "sedan")
                }
                "hatchback" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "hatchback")
                }
                "pickup" -> {
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "truck")
                }
                "wagon" -> {
                    // wagon expands to two body_style values, so the migrated search is broader
                    // than before.
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "wagon")
                    query.addMultiParamValue(SearchParams.BODY_STYLE, "crossover")
                }
                "luxury" -> {
                    // These map to category rather than body_style, so no body_style value is
                    // added.
                    query.setParam(SearchParams.CATEGORY, "luxury")
                }
                "green" -> {
                    query.setParam(SearchParams.CATEGORY, "hybrid")
                }
            }
        }
        // Runs even when body_type is absent, so every migrated search leaves without it.
        query.setParam(SearchParams.BODY_TYPE, null)
        return query.toUri()
    }

    override fun migrate() {
        // Injection must happen before storage is read.
        AutoList.getApp().component.inject(this)
        val recentSearchList = storage.recentSearches
        // Cleared before re-adding so each search is stored again only in migrated form.
        storage.clearRecentSearches()

        // Re-add the migrated searches in reverse order
        for (recentSearch in recentSearchList.reversed()) {
            storage.putLastSearch(migrateRecentSearch(recentSearch))
        }
    }
}
