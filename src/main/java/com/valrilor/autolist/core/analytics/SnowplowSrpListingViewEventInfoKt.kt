package com.valrilor.autolist.core.analytics

/**
 * Creates a snowplow search results page listing view event info map from vehicle data.
 *
 * @param snowplowEnvironmentInfo The environment info for the snowplow event
 * @param resultSetId The result set ID for the search
 * @param pageNumber The page number for the search results
 * @param items The list of vehicles to include in the event
 * @return The snowplow search results page listing view event info map
 */
fun createSnowplowSrpListingViewEventInfo(
    snowplowEnvironmentInfo: Map<String, Any?>,
    resultSetId: String,
    pageNumber: Int,
    items: List<SnowplowLogger.SnowplowVehicle>,
): Map<String, Any> {
    // Convert vehicles to items map
    val itemsMap: Map<String, Map<String, Any?>> = items.mapIndexed { index, vehicle ->
        (index + 1).toString() to createItemData(vehicle)
    }.toMap()

    // Combine all components
    return mapOf(
        "envInfo" to snowplowEnvironmentInfo,
        "resultSetId" to resultSetId,
        "isInfiniteScroll" to true,
        "pageNumber" to pageNumber,
        "items" to itemsMap,
    )
}

/**
 * Creates item data for a single vehicle in the snowplow event.
 */
fun createItemData(snowplowVehicle: SnowplowLogger.SnowplowVehicle): Map<String, Any?> {
    // The two tile positions come from the wrapper, not the vehicle, so both are set by the
    // caller.
    val vehicle = snowplowVehicle.vehicle
    // TILE_TYPE is the new-listing type only when condition equals "new" exactly; any other value,
    // null included, gives the used type. Null values stay in the map as explicit null entries.
    return mapOf(
        "INVENTORY_LISTING_ID" to vehicle.providerId,
        "SERVICE_PROVIDER_ID" to vehicle.providerGroupId,
        "PRICE" to vehicle.price,
        "PREDICTED_PRICE" to null,
        "DEAL_SCORE" to null,
        "INCLUSION_TYPE" to null,
        "SPONSORED_TYPE" to listOf("NONE"),
        "BUYING_OPTION" to null,
        "HOW_TO_SHOP" to null,
        "TILE_TYPE" to if (vehicle.condition == "new") "LISTING_NEW_STANDARD" else "LISTING_USED_STANDARD",
        "TILE_POSITION" to snowplowVehicle.listPosition,
        "RENDERED_TILE_POSITION" to snowplowVehicle.renderedPosition,
    )
}
