/*
 * Builds analytics engagement events for vehicle listing interactions and hands each one to the
 * injected Analytics tracker. Listing-view and monthly-payment events take their feature from the
 * value last passed to setFeature, so setFeature should be called before logging them. Compare
 * taps use the placement argument as the feature instead. Listing-view and monthly-payment events
 * share one context builder that records tracking params and list positions, while compare taps
 * build a fixed context inline.
 */
package com.valrilor.autolist.adapters.vehiclelist

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent

class VehicleListingEventEmitter(private val analytics: Analytics) {
    /**
     * Read by every later listing-view and monthly-payment event until replaced; logCompareTap
     * never reads it.
     */
    private var feature: String = ""

    fun setFeature(feature: String) {
        this.feature = feature
    }

    /**
     * The engagementType passed here both labels the event and decides, inside the context
     * builder, whether horizontalPosition is stored as image_index or horizontal_position.
     */
    fun logListingViewEngagement(
        sourcePage: String,
        trackingParams: Map<String, Any>?,
        verticalPositionWithAds: Int?,
        verticalPositionWithoutAds: Int?,
        searchResultIndex: Int?,
        engagementType: String,
        horizontalPosition: Int?,
    ) {
        val event = EngagementEvent(
            sourcePage = sourcePage, feature = feature, engagementType = engagementType,
            eventContext = buildEngagementEventContext(
                trackingParams,
                verticalPositionWithAds,
                verticalPositionWithoutAds,
                searchResultIndex,
                engagementType,
                horizontalPosition,
            ),
        )
        analytics.trackEvent(event)
    }

    fun logCompareTap(
        sourcePage: String,
        placement: String,
        position: Int?,
        vin: String,
        action: String,
    ) {
        // position may be null. The key is kept with a null value rather than dropped.
        val valueObj = mapOf("listing_card_index" to position, "vin" to vin)
        // The feature here is the placement argument, not the stored feature, and the context
        // carries the nested map under the value key.
        val event = EngagementEvent(
            sourcePage = sourcePage, feature = placement, engagementType = action,
            eventContext = mapOf(
                "category" to "listing-tile",
                "action" to "tap",
                "label" to action,
                "value" to valueObj,
                "owner" to "autolist-mobile",
            ),
        )
        analytics.trackEvent(event)
    }

    fun logMonthlyPaymentTap(
        sourcePage: String,
        trackingParams: Map<String, Any>,
        verticalPositionWithAds: Int?,
        verticalPositionWithoutAds: Int?,
        searchResultIndex: Int?,
    ) {
        // A null horizontal position is always passed, so the context holds horizontal_position
        // mapped to null.
        val event = EngagementEvent(
            sourcePage = sourcePage, feature = feature, engagementType = "monthly_payment_tap",
            eventContext = buildEngagementEventContext(
                trackingParams,
                verticalPositionWithAds,
                verticalPositionWithoutAds,
                searchResultIndex,
                "monthly_payment_tap",
                null,
            ),
        )
        analytics.trackEvent(event)
    }

    private fun buildEngagementEventContext(
        trackingParams: Map<String, Any>?,
        verticalPositionWithAds: Int?,
        verticalPositionWithoutAds: Int?,
        searchResultIndex: Int?,
        engagementType: String,
        horizontalPosition: Int?,
    ): Map<String, Any?> {
        // Null arguments are stored as null values rather than omitted, so every context has the
        // same four keys plus one position key. For example, engagementType image_scroll_fwd with
        // horizontalPosition 3 yields image_index 3 and no horizontal_position key.
        return mutableMapOf(
            "tracking_params" to trackingParams,
            "vertical_position_with_ads" to verticalPositionWithAds,
            "vertical_position_without_ads" to verticalPositionWithoutAds,
            "search_result_index" to searchResultIndex,
        ).also { ctx ->
            // Image scroll events report the horizontal position as the image index
            if (engagementType in arrayOf("image_scroll_fwd", "image_scroll_bk")) {
                ctx["image_index"] = horizontalPosition
            } else {
                ctx["horizontal_position"] = horizontalPosition
            }
        }
    }
}
