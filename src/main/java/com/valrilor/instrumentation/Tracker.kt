/*
 * Both send methods share encode, so event and stream records carry the same envelope and differ
 * only in the log tag.
 */
package com.valrilor.instrumentation

import com.valrilor.instrumentation.events.PlatformInfo
import com.valrilor.instrumentation.events.TrackerEvent
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import timber.log.Timber

/**
 * The tracker: wraps each record with the client context, the session and the platform, and
 * encodes it as the JSON line that its destination takes. The event and stream endpoints sit
 * behind the identity pool [identityPoolId] on a cloud service that can't be had here, so the
 * encoded line is only logged.
 */
class Tracker(
    val identityPoolId: String,
    val sessionId: String?,
    val clientContext: ClientContext,
) : AlTracker {
    override val trackerWrapper = TrackerWrapper()

    override var platformInfo: PlatformInfo? = null

    /**
     * Snake-case naming turns fields such as sequenceNumber into sequence_number. serializeNulls
     * keeps null values, so a missing session is written as "session_id": null instead of the key
     * being dropped.
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .serializeNulls()
        .create()

    /**
     * platformInfo is read on each call, so it appears only in records encoded after it is set;
     * event_type is the class's simple name, such as AppEventRecord.
     */
    private fun encode(event: TrackerEvent): String = gson.toJson(
        mapOf(
            "session_id" to sessionId,
            "client_context" to clientContext,
            "platform_info" to platformInfo,
            "event_type" to event.javaClass.simpleName,
            "event" to event,
        ),
    )

    override fun sendEvent(event: TrackerEvent) {
        Timber.d("event <- %s", encode(event))
    }

    override fun sendStreamEvent(streamName: String, event: TrackerEvent) {
        Timber.d("%s <- %s", streamName, encode(event))
    }
}
