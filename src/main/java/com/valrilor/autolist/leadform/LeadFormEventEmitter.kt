/*
 * Turns a lead-form submit tap into an engagement analytics event tagged lead_form_submit_tap and
 * forwards it through the injected Analytics instance.
 */
package com.valrilor.autolist.leadform

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent

class LeadFormEventEmitter(
    private val analytics: Analytics,
) {
    fun logSubmitButtonTap(
        sourcePage: String,
        feature: String,
        trackingParams: Map<String, Any?>?,
    ) {
        // A null trackingParams yields an empty event context. Otherwise the whole map is nested
        // under the single key tracking_params.
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = feature,
                engagementType = "lead_form_submit_tap",
                eventContext =
                    trackingParams?.let { mapOf("tracking_params" to it) } ?: emptyMap(),
            ),
        )
    }
}
