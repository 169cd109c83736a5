/*
 * Defines the common shape of an analytics event and flattens it into one mutable map with string
 * keys.
 */
package com.valrilor.autolist.core.analytics.events

import com.valrilor.autolist.utils.ViewUtils

interface AutolistEvent {
    val sourcePage: String
    val supplementalVars: Map<String, Any>
    val eventType: String
    val eventContext: Map<String, Any?>

    fun asMap(): MutableMap<String, Any> {
        val map = mutableMapOf(
            "platform" to "android",
            "device_category" to if (ViewUtils.isTablet()) "tablet" else "mobile",
            "source_page" to sourcePage,
            "event_type" to eventType,
            "event_context" to eventContext,
        )

        // Supplemental entries are added last, so a supplemental key with a base name such as
        // source_page replaces the base value.
        map.putAll(supplementalVars)
        return map
    }
}
