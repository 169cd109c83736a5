/*
 * Sends one engagement event per tap on the sticky call-to-action tray. All of them share the
 * sticky_cta feature and differ only in the action string, and the lead submit tap is recorded as
 * email_tap.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent

class CtaTrayEventEmitter(private val analytics: Analytics) {
    fun logCallTap(sourcePage: String) {
        analytics.trackEvent(
            EngagementEvent(sourcePage, "sticky_cta", "call_tap")
        )
    }

    fun logLeadSubmitCtaTap(sourcePage: String) {
        analytics.trackEvent(
            EngagementEvent(sourcePage, "sticky_cta", "email_tap")
        )
    }

    fun logWebsiteTap(sourcePage: String) {
        analytics.trackEvent(
            EngagementEvent(sourcePage, "sticky_cta", "website_tap")
        )
    }
}
