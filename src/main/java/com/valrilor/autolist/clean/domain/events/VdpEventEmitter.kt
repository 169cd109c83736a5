/*
 * Records vehicle detail page analytics: a page-view event when the lead form opens, and an
 * engagement event for each contact tap, each built as a typed event and passed to the analytics
 * tracker.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent

class VdpEventEmitter(
    private val analytics: Analytics,
) {
    /**
     * trackingParams may be null; it is still placed under the tracking_params key rather than
     * left out.
     */
    fun logOpenLeadFormView(trackingParams: Map<String, Any?>?) {
        analytics.trackEvent(
            PageViewEvent(
                "vdp",
                "feature_view",
                mapOf("tracking_params" to trackingParams),
                "open_lead_form",
            ),
        )
    }

    /**
     * The call, email and website methods differ only in their action string, and the caller
     * supplies the feature value.
     */
    fun logCallContactClick(@Suppress("SameParameterValue") feature: String) {
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                feature,
                "call_tap",
            ),
        )
    }

    fun logEmailContactClick(@Suppress("SameParameterValue") feature: String) {
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                feature,
                "email_tap",
            ),
        )
    }

    fun logWebsiteContactClick(@Suppress("SameParameterValue") feature: String) {
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                feature,
                "website_tap",
            ),
        )
    }
}
