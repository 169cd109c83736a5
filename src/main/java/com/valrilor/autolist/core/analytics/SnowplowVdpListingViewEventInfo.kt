/*
 * Builds the flat key-value payload for a standard vehicle detail page view event from one Vehicle
 * plus the caller's environment map, result set id, user zip, search-result index and view uuid.
 * Many keys are fixed to null or constants, and most others copy a vehicle field as is. A few
 * values are derived: distance from the device's last known location, two numeric ids parsed from
 * the vehicle's tracking params, and a below-market flag from isPricedBelowMarket.
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.location.LocationUtils

@Suppress("LongMethod")
@SuppressWarnings("MagicNumber")
fun createSnowplowVdpListingViewEventInfo(
    vehicle: Vehicle,
    snowplowEnvironmentInfo: Map<String, Any?>,
    resultSetId: String,
    userZip: String?,
    listingIndexOnSrp: Int?,
    listingViewUuid: String?
): Map<String, Any?> {
    // resultSetId is uppercased, and year, make, model and accident count fall back to 0 or ""
    // when missing, while other vehicle fields such as trim, vin and mileage pass through and may
    // be null.
    return mapOf(
        "envInfo" to snowplowEnvironmentInfo,
        "pageType" to "VDP_STANDARD",
        "viewVersions" to listOf("_DEFAULT_"),
        "resultSetId" to resultSetId.uppercase(),
        "year" to (vehicle.year ?: 0),
        "makeName" to (vehicle.make ?: ""),
        "modelName" to (vehicle.model ?: ""),
        "optionNames" to vehicle.allFeatures,
        "accidentCount" to (vehicle.accidentCount ?: 0),
        "listingIndexOnSrp" to listingIndexOnSrp,
        // NOTE: search/listing detail fields
        "searchUuid" to null,
        "listingViewUuid" to listingViewUuid,
        "listingDetailSearchType" to null,
        "isNewSearchContext" to null,
        "featuredListingType" to null,
        "homePostalCode" to userZip,
        "searchZip" to vehicle.zip?.toString(),
        "radiusSpecifiedByForm" to null,
        "distance" to if (vehicle.lat != null && vehicle.lon != null) {
            // A new LocationUtils is made on each call; if it has no last known location the
            // distance is null, otherwise the miles are truncated by toInt, so 12.9 miles is sent
            // as 12.
            val locationUtils = LocationUtils()
            locationUtils.lastKnownUserLocation()?.let { userLoc ->
                locationUtils.milesBetween(userLoc.latitude, userLoc.longitude, vehicle.lat!!, vehicle.lon!!).toInt()
            }
        } else {
            // Distance is null unless the vehicle has both a latitude and a longitude.
            null
        },
        "alternateSearch" to null,
        // NOTE: sellerInfo
        "sellerId" to vehicle.dealerGroupUUID,
        "sellerName" to vehicle.dealerName,
        "sellerType" to null,
        "sellerIsConfirmed" to null,
        "sellerIsFranchiseDealer" to null,
        "sellerIsPrivateSeller" to null,
        "sellerIsTexasDealer" to null,
        "sellerBrandingActive" to null,
        "sellerReviewCount" to null,
        "sellerAverageRating" to null,
        "sellerAverageSalePrice" to null,
        "sellerLongitude" to vehicle.lon,
        "sellerLatitude" to vehicle.lat,
        "sellerHasPhone" to (vehicle.phone != null),
        "sellerWebsiteUrl" to null,
        "isFranchiseDealer" to null,
        "isNationwideShipperDealer" to vehicle.isAvailableNationwide,
        "dealerMapLinkDisplayed" to null,
        // NOTE: listing_info
        "rootServiceProviderId" to null,
        "serviceProviderId" to try {
            (
                vehicle.trackingParams["remote_dealer_id"]?.toString()
                    ?: "0"
                ).toInt()
        } catch (e: NumberFormatException) {
            // A missing remote_dealer_id becomes "0" and so 0, while a value that is not a whole
            // number, such as "abc", or one outside Int range throws NumberFormatException and is
            // sent as null.
            null
        },
        "ownerPersonId" to null,
        "listingId" to try {
            (
                vehicle.trackingParams["id_from_provider"]?.toString()
                    ?: "0"
                ).toInt()
        } catch (e: NumberFormatException) {
            // Same rule as serviceProviderId: a missing id_from_provider gives 0 and an
            // unparseable one gives null.
            null
        },
        "entityId" to null,
        "stockNumber" to vehicle.remoteSku,
        "trimName" to vehicle.trim,
        "vehicleCondition" to vehicle.condition,
        "vin" to vehicle.vin,
        "price" to vehicle.price?.toDouble(),
        "priceString" to vehicle.priceFormatted,
        "msrp" to null,
        "priceDifferential" to vehicle.relativePriceDifferencePercentage?.toDouble(),
        "savings" to null,
        "unitMileageUnit" to "MILES",
        "unitMileageValue" to vehicle.mileage,
        "hasVehicleHistoryReport" to vehicle.hasVehicleHistory,
        "isCertified" to null,
        "isEligibleForFinancing" to vehicle.eligibleForFinancing,
        "isEligibleForWarranty" to vehicle.hasWarranty,
        "isExported" to null,
        "isFakeVIN" to null,
        "isFleet" to null,
        "isFrameDamaged" to vehicle.hasFrameDamage,
        "isHighMileageNewCar" to null,
        "isInvalidVin" to null,
        "isImported" to null,
        "isLemon" to null,
        "isNew" to null,
        "isPricedBelowMarketValue" to isPricedBelowMarket(vehicle),
        "isRentalFleet" to null,
        "isScrapped" to null,
        "isTaxiFleet" to null,
        "isTheft" to vehicle.hasTheftHistory,
        "isTheftTitle" to null,
        "salvageSource" to vehicle.salvageSource,
        "hotSeller" to vehicle.isHot,
        "status" to null,
        "brandingEnabled" to null,
        "inclusionType" to null,
        "daysAtDealer" to vehicle.timeOnMarket,
        "daysOnCarGurus" to null,
        "predictedRemainingDaysOnMarket" to null,
        "listingPartners" to null,
        "activeListingPartnerId" to null,
        "listingTier" to null,
        "listingCondition" to vehicle.condition,
        "savedCount" to null,
        "ownerCount" to vehicle.ownerCount,
        "placement" to null,
        "dealRating" to null,
        "noDealRatingReason" to null,
        "dealScore" to null,
        "useAnonymousContactEmail" to null,
        "optionCount" to vehicle.allFeatures.size,
        "picCount" to vehicle.photoUrls.size,
        "localizedExteriorColor" to vehicle.exteriorColor,
        "buyingOption" to null,
        "howToShop" to null,
        "cpoTier" to null
    )
}

/**
 * The flag is true at a relative price difference of -4 or below, so -5 gives true and -3 gives
 * false; a missing value is treated as 0 and gives false.
 */
private fun isPricedBelowMarket(vehicle: Vehicle) = (vehicle.relativePriceDifferencePercentage ?: 0) <= -4
