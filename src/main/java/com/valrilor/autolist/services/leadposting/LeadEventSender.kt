/*
 * Sends a tracker event to a named stream; AlTrackerLeadEventSender is one implementation.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.instrumentation.events.TrackerEvent

interface LeadEventSender {

    fun sendLeadEvent(streamName: String, event: TrackerEvent)
}
