/*
 * Logs analytics for the onboarding welcome screen: its page view, the login and next taps, and a
 * notification permission request. Every event except the permission one uses onboarding_welcome
 * as the source page and onboarding_survey as the feature.
 */
package com.valrilor.autolist.clean.domain.events

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent

class HomePageEventEmitter(private val analytics: Analytics) {
    fun logHomePageViewEvent() =
        analytics.trackEvent(
            PageViewEvent(
                "onboarding_welcome",
                "page_view",
                eventContext = emptyMap(),
                "onboarding_survey"
            )
        )

    fun logLoginTap() =
        analytics.trackEvent(
            EngagementEvent("onboarding_welcome", "onboarding_survey", "login_tap")
        )

    fun logNotificationPermissionRequested() {
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so on older devices this
        // method records nothing.
        if (SDK_INT >= TIRAMISU) {
            analytics.trackEvent(
                AppEvent("", POST_NOTIFICATIONS, "permission_requested")
            )
        }
    }

    fun onPrimaryCtaTap() =
        analytics.trackEvent(
            EngagementEvent("onboarding_welcome", "onboarding_survey", "next_tap")
        )
}
