package com.valrilor.autolist.utils.badges

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.LocalStorage
import java.util.Locale

/**
 * Manager for determining to which badge vehicle should be mapped
 *
 * @property storage - LocalStorage - Local Storage to get the badge data from
 */
class BadgeManager(private val storage: LocalStorage) {
    /**
     * Joins both badge names in lowercase, e.g. "contacted|price_drop"; a missing badge is written
     * as "null", e.g. "viewed|null".
     */
    fun eventData(vehicle: Vehicle): String {
        val interactionBadge = getInteractionBadge(
            vin = vehicle.vin,
            shouldShowViewedBadge = true
        )?.name?.lowercase(Locale.getDefault())

        val secondaryBadge = getSecondaryBadge(vehicle)
            ?.name
            ?.lowercase(Locale.getDefault())

        return listOf(
            interactionBadge,
            secondaryBadge
        )
            .joinToString("|")
    }

    // Contacted takes priority over Viewed unless V2 badges are shown
    fun getInteractionBadge(
        vin: String,
        shouldShowViewedBadge: Boolean,
        showV2Badges: Boolean = false
    ): Badge? {
        return when {
            // With V2 badges a submitted vin falls through, so it shows VIEWED_V2 if it was viewed
            // and nothing otherwise.
            storage.hasVinBeenSubmitted(vin) && !showV2Badges -> {
                Badge.CONTACTED
            }
            // This must stay above the VIEWED branch, which would also match when V2 badges are
            // on.
            shouldShowViewedBadge && storage.isVinViewed(vin) && showV2Badges -> {
                Badge.VIEWED_V2
            }
            shouldShowViewedBadge && storage.isVinViewed(vin) -> {
                Badge.VIEWED
            }
            else -> null
        }
    }

    /**
     * Returns a non-intrusive badge for the vehicle which can be HOT CAR / JUST LISTED / PRICE DROP
     *
     * @param vehicle - Vehicle to determine badge for
     * @param includeHotCar - Boolean - whether to include HOT CAR badge
     *
     * @return Badge - constant each badge is represented by, or null
     */
    fun getSecondaryBadge(
        vehicle: Vehicle,
        includeHotCar: Boolean = true,
        showV2Badges: Boolean = false
    ): Badge? {
        // Priority is HOT, then PRICE_DROP, then FRESH in both sets, and the V2 branches come
        // first. A null recentPriceDrop counts as no drop.
        return when {
            vehicle.isHot && includeHotCar && showV2Badges -> {
                Badge.HOT_V2
            }
            vehicle.recentPriceDrop == true && showV2Badges -> {
                Badge.PRICE_DROP_V2
            }
            vehicle.wasJustListed && showV2Badges -> {
                Badge.FRESH_V2
            }
            vehicle.isHot && includeHotCar -> {
                Badge.HOT
            }
            vehicle.recentPriceDrop == true -> {
                Badge.PRICE_DROP
            }
            vehicle.wasJustListed -> {
                Badge.FRESH
            }
            else -> null
        }
    }
}
