package com.valrilor.autolist.clean.domain.events

/**
 * Logs an event by name with its properties; null values stay in the map.
 */
interface EventLogger {
    fun log(eventName: String, eventData: Map<String, Any?>)
}
