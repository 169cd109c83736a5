/*
 * Turns user actions on the search filters screen into EngagementEvent records sent through the
 * injected Analytics. Each method builds one event with its own fixed feature and engagement type
 * and tracks it immediately. No state is kept between calls.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.utils.Query

class SearchFiltersEventEmitter(
    private val analytics: Analytics,
) {
    /**
     * The event context records the tapped filter name and the query's parameters as they were at
     * the moment of the tap.
     */
    fun logFilterTap(
        sourcePage: String,
        feature: String,
        paramName: String,
        searchQuery: Query,
    ) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = feature,
                engagementType = "filter_tap",
                eventContext = mapOf("filter_name" to paramName, "old_params" to searchQuery.getEventParamMap())
            )
        )
    }

    fun logGuidedSearchTap(sourcePage: String) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "guided_search_survey",
                engagementType = "help_me_search_tap",
            )
        )
    }

    /**
     * The source page and feature are fixed here, so callers pass nothing.
     */
    fun logSaveSearchClick() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = "srp_filter",
                feature = "sticky_cta",
                engagementType = "save_search_tap",
            )
        )
    }
}
