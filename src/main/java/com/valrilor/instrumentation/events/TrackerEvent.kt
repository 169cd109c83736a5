package com.valrilor.instrumentation.events

/**
 * A record that the tracker sends: an app, engagement, view or API event, or a stream record
 * such as a lead.
 */
interface TrackerEvent
