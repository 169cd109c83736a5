package com.valrilor.instrumentation

import com.valrilor.instrumentation.events.PlatformInfo
import com.valrilor.instrumentation.events.TrackerEvent

/**
 * Sends the app's tracker records: events, and records for named streams.
 */
interface AlTracker {
    /** Holds the Snowplow tracker that the app registers for these events. */
    val trackerWrapper: TrackerWrapper

    /** Sent with every event once set. */
    var platformInfo: PlatformInfo?

    fun sendEvent(event: TrackerEvent)

    /** Sends one record to the stream named [streamName]. */
    fun sendStreamEvent(streamName: String, event: TrackerEvent)
}
