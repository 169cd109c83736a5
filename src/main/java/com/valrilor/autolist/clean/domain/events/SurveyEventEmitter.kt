/*
 * Reports onboarding and survey analytics through the injected Analytics, one trackEvent per call.
 * The onboarding methods wrap their details in a fixed category/action/label/value/owner map with
 * the feature "in_app_onboarding". The generic engagement and page-view methods pass the caller's
 * values straight through.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent

class SurveyEventEmitter(private val analytics: Analytics) {
    fun logBottomSheetOnboardingPageViewEvent(sourcePage: String) {
        // The page view nests source_page and feature under value, so sourcePage appears both as
        // the event's page and inside the context.
        val map = mapOf(
            "category" to "onboarding",
            "action" to "display",
            "label" to "page_view",
            "value" to mapOf(
                "source_page" to sourcePage,
                "feature" to "in_app_onboarding"
            ),
            "owner" to "autolist-mobile",
        )

        analytics.trackEvent(PageViewEvent(sourcePage, "page_view", map, "in_app_onboarding"))
    }

    fun logEngagementEvent(
        sourcePage: String,
        feature: String,
        engagementType: String,
        eventContext: Map<String, Any?> = emptyMap(),
    ) {
        analytics.trackEvent(EngagementEvent(sourcePage, feature, engagementType, eventContext))
    }

    fun logOnboardingBottomSheetEngagementEvent(
        sourcePage: String,
        engagementType: String,
        category: String = "onboarding",
        additionalEventContext: Map<String, Any?> = emptyMap(),
        action: String = "tap",
    ) {
        // putAll runs after the defaults, so additionalEventContext can replace them. Passing
        // source_page = "home" makes the nested value report "home" even when sourcePage differs.
        val standardEventContext = mutableMapOf<String, Any?>(
            "source_page" to sourcePage,
            "feature" to "in_app_onboarding",
        ).apply {
            putAll(additionalEventContext)
        }

        val eventContextMap = mapOf(
            "category" to category,
            "action" to action,
            "label" to engagementType,
            "value" to standardEventContext,
            "owner" to "autolist-mobile",
        )

        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                "in_app_onboarding",
                engagementType,
                eventContextMap
            )
        )
    }

    fun logPageViewEvent(
        sourcePage: String,
        feature: String,
    ) {
        analytics.trackEvent(
            PageViewEvent(
                sourcePage,
                "page_view",
                emptyMap(),
                feature
            )
        )
    }

    // One engagement event per slide view or submit; a submit carries the slide's selections.
    fun logSurveySlideData(
        surveyData: List<Pair<String, Any>>? = null,
        surveyType: String,
        slideType: String,
        action: String,
    ) {
        val eventContext = mutableMapOf<String, Any?>("slide_type" to slideType, "action" to action)
        // Each pair becomes its own single-entry map, so [("a", 1), ("b", 2)] is sent as [{a=1},
        // {b=2}] and repeated keys are kept. When surveyData is null, the survey_data key is left
        // out entirely.
        surveyData?.let { data -> eventContext["survey_data"] = data.map { mapOf(it.first to it.second) } }
        // surveyType is used as the event's source page and action as its engagement type, so
        // action appears both there and in the context.
        analytics.trackEvent(EngagementEvent(surveyType, "survey", action, eventContext))
    }
}
