/*
 * Builds and sends analytics events for the one-tap contact flow through the injected Analytics.
 * Taps become engagement events tagged one_tap_contact, and the edit dialog's appearance becomes a
 * page view. Each event wraps the caller's tracking params under a tracking_params key. Every
 * event except the initial contact tap reports a source page suffixed with _review_info.
 */
package com.valrilor.autolist.onetapcontact

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent

class OneTapLeadEventEmitter(
    private val analytics: Analytics,
) {
    private fun createOneTapEngagementEvent(
        sourcePage: String,
        engagementType: String,
        trackingParams: Map<String, Any>?,
    ): EngagementEvent {
        // A null params map is still sent, as the value of tracking_params.
        val trackingInfo = mapOf("tracking_params" to trackingParams)
        return EngagementEvent(
            sourcePage,
            "one_tap_contact",
            engagementType,
            trackingInfo,
        )
    }

    /**
     * Example: "search" becomes "search_review_info", while a null page becomes the literal string
     * "null" without the suffix.
     */
    private fun getModifiedSourcePage(sourcePage: String?) =
        if (sourcePage == null) "null" else sourcePage + "_review_info"

    fun logOneTapContactTap(
        sourcePage: String,
        trackingParams: Map<String, Any>?,
    ) {
        // Unlike the other taps, the contact tap keeps the source page unmodified.
        analytics.trackEvent(createOneTapEngagementEvent(sourcePage, "contact_tap", trackingParams))
    }

    fun logEditInfoTap(
        sourcePage: String,
        trackingParams: Map<String, Any>?,
    ) {
        val event = createOneTapEngagementEvent(getModifiedSourcePage(sourcePage), "edit_tap", trackingParams)
        analytics.trackEvent(event)
    }

    fun logSendRequestTap(
        sourcePage: String,
        trackingParams: Map<String, Any>?,
    ) {
        val event = createOneTapEngagementEvent(getModifiedSourcePage(sourcePage), "send_request_tap", trackingParams)
        analytics.trackEvent(event)
    }

    fun logEditDialogView(
        sourcePage: String?,
        trackingParams: Map<String, Any>?,
    ) {
        val pageViewEvent =
            PageViewEvent(
                getModifiedSourcePage(sourcePage),
                "page_view",
                mapOf("tracking_params" to trackingParams),
                "one_tap_contact",
            )

        analytics.trackEvent(pageViewEvent)
    }

    fun logCloseEditDialogTap(
        sourcePage: String?,
        trackingParams: Map<String, Any>?,
    ) {
        val event = createOneTapEngagementEvent(getModifiedSourcePage(sourcePage), "close_tap", trackingParams)
        analytics.trackEvent(event)
    }
}
