/*
 * Turns quick picks actions into events passed to Analytics.trackEvent. There is a page view, a
 * listing impression per card carrying its VIN, price, badges and position, and engagements
 * carrying price and tracking params. The page view and engagement events name the quick_picks
 * feature. Both card events build their context through contextOf.
 */
package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.ListingImpressionEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent

/**
 * Quick picks events: the page view, each card's impression and each tap or swipe on a card.
 * Null values are left out of the event context.
 */
class QuickPicksEventEmitter(private val analytics: Analytics) {

    fun logQuickPicksPageView(source: String) =
        analytics.trackEvent(PageViewEvent(source, "quick_picks_modal_view", feature = FEATURE))

    fun logQuickPicksCardImpression(
        source: String,
        data: VehicleFavoriteData,
        price: Int?,
        badgeEventData: String?,
        position: Int,
        action: String,
    ) = analytics.trackEvent(
        ListingImpressionEvent(
            source,
            action,
            data.vin,
            contextOf(
                "tracking_params" to data.trackingParams,
                "price" to price,
                "badges" to badgeEventData,
                "position" to position,
            ),
        ),
    )

    fun logQuickPicksEngagement(
        source: String,
        action: String,
        price: Int?,
        trackingParams: Map<String, Any?>?,
    ) = analytics.trackEvent(
        EngagementEvent(
            source,
            FEATURE,
            action,
            contextOf("tracking_params" to trackingParams, "price" to price),
        ),
    )

    /**
     * Drops pairs whose value is null, so contextOf("price" to null, "position" to 2) yields just
     * {position=2}. With duplicate keys, the later pair wins.
     */
    private fun contextOf(vararg pairs: Pair<String, Any?>): Map<String, Any> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    companion object {
        private const val FEATURE = "quick_picks"
    }
}
