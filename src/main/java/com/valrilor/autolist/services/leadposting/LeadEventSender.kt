package com.valrilor.autolist.services.leadposting

import h8.p_2 as TrackerEvent

interface LeadEventSender {

    /**
     * Sends one tracker event to the stream named by streamName.
     */
    fun sendLeadEvent(streamName: String, event: TrackerEvent)
}
