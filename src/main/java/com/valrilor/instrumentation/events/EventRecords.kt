/*
 * Tracker's Gson writes these properties as snake_case keys, so sourcePage goes out as source_page
 * and eventContext as event_context, with null context values kept. The four kinds share sequence
 * number, action, category, feature, label, source page and context, and each adds its own type
 * field.
 */
package com.valrilor.instrumentation.events

/*
 * The app's analytics events as the tracker sends them. Each carries the sender's running
 * sequence number and the category, action and label of its context.
 */

data class AppEventRecord(
    val sequenceNumber: Int,
    val action: String,
    val appEventType: String,
    val category: String,
    val feature: String,
    val label: String,
    val sourcePage: String,
    val eventContext: Map<String, Any?>,
) : TrackerEvent

data class EngagementEventRecord(
    val sequenceNumber: Int,
    val action: String,
    val category: String,
    val engagementType: String,
    val feature: String,
    val label: String,
    val sourcePage: String,
    val eventContext: Map<String, Any?>,
) : TrackerEvent

data class ViewEventData(
    val sequenceNumber: Int,
    val action: String,
    val category: String,
    val feature: String,
    val label: String,
    val sourcePage: String,
    val viewType: String,
    val eventContext: Map<String, Any?>,
) : TrackerEvent

/**
 * Unlike the others, it has two type fields: apiCanonicalName and apiEventType.
 */
data class DiagnosticEvent(
    val action: String,
    val apiCanonicalName: String,
    val apiEventType: String,
    val category: String,
    val eventContext: Map<String, Any?>,
    val feature: String,
    val label: String,
    val sequenceNumber: Int,
    val sourcePage: String,
) : TrackerEvent

/** The platform and app version that go with every event. */
data class PlatformInfo(
    val platform: String,
    val appVersion: String?,
)
