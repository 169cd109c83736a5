/*
 * Builds a fixed saved-search analytics payload in which only device_category (tablet or mobile)
 * and the passed-through eventContext, which may be null, change between calls.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics

class SavedSearchEventLogger(
    private val analytics: Analytics
) {

    fun buildEventData(
        isTablet: Boolean,
        eventContext: Map<String, Any>?
    ): Map<String, Any?> {
        return mapOf(
            "feature" to "saved_search",
            "source_page" to "saved_searches",
            "platform" to "android",
            "device_category" to if (isTablet) "tablet" else "mobile",
            "api_canonical_name" to "saved_search",
            "event_context" to eventContext
        )
    }
}
