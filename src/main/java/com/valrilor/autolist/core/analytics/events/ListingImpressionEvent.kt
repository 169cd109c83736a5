/*
 * Describes an impression of one listing identified by vin; it implements the base interface
 * directly, so its map has no feature key.
 */
package com.valrilor.autolist.core.analytics.events

data class ListingImpressionEvent(
    override val sourcePage: String,
    val impressionType: String,
    val vin: String,
    override val eventContext: Map<String, Any?>,
) : AutolistEvent {
    override val eventType = "listing_impression"

    /**
     * The impression type is sent under both impression_type and type.
     */
    override val supplementalVars = mapOf(
        "impression_type" to impressionType,
        "type" to impressionType,
        "vin" to vin,
    )
}
