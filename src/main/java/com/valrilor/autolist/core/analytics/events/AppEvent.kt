/*
 * Describes an app analytics event, reported under app_event_type; the event context defaults to
 * an empty map.
 */
package com.valrilor.autolist.core.analytics.events

data class AppEvent(
    override val sourcePage: String,
    override val feature: String,
    val appEventType: String,
    override val eventContext: Map<String, Any?> = mapOf(),
) : AutolistFeatureEvent {
    override val eventType = "app_event"

    override val supplementalVars = mapOf("app_event_type" to appEventType)
}
