/*
 * Contract for logging an event by type name with a map of event data.
 */
package com.valrilor.autolist.core.analytics

interface EventLogger {
    fun logDeprecatedEvent(eventType: String, eventData: Map<String, Any>)
}
