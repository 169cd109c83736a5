/*
 * Sends a listing_impression event to the injected EventLogger, built from the vehicle's
 * identifiers and tracking fields plus a fixed Android platform tag.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.clean.domain.entities.Vehicle

class ImpressionEventEmitter(
    private val eventLogger: EventLogger
) {
    /**
     * A null type is passed through as a null map value rather than left out.
     */
    fun logImpression(vehicle: Vehicle, position: Int, type: String?) {
        eventLogger.log(
            eventName = "listing_impression",
            eventData = mapOf(
                "vin" to vehicle.vin,
                "provider_id" to vehicle.providerId,
                "provider_group_id" to vehicle.providerGroupId,
                "tracking_params" to vehicle.trackingParams,
                "platform" to "Android",
                "type" to type,
                "horizontal_position" to position
            )
        )
    }
}
