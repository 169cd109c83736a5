package com.valrilor.autolist.services.leadposting

import com.valrilor.instrumentation.a_2 as AlTracker
import h8.p_2 as TrackerEvent

/**
 * Passes the stream name and event unchanged to the tracker given at construction.
 */
class AlTrackerLeadEventSender(private val alTracker: AlTracker) : LeadEventSender {

    override fun sendLeadEvent(streamName: String, event: TrackerEvent) {
        alTracker.a(streamName, event)
    }
}
