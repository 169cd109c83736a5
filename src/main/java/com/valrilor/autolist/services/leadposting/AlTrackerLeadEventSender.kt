/*
 * Implements LeadEventSender by handing each lead event and its stream name straight to the
 * injected AlTracker's sendStreamEvent.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.instrumentation.AlTracker
import com.valrilor.instrumentation.events.TrackerEvent

class AlTrackerLeadEventSender(private val alTracker: AlTracker) : LeadEventSender {

    override fun sendLeadEvent(streamName: String, event: TrackerEvent) {
        alTracker.sendStreamEvent(streamName, event)
    }
}
