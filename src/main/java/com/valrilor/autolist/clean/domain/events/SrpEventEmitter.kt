/*
 * Reports interactions on the search results page to Analytics, one trackEvent per call. Simple
 * taps go through a shared helper that sets the page to "srp" and, by default, the feature to
 * "srp_header". Filter-pill, search and limit events build their own EngagementEvent or AppEvent
 * with a context map of the query parameters. No state is held beyond the analytics reference.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.utils.Query

class SrpEventEmitter(private val analytics: Analytics) {
    /**
     * Only logGuideMeTap overrides the default feature; all other taps that use this helper are
     * reported under srp_header.
     */
    private fun trackEventForEngagementType(
        engagementType: String,
        feature: String = "srp_header",
    ) {
        analytics.trackEvent(EngagementEvent("srp", feature, engagementType))
    }

    fun logFilterIconTap() {
        trackEventForEngagementType("filter_tap")
    }

    /**
     * The query is stored only under old_params; this event records no new parameters.
     */
    fun logFilterPillAdd(query: Query) {
        val map = mapOf("old_params" to query.getEventParamMap())
        analytics.trackEvent(EngagementEvent("srp", "srp_header", "add_filter_pill_tap", map))
    }

    fun logFilterPillEdit(query: Query, filterName: String) {
        val map = mapOf(
            "old_params" to query.getEventParamMap(),
            "filter_name" to filterName
        )
        analytics.trackEvent(EngagementEvent("srp", "srp_header", "edit_filter_pill_tap", map))
    }

    fun logFilterPillRemove(query: Query, filterName: String) {
        // The makes filter is reported under a different name. A filterName equal to
        // SearchParams.MAKES.name becomes "make_model_param", and any other name passes through
        // unchanged.
        val adjustedFilterName =
            if (filterName == SearchParams.MAKES.name) {
                "make_model_param"
            } else {
                filterName
            }

        val map = mapOf(
            "old_params" to query.getEventParamMap(),
            "filter_name" to adjustedFilterName
        )
        analytics.trackEvent(EngagementEvent("srp", "srp_header", "remove_pill_tap", map))
    }

    fun logGuideMeTap(feature: String) {
        trackEventForEngagementType("help_me_search_tap", feature)
    }

    fun logHeaderGuideMeTap() = trackEventForEngagementType("guided_search_tap")

    fun logHitMaxLimitEvent(resultCount: Int, query: Query) {
        val map = mapOf(
            "resultCount" to resultCount,
            "params" to query.getEventParamMap()
        )
        analytics.trackEvent(AppEvent("srp", "search", "max_cgsp_refetch_limit", map))
    }

    fun logLaunchFromNotification(notificationType: String) {
        val map = mapOf("push_type" to notificationType)
        // This event is tagged with the app_push_notification page and the push feature rather
        // than srp, even though this emitter sends it.
        analytics.trackEvent(EngagementEvent("app_push_notification", "push", "push_notification_tap", map))
    }

    fun logNewSearch(
        newQuery: Query,
        isSyncRefetch: Boolean,
        page: Int,
        resultsCount: Int,
        syncedResultsCount: Int,
    ) {
        // toMutableMap copies the parameter map, so page can be added without changing the map
        // that getEventParamMap returned. A page key already in the map is overwritten; for
        // example, page 3 replaces any earlier value.
        val map = newQuery.getEventParamMap().toMutableMap().apply {
            this["page"] = page
        }

        val eventContext = mapOf(
            "params" to map,
            "synced_results_refetch" to isSyncRefetch,
            "results_count" to resultsCount,
            "synced_results_count" to syncedResultsCount
        )
        analytics.trackEvent(AppEvent("srp", "search", "search_create", eventContext))
    }

    fun logSearchMakeModelClick() = trackEventForEngagementType("make_model_search_tap")

    fun logSortIconTap() = trackEventForEngagementType("sort_tap")

    fun logStartSearchTap() = trackEventForEngagementType("start_a_search_tap")

    companion object
}
