/*
 * Describes a page view event; feature defaults to an empty string, which asMap still writes under
 * the feature key.
 */
package com.valrilor.autolist.core.analytics.events

data class PageViewEvent(
    override val sourcePage: String,
    val viewType: String,
    override val eventContext: Map<String, Any?> = mapOf(),
    override val feature: String = "",
) : AutolistFeatureEvent {
    override val eventType = "view"

    override val supplementalVars = mapOf("view_type" to viewType)
}
